// Stand-in for the class that vivo phones carry: a feature is supported when its bits are
// among the device's feature bits, which a caller sets.
package android.util;

public class FtFeature {
    public static int features;

    public static boolean isFeatureSupport(int mask) {
        return (features & mask) == mask;
    }
}
