/*
 * Comparator whose kind chooses the sort key. Kind 0 orders PsProductSummary by friendly name, 1
 * orders ProductSummaryViewData by label ignoring letter case, and any other kind orders
 * PsProductSummary by product id.
 */
package app.dashboard2;

import java.util.Comparator;
import java.util.Locale;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;

public final class ProductComparator implements Comparator {
    public final int kind;

    public ProductComparator(int i) {
        this.kind = i;
    }

    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            return RuntimeChecks.compare(((PsProductSummary) obj).getFriendlyName(), ((PsProductSummary) obj2).getFriendlyName());
        }
        // Both elements are cast to the type the kind expects, so sorting a list of the other type
        // fails with ClassCastException.
        if (i != 1) {
            return RuntimeChecks.compare(((PsProductSummary) obj).getProductId(), ((PsProductSummary) obj2).getProductId());
        }
        ProductSummaryViewData productSummaryViewData = (ProductSummaryViewData) obj;
        ProductSummaryViewData productSummaryViewData2 = (ProductSummaryViewData) obj2;
        String str = productSummaryViewData.label;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps upper-casing independent of the device language. For example, "dog"
        // and "Dog" both become "DOG" and so compare the same.
        String upperCase = str.toUpperCase(locale);
        RuntimeChecks.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String upperCase2 = productSummaryViewData2.label.toUpperCase(locale);
        RuntimeChecks.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        return RuntimeChecks.compare(upperCase, upperCase2);
    }
}
