/*
 * Dao interface whose only member is the ProductDaoCompanion2 singleton.
 */
package app.data.dao;

public interface SelreTraProductDao {
    static final ProductDaoCompanion2 Companion = ProductDaoCompanion2.INSTANCE;
}
