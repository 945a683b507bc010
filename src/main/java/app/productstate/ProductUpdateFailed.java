/*
 * State after a failed product update, holding the product as given in both product fields plus
 * the alert type.
 */
package app.productstate;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class ProductUpdateFailed extends ProductState {
	
	public final PsGpsbProduct originalProduct;
	public final ProductAlertType type;
	
	public ProductUpdateFailed(PsGpsbProduct originalProduct,
			ProductAlertType type, Throwable error) {
		super(originalProduct);
		this.originalProduct = originalProduct;
		this.type = type;
	}
	
}
