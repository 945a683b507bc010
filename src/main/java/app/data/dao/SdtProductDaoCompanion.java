/*
 * Holds one shared instance, reached through the DAO interface's Companion field.
 */
package app.data.dao;

public final class SdtProductDaoCompanion {
   public static final SdtProductDaoCompanion INSTANCE = new SdtProductDaoCompanion();
}
