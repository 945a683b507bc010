/*
 * Stores pets in pets_table through an app database. Loading reads every row and turns the stored
 * profile and tag strings into objects with two converters. Saving inserts a whole list inside one
 * transaction, and pruning deletes every pet whose id is not in a given list. The database and
 * converters are also exposed under second names for a background pet query, which reads through
 * the same instances.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import androidx.room.util.StringUtil;
import app.work.InsertionAdapter;
import app.db.util.CursorQueries;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetProfileDataConverter;
import net.rensatix.platform.data.models.pet.PsPetTagListConverter;
import sqlite.SqlStatement;

public final class PetDaoImpl implements PetDao {
    public final AppDatabase __db;
    public final InsertionAdapter __insertAdapterOfPsModelPet;
    public final PsPetProfileDataConverter __psPetProfileDataConverter = new PsPetProfileDataConverter();
    public final PsPetTagListConverter __psPetTagListConverter = new PsPetTagListConverter();
    /** The database and converters under the names BackgroundTask kind 26 (PetRepository's pet query) reads. */
    public final AppDatabase database;
    /**
     * These aliases refer to the same converter objects, so reads through either name decode rows
     * identically.
     */
    public final PsPetProfileDataConverter profileConverter = __psPetProfileDataConverter;
    public final PsPetTagListConverter tagConverter = __psPetTagListConverter;

    public PetDaoImpl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.database = appDatabase;
        this.__insertAdapterOfPsModelPet = new InsertionAdapter(this, appDatabase, 22);
    }

    /**
     * Builds the statement with one placeholder per id and binds each id in list order before
     * running it. For example, two ids produce "NOT IN (?,?)" bound at positions 1 and 2, and
     * every other pet row is deleted.
     */
    public final void deleteMissing(List list) {
        AppDatabase appDatabase = this.__db;
        // Checked before compiling and opening the transaction, so a call made inside a suspending
        // transaction fails before anything is written.
        appDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM pets_table WHERE petId NOT IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SqlStatement compileStatement = appDatabase.compileStatement(builder.toString());
        // Bind positions start at 1, as SQLite parameters do.
        int i = 1;
        // Each element is cast to String; a non-String id throws ClassCastException before the
        // delete runs.
        for (String str : (List<String>) list) {
            compileStatement.bindString(i, str);
            i++;
        }
        // The delete commits only if setTransactionSuccessful is reached; if execution throws,
        // endTransaction leaves the rows in place.
        appDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Reads all pets in cursor order. createdAt and updatedAt become null when the column is SQL
     * NULL, while profile and tags always pass through their converters.
     */
    public final ArrayList loadPets() {
        // The query has no placeholders, so the statement is acquired with zero arguments.
        QueryStatement statement = QueryStatement.acquire(0, "SELECT * FROM pets_table");
        AppDatabase appDatabase = this.__db;
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(appDatabase, statement);
        try {
            int petIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int profileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            // Sized to the row count; an empty table returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new PsModelPet(cursor.getString(petIdIndex), cursor.getString(groupIdIndex), this.__psPetProfileDataConverter.toPetPetProfile(cursor.getString(profileIndex)), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex), this.__psPetTagListConverter.toPetTag(cursor.getString(tagsIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The statement is released together with the cursor here. The Callable query classes
            // instead keep their statement until finalize.
            statement.release();
        }
    }

    /**
     * Inserts the whole list in one transaction, so if an insert fails, none of the list is
     * committed.
     */
    public final void savePets(List list) {
        AppDatabase appDatabase = this.__db;
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            this.__insertAdapterOfPsModelPet.insert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }
}
