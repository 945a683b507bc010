/*
 * Dao interface whose only member is the LteCollarDaoCompanion singleton.
 */
package app.data.dao;

public interface SelreTraActivityDao {
    static final LteCollarDaoCompanion Companion = LteCollarDaoCompanion.INSTANCE;
}
