package loaders;

import android.content.Context;
import android.content.pm.PackageManager;

import holders.ResourceHolder;

/**
 * Loads the resources of a package by name, falling back to the app's own resources when the
 * package is not installed.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static ResourceHolder load(Context context, String packageName) {
        try {
            return new ResourceHolder(context.getPackageManager().getResourcesForApplication(packageName), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return new ResourceHolder(context.getResources(), context.getPackageName());
        }
    }
}
