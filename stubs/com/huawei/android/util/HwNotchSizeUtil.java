// Stand-in for the class that Huawei phones carry: answers from a field that a caller sets.
package com.huawei.android.util;

public class HwNotchSizeUtil {
    public static boolean notch;

    public static boolean hasNotchInScreen() {
        return notch;
    }
}
