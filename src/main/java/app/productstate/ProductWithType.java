/*
 * A product state that pairs the product with the ProductAlertType it reports.
 */
package app.productstate;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class ProductWithType extends ProductState {
	
	public final ProductAlertType type;
	
	public ProductWithType(PsGpsbProduct product, ProductAlertType type) {
		super(product);
		this.type = type;
	}
	
}
