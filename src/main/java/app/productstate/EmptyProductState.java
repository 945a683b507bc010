/*
 * Shared EMPTY state with a null product, built once in a static block.
 */
package app.productstate;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class EmptyProductState extends ProductState {
	
	public static final EmptyProductState EMPTY;
	
	public EmptyProductState(PsGpsbProduct product) {
		super(product);
	}
	
	static {
		EMPTY = new EmptyProductState(null);
	}
	
}
