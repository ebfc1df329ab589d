/*
 * Reports whether the screen has a notch (display cutout). On API 28 and later it asks the decor
 * view's root window insets for a DisplayCutout. Earlier versions pick one vendor check by
 * Build.MANUFACTURER, and each check probes a hidden system class, a system property or a
 * package-manager feature. GetliuhaiMobileType instead runs the vendor checks in turn and names
 * the first brand that matches.
 */
package com.bytedance.android;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;

import java.lang.reflect.Method;

/**
 * @description android屏幕刘海屏幕工具类
 * 适配不同手机的刘海方法各有不同 其中p版本提供初步适配刘海属性使用
 * .layoutInDisplayCutoutMode
 * .android:windowLayoutInDisplayCutoutMode="shortEdges"
 * 列如<item name="android:windowLayoutInDisplayCutoutMode">shortEdges</item>
 * 注： 本工具只判断手机上是否有刘海属性 否者取刘海高度还要其他方案适配
 **/
public class NotchUtils {


    /**
     * 是否有刘海屏
     */
    public static boolean hasNotchInScreen(Activity context) {

        // Every exception here is caught and reported as no notch, including a
        // NullPointerException when getRootWindowInsets returns null because the view is not yet
        // attached.
        try {


            // From API 28 on, a non-null cutout decides the answer alone, and no vendor check
            // runs.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P)
            {
                DisplayCutout cutout = context.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                if(cutout!=null)
                {
                    return true;
                }else {
                    return  false;
                }
            }else {
                // Below API 28 the manufacturer string, compared without regard to case, selects
                // exactly one vendor check. An empty value or any other brand gives false.
                String MANUFACTURER = Build.MANUFACTURER;
                if (TextUtils.isEmpty(MANUFACTURER)) {
                    return false;
                } else if (MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                    return hasNotchHw(context);
                } else if (MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    return hasNotchXiaoMi(context);
                } else if (MANUFACTURER.equalsIgnoreCase("oppo")) {
                    return hasNotchOPPO(context);
                } else if (MANUFACTURER.equalsIgnoreCase("vivo")) {
                    return hasNotchVIVO(context);
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            Log.e("异常", e.getMessage());
            return false;
        }

    }

    private static boolean hasNotchVIVO(Activity context) {
        try {
            // The class is looked up by reflection and passed flag 0x20. A missing class or method
            // lands in the catch and yields false.
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(FtFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static boolean hasNotchOPPO(Activity context) {
        // Uses a system feature instead of reflection, so a device without it simply returns
        // false.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 小米刘海屏判断。。。。。
     */
    private static boolean hasNotchXiaoMi(Activity context) {
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = {String.class, int.class};
            // Calls the hidden getInt(String, int) with default 0, so an unset property reads as 0
            // and only the value 1 counts as a notch.
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = {"ro.miui.notch", 0};
            int hasNotch = (int) getInt.invoke(SystemProperties, params);
            return hasNotch == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 华为刘海屏判断。。。。。
     */
    private static boolean hasNotchHw(Activity context) {
        try {
            // Loads the vendor class through the activity's class loader; where it does not exist,
            // loadClass throws and the result is false.
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return ((boolean) get.invoke(HwNotchSizeUtil));
        } catch (Exception e) {
            return false;
        }
    }

    public enum MobileType {
        NONE, //不是刘海屏或者是Android p
        HUAWEI, //华为刘海屏
        OPPO, //OPPO刘海屏
        XIAOMI, //小米刘海屏
        VIVO,   //VIVO刘海屏
    }

    /**
     * 获取手机刘海屏 品牌集合
     *
     * @param activity
     */
    public static MobileType GetliuhaiMobileType(Activity activity) {
        //android p自带刘海判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Returns NONE on API 28 and later without probing, even if the screen has a cutout.
            // Only hasNotchInScreen consults the platform cutout.
            Log.e("","Androidp");
            return MobileType.NONE;
        } else {
            String MANUFACTURER = Build.MANUFACTURER;
            if (TextUtils.isEmpty(MANUFACTURER)) {
                Log.e("","空的");
                return MobileType.NONE;
            } else if (hasNotchHw(activity)) {
                Log.e("","HUAWEI");
                return MobileType.HUAWEI;
            } else if (hasNotchXiaoMi(activity)) {
                Log.e("","XIAOMI");
                return MobileType.XIAOMI;
            } else if (hasNotchOPPO(activity)) {
                Log.e("","OPPO");
                return MobileType.OPPO;
            } else if (hasNotchVIVO(activity)) {
                Log.e("","VIVO");
                return MobileType.VIVO;
            } else {
                Log.e("","不是刘海屏或者是Android p");
                return MobileType.NONE;
            }
        }
    }


}
