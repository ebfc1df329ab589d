/*
 * Tests NotchUtils on a Robolectric activity. One test drives the cutout path by pushing a display
 * cutout into the window insets. The others pin SDK_INT to 27 and use below28 to switch each
 * vendor signal: the Huawei class field, the ro.miui.notch property, the oppo package feature and
 * the vivo FtFeature bits. They then vary Build's manufacturer and compare the answers.
 */
package com.bytedance.android;

import static com.bytedance.android.NotchUtils.MobileType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.os.Looper;
import android.util.FtFeature;
import android.view.DisplayCutout;
import android.view.InsetsState;

import com.huawei.android.util.HwNotchSizeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotchUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every signal is written on each call, so a flag left on by an earlier loop pass gets
     * switched off.
     */
    private void below28(boolean huawei, boolean xiaomi, boolean oppo, boolean vivo) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        HwNotchSizeUtil.notch = huawei;
        ShadowSystemProperties.override("ro.miui.notch", xiaomi ? "1" : "0");
        shadowOf(activity.getPackageManager())
                .setSystemFeature("com.oppo.feature.screen.heteromorphism", oppo);
        FtFeature.features = vivo ? 0x20 : 0;
    }

    /**
     * The manufacturer stays set for any later call in the same test.
     */
    private boolean notch(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        return NotchUtils.hasNotchInScreen(activity);
    }

    @Test
    public void hasNotchInScreenReportsTheDisplayCutout() {
        // A freshly set-up activity has no cutout yet.
        assertFalse(NotchUtils.hasNotchInScreen(activity));
        var controller = activity.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        var state = new InsetsState(controller.getState(), true);
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
        controller.onStateChanged(state);
        // The main looper is idled so that anything the state change queued runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotchUtils.hasNotchInScreen(activity));
        // An activity that is only created, not set up, is expected to report no notch.
        assertFalse(NotchUtils.hasNotchInScreen(Robolectric.buildActivity(Activity.class).create().get()));
    }

    @Test
    public void belowApi28EachVendorIsAskedItsOwnWayIgnoringCase() {
        String[] names = {"huawei", "XIAOMI", "Oppo", "vivo"};
        for (int i = 0; i < 4; i++) {
            below28(i == 0, i == 1, i == 2, i == 3);
            // For example, i = 1 turns on only the Xiaomi signal, so only "XIAOMI" is expected
            // true. The mixed-case names check that the manufacturer comparison ignores case.
            for (int j = 0; j < 4; j++) assertEquals(names[j], i == j, notch(names[j]));
        }
        // The vivo signal from the last pass is still on, yet neither name is expected to report a
        // notch.
        assertFalse(notch("samsung") || notch(""));
    }

    @Test
    public void getliuhaiMobileTypeAsksHuaweiXiaomiOppoThenVivo() {
        NotchUtils.MobileType[] order = {NONE, VIVO, OPPO, XIAOMI, HUAWEI};
        for (int i = 0; i < 5; i++) {
            // i counts the signals that are on, starting from vivo. For example, i = 2 turns on
            // vivo and oppo and expects OPPO, so oppo wins over vivo. i = 4 turns on all four and
            // expects HUAWEI.
            below28(i > 3, i > 2, i > 1, i > 0);
            assertEquals(order[i], NotchUtils.GetliuhaiMobileType(activity));
        }
        // All four signals are still on from the last pass, but an empty manufacturer is expected
        // to give NONE.
        ShadowBuild.setManufacturer("");
        assertEquals(NONE, NotchUtils.GetliuhaiMobileType(activity));
        // At SDK 35, with HUAWEI as the manufacturer and the Huawei signal still on, the result is
        // expected to be NONE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals(NONE, NotchUtils.GetliuhaiMobileType(activity));
    }
}
