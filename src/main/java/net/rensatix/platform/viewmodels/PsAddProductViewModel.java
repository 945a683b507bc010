/*
 * Holds the ProductSummarySource passed to it and adds no behaviour to PsBaseViewModel.
 */
package net.rensatix.platform.viewmodels;

import app.devices.ProductSummarySource;

public final class PsAddProductViewModel extends PsBaseViewModel {
    public final ProductSummarySource repoProductSummary;

    public PsAddProductViewModel(ProductSummarySource psRepoProductSummary) {
        this.repoProductSummary = psRepoProductSummary;
    }
}
