/*
 * CollarDetailsState carrying a loaded product; the constructor does not null-check it.
 */
package ui.gpsb.collar;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class ProductLoaded extends CollarDetailsState {
    public final PsGpsbProduct product;

    public ProductLoaded(PsGpsbProduct psGpsbProduct) {
        this.product = psGpsbProduct;
    }
}
