/*
 * Declares a product DAO exposing only a shared companion singleton.
 */
package app.data.dao;

public interface GpsbProductDao {
    GpsbProductDaoCompanion Companion = GpsbProductDaoCompanion.INSTANCE;
}
