package app.catalog;

/** The product details ModelPair holds beside its CustomiseProductListener; no member is read. */
public final class ProductDetails {
}
