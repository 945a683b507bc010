/*
 * Pairs a drawable resource id with its text for one Wi-Fi status icon. WifiCradleConsumer builds
 * one per loaded cradle, and WifiLoaded carries it.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

public final class WifiViewData {
    /**
     * Android drawable resource id, compared as a plain int.
     */
    public final int imageResource;

    public final String contentDescription;

    public WifiViewData(int imageResource2, String contentDescription2) {
        this.imageResource = imageResource2;
        this.contentDescription = contentDescription2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiViewData)) {
            return false;
        }
        WifiViewData wifiViewData = (WifiViewData) obj;
        if (this.imageResource != wifiViewData.imageResource) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, wifiViewData.contentDescription)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The text hash plus 31 times the image id, so contentDescription must be non-null.
        return this.contentDescription.hashCode() + (this.imageResource * 31);
    }

    public final String toString() {
        return "WifiViewData(imageResource=" + this.imageResource + ", contentDescription=" + this.contentDescription + ")";
    }
}
