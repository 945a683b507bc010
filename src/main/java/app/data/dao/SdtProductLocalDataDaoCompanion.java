/*
 * Holds one shared instance, reached through the DAO interface's Companion field.
 */
package app.data.dao;

public final class SdtProductLocalDataDaoCompanion {
   public static final SdtProductLocalDataDaoCompanion INSTANCE = new SdtProductLocalDataDaoCompanion();
}
