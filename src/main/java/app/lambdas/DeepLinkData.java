/*
 * Immutable value holding a product type, a thing name, an optional settings destination and a
 * redirect flag, with value-based equals, hashCode and toString. The two-argument constructor
 * leaves the destination null and the flag false, and copy$default rebuilds an instance with
 * selected fields replaced.
 */
package app.lambdas;

import app.navigation.SettingsDestination;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsProductType;

public final class DeepLinkData {
    public final SettingsDestination deepLinkPath;
    public final PsProductType productType;
    public final boolean redirectDrs;
    public final String thingName;

    public DeepLinkData(PsProductType psProductType, String string2) {
        this(psProductType, string2, null, false);
    }

    public DeepLinkData(PsProductType psProductType, String string2, SettingsDestination settingsDestination, boolean bl) {
        this.productType = psProductType;
        this.thingName = string2;
        this.deepLinkPath = settingsDestination;
        this.redirectDrs = bl;
    }

    /**
     * Bit 2 of the mask keeps the source's thingName and bit 4 keeps its deepLinkPath instead of
     * the passed arguments; productType and redirectDrs always come from the source. Example: mask
     * 4 with name "x" yields the source's type, path and flag with thingName "x".
     */
    public static DeepLinkData copy$default(DeepLinkData deepLinkData, String string2, SettingsDestination settingsDestination, int n) {
        if ((n & 2) != 0) {
            string2 = deepLinkData.thingName;
        }
        if ((n & 4) != 0) {
            settingsDestination = deepLinkData.deepLinkPath;
        }
        return new DeepLinkData(deepLinkData.productType, string2, settingsDestination, deepLinkData.redirectDrs);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeepLinkData)) {
            return false;
        }
        object = (DeepLinkData)object;
        // productType and deepLinkPath are compared by reference, thingName by null-aware value
        // equality.
        if (this.productType != ((DeepLinkData)object).productType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingName, ((DeepLinkData)object).thingName)) {
            return false;
        }
        if (this.deepLinkPath != ((DeepLinkData)object).deepLinkPath) {
            return false;
        }
        return this.redirectDrs == ((DeepLinkData)object).redirectDrs;
    }

    public int hashCode() {
        PsProductType psProductType = this.productType;
        // Each null field contributes 0 to the hash.
        int n = 0;
        int n2 = psProductType == null ? 0 : psProductType.hashCode();
        String string2 = this.thingName;
        int n3 = string2 == null ? 0 : string2.hashCode();
        SettingsDestination settingsDestination = this.deepLinkPath;
        if (settingsDestination != null) {
            n = settingsDestination.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the four fields
        // are folded in with multiplier 31 in the same order equals checks them.
        int n4 = this.redirectDrs ? 1231 : 1237;
        return ((n2 * 31 + n3) * 31 + n) * 31 + n4;
    }

    public String toString() {
        return "PsDeepLinkData(productType=" + (Object)this.productType + ", thingName=" + this.thingName + ", deepLinkPath=" + (Object)this.deepLinkPath + ", redirectDrs=" + this.redirectDrs + ')';
    }
}
