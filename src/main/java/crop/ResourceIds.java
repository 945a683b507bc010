/*
 * Holds two constant integer arrays, of three and thirteen entries, exposed as public static
 * tables for other code to read.
 */
package crop;

public abstract class ResourceIds {
    public static final int[] ASPECT_RATIO_ATTRS = {2130969964, 2130969965, 2130969966};
    public static final int[] CROP_VIEW_ATTRS = {2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979};
}
