/*
 * A loaded-product state; product2 and the inherited product hold the same value.
 */
package app.productstate;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class ProductLoaded extends ProductState {
	
	public final PsGpsbProduct product2;
	
	public ProductLoaded(PsGpsbProduct defaultProduct) {
		super(defaultProduct);
		this.product2 = defaultProduct;
	}
	
}
