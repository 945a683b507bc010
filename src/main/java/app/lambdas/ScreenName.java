/*
 * Value type naming a settings screen by destination, product type and optional thing name, with
 * field-wise equality, a hash that agrees with it, and a readable toString.
 */
package app.lambdas;

import app.navigation.SettingsDestination;
import app.util.PetUtils;
import net.rensatix.platform.data.models.PsProductType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality covers all three fields. thingName may be null, while path and productType go through
 * Intrinsics.checkNotNullParameter in the constructor.
 */
public final class ScreenName implements Screen {
    public final SettingsDestination path;
    public final PsProductType productType;
    public final String thingName;

    public ScreenName(SettingsDestination path, PsProductType productType, String thingName) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.path = path;
        this.productType = productType;
        this.thingName = thingName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenName)) {
            return false;
        }
        ScreenName screenName = (ScreenName) other;
        // path and productType are compared with ==. thingName uses null-safe equality, so two
        // null names are equal.
        return this.path == screenName.path && this.productType == screenName.productType && Intrinsics.areEqual(this.thingName, screenName.thingName);
    }

    @Override
    public final int hashCode() {
        // Computes (path·31 + productType)·31 + name hash, using 0 for a null name. For example, a
        // null and an empty name both contribute 0 but stay unequal in equals.
        return (this.thingName == null ? 0 : this.thingName.hashCode()) + ((this.productType.hashCode() + (this.path.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenName(path=");
        sb.append(this.path);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", thingName=");
        return PetUtils.appendAndBuild(sb, this.thingName, ")");
    }
}
