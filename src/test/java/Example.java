/*
 * Builds a Robolectric activity and prints what NotchUtils reports for it. It then loads the
 * miitmdid native library, builds an a over the same activity, and asks it to read the ids,
 * printing the supported flag and the four ids from inside the listener.
 */
import android.app.Activity;

import com.bun.miitmdid.c.d.a;
import com.bytedance.android.NotchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A caller of both parts on an Activity; README gives the command.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("notch: " + NotchUtils.hasNotchInScreen(activity));
        System.out.println("notch type: " + NotchUtils.GetliuhaiMobileType(activity));
        // The library is loaded before the a is built, the same order the test setUp uses.
        System.loadLibrary("miitmdid");
        new a(activity).a((isSupported, ids) -> System.out.println("supported: " + isSupported
                + ", OAID: " + ids.getOAID() + ", VAID: " + ids.getVAID()
                + ", AAID: " + ids.getAAID() + ", UDID: " + ids.getUDID()));
    }
}
