/*
 * Reads every row of gpsb_product and rebuilds each one as a PsGpsbProduct. It also holds an
 * insertion adapter and four GpsbProductUpdateQuery statements on the same database. getAll runs
 * an unparameterised query and resolves column indices by name. For each row it converts the
 * product type, update status and boundary strings through the converter fields and turns three
 * int flags into booleans. It groups friendly name, time zone and those flags into a preferences
 * object. A finally block closes the cursor and releases the statement on every path.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.util3.GenericDispatcher;


import java.util.ArrayList;

import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.work.InsertionAdapter;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.PsProductTypeConverter;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatusConverter;

public final class GpsbProductDaoImpl implements GpsbProductDao {
  public final AppDatabase database;

  // Converts stored strings back to PsProductType values
  public final PsProductTypeConverter productTypeConverter = new PsProductTypeConverter();

  // Converts stored strings back to PsGpsbUpdateStatus values
  public final PsGpsbUpdateStatusConverter updateStatusConverter = new PsGpsbUpdateStatusConverter();

  // Helper for turning the stored boundary string back into a `PsGpsbBoundary`
  public final GenericDispatcher boundaryConverter = new GenericDispatcher(15);

  /**
   * Constructed with this DAO, the same database and the number 16.
   */
  public final InsertionAdapter insertionAdapter;

  // Update Gpsb Product info in the database
  public final GpsbProductUpdateQuery renameQuery;

  // Update Gpsb Product info in the database
  public final GpsbProductUpdateQuery preferencesUpdateQuery;

  // Delete Gpsb Product info from the database
  public final GpsbProductUpdateQuery deleteQuery;

  // Delete all Gpsb Product info from the database
  public final GpsbProductUpdateQuery deleteAllQuery;

  /**
   * Kind numbers map to the SQL in GpsbProductUpdateQuery: 0 sets friendlyName and 1 sets the
   * three notification flags. Kind 2 deletes one thingName, and kind 3 matches no case, so it
   * takes the default and deletes every row.
   */
  public GpsbProductDaoImpl(AppDatabase database) {
    this.database = database;
    insertionAdapter = new InsertionAdapter(this, database, 16);
    renameQuery = new GpsbProductUpdateQuery(database, 0);
    preferencesUpdateQuery = new GpsbProductUpdateQuery(database, 1);
    deleteQuery = new GpsbProductUpdateQuery(database, 2);
    deleteAllQuery = new GpsbProductUpdateQuery(database, 3);
  }

  /**
   * Returns all stored products in cursor order, or an empty list when the table is empty. The SQL
   * applies no filter or ordering.
   */
  public final ArrayList<PsGpsbProduct> getAll() {

    // There are no placeholders, so nothing is bound before the query runs.
    QueryStatement statement = QueryStatement.acquire(0, "SELECT * FROM gpsb_product");

    final AppDatabase db = this.database;
    db.assertNotSuspendingTransaction();
    Cursor _cursor = CursorQueries.query(db, statement);
    try {
      // Column indices are resolved once up front. A missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
      int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
      int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      int _cursorIndexOfBoundary = CursorUtil.getColumnIndexOrThrow(_cursor, "boundary");
      int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      int _cursorIndexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "sendErrorNotifications");
      int _cursorIndexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "sendExtendedOfflineNotifications");
      int _cursorIndexOfSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLowBatteryNotifications");
      ArrayList<PsGpsbProduct> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpThingName;
        _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        // productType and updateStatus are read with no null check and passed straight to their
        // converters.
        final PsProductType _tmpProductType_1 = productTypeConverter.toProductType(_tmpProductType);
        // Latitude and longitude are nullable Doubles, so an unset position stays null instead of
        // being read as a number.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final PsGpsbUpdateStatus _tmpUpdateStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateStatus);
        _tmpUpdateStatus = updateStatusConverter.toUpdateStatus(_tmp);
        final int _tmpRssi;
        // rssi and connectionStatus are read with no null check.
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBoundary;
        // A null boundary column reaches parseBoundary as null.
        if (_cursor.isNull(_cursorIndexOfBoundary)) {
          _tmpBoundary = null;
        } else {
          _tmpBoundary = _cursor.getString(_cursorIndexOfBoundary);
        }

        // Convert the stored string back into a PsGpsbBoundary object
        final PsGpsbBoundary _tmpBoundary_1 = boundaryConverter.parseBoundary(_tmpBoundary);
        final String _tmpNetworkId;
        if (_cursor.isNull(_cursorIndexOfNetworkId)) {
          _tmpNetworkId = null;
        } else {
          _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpTz;
        if (_cursor.isNull(_cursorIndexOfTz)) {
          _tmpTz = null;
        } else {
          _tmpTz = _cursor.getString(_cursorIndexOfTz);
        }
        // Each notification flag is stored as an int, and any non-zero value reads as true, so 1
        // gives true and 0 gives false.
        final boolean _tmpSendErrorNotifications;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendErrorNotifications);
        _tmpSendErrorNotifications = _tmp_1 != 0;
        final boolean _tmpSendExtendedOfflineNotifications;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSendExtendedOfflineNotifications);
        _tmpSendExtendedOfflineNotifications = _tmp_2 != 0;
        final boolean _tmpSendLowBatteryNotifications;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSendLowBatteryNotifications);
        _tmpSendLowBatteryNotifications = _tmp_3 != 0;
        // Friendly name, time zone and the three flags are the columns that the rename and
        // preference statements write, and they travel together in one preferences object.
        final PsGpsbProductPreferences _tmpPreferences = new PsGpsbProductPreferences(_tmpFriendlyName, _tmpTz, _tmpSendErrorNotifications, _tmpSendExtendedOfflineNotifications, _tmpSendLowBatteryNotifications);
        // Constructor order puts preferences before boundary and network id, unlike the column
        // order above.
        _result.add(new PsGpsbProduct(_tmpThingName, _tmpProductType_1, _tmpLatitude, _tmpLongitude, _tmpUpdateStatus, _tmpRssi, _tmpConnectionStatus, _tmpFirmwareVersion, _tmpPreferences, _tmpBoundary_1, _tmpNetworkId));
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when a column lookup throws.
      _cursor.close();
      statement.release();
    }
  }
}
