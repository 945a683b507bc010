/*
 * Declares a local-data DAO exposing only a shared companion singleton.
 */
package app.data.dao;

public interface SdtProductLocalDataDao {
    SdtProductLocalDataDaoCompanion Companion = SdtProductLocalDataDaoCompanion.INSTANCE;
}
