package app.data.dao;

/**
 * A singleton with no members, held by SelreTraProductDao as its Companion.
 */
public final class ProductDaoCompanion2 {
    public static final ProductDaoCompanion2 INSTANCE = new ProductDaoCompanion2();
}
