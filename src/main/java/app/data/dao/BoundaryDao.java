/*
 * Declares the boundary DAO type and exposes its shared companion singleton as Companion.
 */
package app.data.dao;

public interface BoundaryDao {
    BoundaryDaoCompanion Companion = BoundaryDaoCompanion.INSTANCE;
}
