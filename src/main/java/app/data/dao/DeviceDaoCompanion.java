/*
 * Holds one eagerly created instance, reached as DeviceDao.Companion.
 */
package app.data.dao;

public final class DeviceDaoCompanion {
   public static final DeviceDaoCompanion INSTANCE = new DeviceDaoCompanion();
}
