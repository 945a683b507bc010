package app.lambdas;

/**
 * A row of the add-product list: a TextScreenRoute heading or a ProductScreenRoute product.
 */
public abstract class ScreenRoute {
}
