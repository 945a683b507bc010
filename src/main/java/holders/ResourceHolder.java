package holders;

import android.content.res.Resources;

/**
 * The resources of the package the license screens read their layouts and ids from.
 */
public final class ResourceHolder {
    public final Resources resources;
    public final String packageName;

    public ResourceHolder(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
