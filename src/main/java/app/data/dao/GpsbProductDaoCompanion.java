/*
 * Holds one shared instance, reached through the DAO interface's Companion field.
 */
package app.data.dao;

public final class GpsbProductDaoCompanion {
   public static final GpsbProductDaoCompanion INSTANCE = new GpsbProductDaoCompanion();
}
