package resources;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** A colour resource read without a theme (ResourcesCompat under the name its compiled callers use). */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }
}
