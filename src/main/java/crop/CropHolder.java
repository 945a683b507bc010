/*
 * Holds one shared instance with a mutable crop callback field that any code can set.
 */
package crop;

import app.coroutines2.BundleUtils;

public final class CropHolder {
    public static final CropHolder INSTANCE = new CropHolder();
    public BundleUtils cropCallback;
}
