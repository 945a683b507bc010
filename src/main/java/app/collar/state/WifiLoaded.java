/*
 * WifiState for a loaded cradle: the icon and text to show plus the cradle's product type. The
 * product type must be non-null, while the view data is stored without a check.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsProductType;

public final class WifiLoaded implements WifiState {
    public final PsProductType productType;
    public final WifiViewData wifiData;

    public WifiLoaded(WifiViewData wifiData2, PsProductType productType2) {
        Intrinsics.checkNotNullParameter(productType2, "productType");
        this.wifiData = wifiData2;
        this.productType = productType2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiLoaded)) {
            return false;
        }
        WifiLoaded wifiLoaded = (WifiLoaded) obj;
        if (!Intrinsics.areEqual(this.wifiData, wifiLoaded.wifiData)) {
            return false;
        }
        // Product type is compared by reference.
        if (this.productType != wifiLoaded.productType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The product type hash plus 31 times the view data hash, so both fields must be non-null
        // when hashed.
        return this.productType.hashCode() + (this.wifiData.hashCode() * 31);
    }

    public final String toString() {
        return "Loaded(wifiData=" + this.wifiData + ", productType=" + this.productType + ")";
    }
}
