package app.data.dao;

public interface ProductDao {

    /**
     * Shared singleton reached as ProductDao.Companion.
     */
    public static final ProductDaoCompanion Companion = ProductDaoCompanion.$$INSTANCE;
}
