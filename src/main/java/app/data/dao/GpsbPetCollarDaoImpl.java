/*
 * Reads rows of gpsb_pet_collar whose thingName matches a given value and rebuilds each one as a
 * PsGpsbPetCollar. It also holds an InsertionAdapter and four PetCollarStatements, all built on
 * the same database. findByThingName binds the name, runs the query through CursorQueries and
 * resolves each column index by name. It then walks the cursor row by row: converters turn strings
 * into a pet and an update status, ints become Booleans, and some columns are grouped into stim
 * settings and a fence. A finally block closes the cursor and releases the acquired statement on
 * every path.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;


import java.util.ArrayList;

import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.work.InsertionAdapter;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFence;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatusConverter;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetDataConverter;

public final class GpsbPetCollarDaoImpl implements PetCollarDao {
    /**
     * Shared by the insertion adapter, the four statements and the query method, so all of them
     * work against this one database.
     */
    public final AppDatabase database;

    // Converts stored strings back to PsGpsbUpdateStatus values
    public final PsGpsbUpdateStatusConverter updateStatusConverter = new PsGpsbUpdateStatusConverter();

    public final InsertionAdapter insertionAdapter;

    public final PetCollarStatements deleteQuery;

    public final PetCollarStatements updateQuery;

    public final PetCollarStatements updateStatusQuery;

    public final PetCollarStatements updateRecordQuery;

    /**
     * Wires every helper to the database passed in. The insertion adapter gets this DAO and the
     * number 15, and the four statements get kinds 0, 1, 2 and 3 in field order.
     */
    public GpsbPetCollarDaoImpl(AppDatabase database) {
        this.database = database;
        insertionAdapter = new InsertionAdapter(this, database, 15);
        deleteQuery = new PetCollarStatements(database, 0);
        updateQuery = new PetCollarStatements(database, 1);
        updateStatusQuery = new PetCollarStatements(database, 2);
        updateRecordQuery = new PetCollarStatements(database, 3);
    }

    /**
     * Returns every collar row whose thingName equals the argument, in cursor order, or an empty
     * list when none match. The query is synchronous: it opens, reads and closes the cursor before
     * returning.
     */
    public final ArrayList<PsGpsbPetCollar> findByThingName(String thingName) {
        // The first argument matches the placeholder count: 1 here, and 0 in the product DAO's
        // getAll, which binds nothing.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM gpsb_pet_collar WHERE thingName=?");
        // Bind positions start at 1, as in SQLite.
        statement.bindString(1, thingName);

        final AppDatabase db = this.database;
        // Called before the cursor is opened; the product DAO's getAll makes the same call ahead
        // of its query.
        db.assertNotSuspendingTransaction();
        Cursor _cursor = CursorQueries.query(db, statement);
        try {
            // Each index is looked up by column name once, before the loop. getColumnIndexOrThrow
            // throws if a name such as collarSerial is missing from the result, so a renamed
            // column fails here rather than partway through the rows.
            int _cursorIndexOfColarSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "collarSerial");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            int _cursorIndexOfPet = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
            int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
            int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingState");
            int _cursorIndexOfDesiredStaticLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "desiredStaticLevel");
            int _cursorIndexOfStaticLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "staticLevel");
            int _cursorIndexOfVibrationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationStatus");
            int _cursorIndexOfStimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stimStatus");
            int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failReason");
            int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_revision");
            // Sized to the row count so the list need not grow while rows are added.
            ArrayList<PsGpsbPetCollar> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // collarSerial, moduleId and thingName are read with no null check, while deviceId
                // and the other optional columns go through isNull first.
                final String _tmpColarSerial;
                _tmpColarSerial = _cursor.getString(_cursorIndexOfColarSerial);
                final String _tmpModuleId;
                _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpPet;
                if (_cursor.isNull(_cursorIndexOfPet)) {
                    _tmpPet = null;
                } else {
                    _tmpPet = _cursor.getString(_cursorIndexOfPet);
                }
                // The converter receives the raw pet string, which may be null, and returns the
                // PsModelPet handed to the collar.
                final PsModelPet _tmpPet_1 = PsModelPetDataConverter.INSTANCE.toPsModelPet(_tmpPet);
                final int _tmpBatteryLevel;
                // Battery level is a plain int with no null check.
                _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                final PsGpsbUpdateStatus _tmpUpdateStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfUpdateStatus);
                // updateStatus is read as a string and turned into an enum value by the converter
                // field.
                _tmpUpdateStatus = updateStatusConverter.toUpdateStatus(_tmp);
                final String _tmpThingName;
                _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmpFirmwareVersion = null;
                } else {
                    _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                // chargingState needs the isNull test because getInt cannot express null. The
                // resulting Integer is then mapped to a three-way Boolean.
                final Integer _tmpIsCharging;
                if (_cursor.isNull(_cursorIndexOfIsCharging)) {
                    _tmpIsCharging = null;
                } else {
                    _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
                }
                // Any non-zero value means charging: 1 or 2 give true, 0 gives false, and a null
                // column stays null rather than false.
                final Boolean _tmpIsCharging_1 = _tmpIsCharging == null ? null : _tmpIsCharging != 0;
                // desiredStaticLevel is nullable, whereas staticLevel below is read as a plain
                // int.
                final Integer _tmpDesiredStaticLevel;
                if (_cursor.isNull(_cursorIndexOfDesiredStaticLevel)) {
                    _tmpDesiredStaticLevel = null;
                } else {
                    _tmpDesiredStaticLevel = _cursor.getInt(_cursorIndexOfDesiredStaticLevel);
                }
                final int _tmpStaticLevel;
                _tmpStaticLevel = _cursor.getInt(_cursorIndexOfStaticLevel);
                final String _tmpVibrationStatus;
                if (_cursor.isNull(_cursorIndexOfVibrationStatus)) {
                    _tmpVibrationStatus = null;
                } else {
                    _tmpVibrationStatus = _cursor.getString(_cursorIndexOfVibrationStatus);
                }
                final String _tmpStimStatus;
                if (_cursor.isNull(_cursorIndexOfStimStatus)) {
                    _tmpStimStatus = null;
                } else {
                    _tmpStimStatus = _cursor.getString(_cursorIndexOfStimStatus);
                }
                final String _tmpFailReason;
                if (_cursor.isNull(_cursorIndexOfFailReason)) {
                    _tmpFailReason = null;
                } else {
                    _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
                }
                // The five columns from desiredStaticLevel through failReason are grouped into one
                // stim settings object for every row, even when all of its nullable parts are
                // null.
                final PsGpsbPetCollarStimSettings _tmpStimSettings = new PsGpsbPetCollarStimSettings(_tmpDesiredStaticLevel, _tmpStaticLevel, _tmpVibrationStatus, _tmpStimStatus, _tmpFailReason);
                final PsGpsbCollarFence _tmpFence_1;
                // A fence object is built only when fence_revision holds a value. A row with a
                // null revision gets a null fence, not a fence with a null revision.
                if (!_cursor.isNull(_cursorIndexOfRevision) || !_cursor.isNull(_cursorIndexOfRevision)) {
                    final Integer _tmpFence;
                    if (_cursor.isNull(_cursorIndexOfRevision)) {
                        _tmpFence = null;
                    } else {
                        _tmpFence = _cursor.getInt(_cursorIndexOfRevision);
                    }
                    _tmpFence_1 = new PsGpsbCollarFence(_tmpFence);
                } else {
                    _tmpFence_1 = null;
                }
                // Argument order follows the PsGpsbPetCollar constructor, so stim settings come
                // between thingName and productType rather than in column order.
                _result.add(new PsGpsbPetCollar(_tmpColarSerial, _tmpModuleId, _tmpDeviceId, _tmpPet_1, _tmpBatteryLevel, _tmpUpdateStatus, _tmpThingName, _tmpStimSettings, _tmpProductType, _tmpFirmwareVersion, _tmpIsCharging_1, _tmpFence_1));
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
