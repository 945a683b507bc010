/*
 * A ProductState for a failed load; it carries a null product.
 */
package app.productstate;

public final class ProductLoadError extends ProductState {
	
	public ProductLoadError(Throwable error) {
		super(null);
	}
	
}
