package app.data.dao;

public final class ProductDaoCompanion {
    /**
     * Single shared instance, exposed through the ProductDao interface constant.
     */
    public static final ProductDaoCompanion $$INSTANCE = new ProductDaoCompanion();
}
