/*
 * Base of all product states, holding a product that may be null.
 */
package app.productstate;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public abstract class ProductState {
	
	public final PsGpsbProduct product;
	
	public ProductState(PsGpsbProduct product) {
		this.product = product;
	}
	
}
