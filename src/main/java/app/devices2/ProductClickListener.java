package app.devices2;

/**
 * The add-product screen that hears the taps on the product cards (ClickHandler 15 and
 * ClickDispatcher 0 act on it).
 */
public interface ProductClickListener {
}
