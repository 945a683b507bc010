/*
 * Screen value naming a product dashboard by product type and optional thing name, compared and
 * hashed by both fields.
 */
package app.lambdas;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsProductType;

public final class ProductDashboard
implements Screen {
    public final PsProductType productType;
    public final String thingName;

    public ProductDashboard(String string2, PsProductType psProductType) {
        // productType must be non-null, which lets hashCode call it directly; thingName may be
        // null.
        Intrinsics.checkNotNullParameter((Object)psProductType, "productType");
        this.productType = psProductType;
        this.thingName = string2;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductDashboard)) {
            return false;
        }
        object = (ProductDashboard)object;
        // productType is compared by reference.
        if (this.productType != ((ProductDashboard)object).productType) {
            return false;
        }
        return Intrinsics.areEqual(this.thingName, ((ProductDashboard)object).thingName);
    }

    public int hashCode() {
        // Example: a null thingName adds 0, so the hash is productType's hash times 31.
        return this.productType.hashCode() * 31 + (this.thingName == null ? 0 : this.thingName.hashCode());
    }

    public String toString() {
        return "ProductDashboard(productType=" + (Object)this.productType + ", thingName=" + this.thingName + ')';
    }
}
