/*
 * Declares the device DAO type with its shared companion singleton as a constant.
 */
package app.data.dao;

public interface DeviceDao {
   DeviceDaoCompanion Companion = DeviceDaoCompanion.INSTANCE;
}
