/*
 * Stores CSD schedule events in the csd_schedule_event table. Reads decode each row with
 * converters: the access integer through PsCSDAccessTypeConverter, the pet IDs JSON through
 * PsCSDPetsConverter, and the door mode through PsCSDDoorMode.valueOf. Deletion uses a pooled
 * statement keyed by thing name, and insertion passes the whole list to an InsertionAdapter; both
 * run inside a transaction. Every method asserts that it is off the main thread before it touches
 * the database.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.data.convert.EnumConverter;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import sqlite.SqlStatement;
import app.db.util.CursorQueries;
import app.work.DeletionAdapter;
import app.work.InsertionAdapter;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDAccessTypeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDPetsConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;

public final class CsdScheduleEventDao implements CsdScheduleDao {
    public final PsCSDAccessTypeConverter accessTypeConverter;
    public final PsCSDPetsConverter petsConverter;
    public final EnumConverter doorModeConverter;
    public final AppDatabase database;
    public final InsertionAdapter insertAdapter;
    /**
     * This is kind 0 of CsdScheduleEventDeleteStatement, so its single parameter is a thing name.
     */
    public final CsdScheduleEventDeleteStatement deleteStatement;

    public CsdScheduleEventDao(AppDatabase appDatabase) {
        accessTypeConverter = new PsCSDAccessTypeConverter();
        petsConverter = new PsCSDPetsConverter();
        doorModeConverter = new EnumConverter(14);
        this.database = appDatabase;
        insertAdapter = new InsertionAdapter(this, appDatabase, 9);
        new DeletionAdapter(this, appDatabase, 2);
        deleteStatement = new CsdScheduleEventDeleteStatement(appDatabase, 0);
        new CsdScheduleEventDeleteStatement(appDatabase, 1);
    }

    public final void deleteByThingName(String thingName) {
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        CsdScheduleEventDeleteStatement deleteStatement = this.deleteStatement;
        // The pooled statement is returned in the outer finally, even when the delete or the
        // transaction throws.
        SqlStatement statement = deleteStatement.acquire();
        statement.bindString(1, thingName);
        try {
            appDatabase.beginTransaction();
            try {
                // This removes every event for the thing, and matching no rows is not an error.
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    public final ArrayList getByThingName(String thingName) {
        // The query is acquired with one argument slot, which matches the single placeholder for
        // thingName.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM csd_schedule_event WHERE thingName = ?");
        query.bindString(1, thingName);
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        Cursor cursor = CursorQueries.query(appDatabase, query);
        try {
            int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int scheduleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleId");
            int accessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
            int petIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petIds");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int dayOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfWeek");
            int scheduleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleType");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int nextActionAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextActionAt");
            int prevActionAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevActionAt");
            // The list is presized to the row count, so an unknown thing name gives an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String rowThingName = cursor.getString(thingNameIndex);
                String scheduleId = cursor.getString(scheduleIdIndex);
                // The access value is stored as an integer and mapped back to PsCSDAccess by the
                // converter.
                PsCSDAccess psCSDAccessType = accessTypeConverter.toPsCSDAccessType(cursor.getInt(accessIndex));
                boolean isEnabled = cursor.getInt(isEnabledIndex) != 0;
                // A NULL petIds column is passed to the converter as null instead of being read as
                // a string.
                List<String> jsonToList = petsConverter.jsonToList(cursor.isNull(petIdsIndex) ? null : cursor.getString(petIdsIndex));
                String startTime = cursor.getString(startTimeIndex);
                String dayOfWeek = cursor.getString(dayOfWeekIndex);
                // valueOf throws IllegalArgumentException when scheduleType holds text that names
                // no PsCSDDoorMode constant, and that aborts the whole read rather than skipping
                // the row.
                PsCSDDoorMode psCSDDoorMode = PsCSDDoorMode.valueOf(cursor.getString(scheduleTypeIndex));
                String title = cursor.getString(titleIndex);
                long nextActionAt = cursor.getLong(nextActionAtIndex);
                long prevActionAt = cursor.getLong(prevActionAtIndex);
                // The constructor arguments follow the column order of the index lookups above.
                arrayList.add(new PsCSDScheduleEvent(rowThingName, scheduleId, psCSDAccessType, isEnabled, jsonToList, startTime, dayOfWeek, psCSDDoorMode, title, nextActionAt, prevActionAt));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on success and on any exception from the
            // loop.
            cursor.close();
            query.release();
        }
    }

    public final void insertAll(List list) {
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The whole list goes through one transaction, so a failure partway through leaves
            // none of its rows committed.
            insertAdapter.insert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }
}
