/*
 * Data access for pets_breed_table: a bulk delete that keeps only the listed ids, and a species
 * lookup returned as observable data that the database's invalidation tracker refreshes. Both
 * operations work through the AppDatabase stored at construction.
 */
package app.work;

import app.data.dao.BreedListQuery;
import app.data.dao.CsdDoorModeDaoHolder;

import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;

import app.db.room.AppDatabase;

import app.util3.PlaceholderBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class PetsBreedDao implements CsdDoorModeDaoHolder {
    public final InsertionAdapter insertionAdapter;
    public final AppDatabase database;

    /**
     * classId 1 selects insertion-adapter code 21 and any other value selects code 3; the database
     * is stored the same way in both branches.
     */
    public PetsBreedDao(AppDatabase database, int classId) {
        if(classId != 1) {
            this.database = database;
            insertionAdapter = new InsertionAdapter(this, database, 3);
        } else {
            this.database = database;
            insertionAdapter = new InsertionAdapter(this, database, 21);
        }
    }

    public final void a(ArrayList ids) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("DELETE FROM pets_breed_table WHERE id NOT IN (");
        // Appends placeholders for ids.size() values, which the loop below binds from index 1. For
        // example, ids [5, 9] bind 5 at 1 and 9 at 2.
        PlaceholderBuilder.a(ids.size(), stringbuilder);
        stringbuilder.append(")");
        sqlite.SqlStatement sqlstatement = database.compileStatement(stringbuilder.toString());
        Iterator iterator = ids.iterator();
        int bindIndex = 1;

        // Every id is bound before the transaction opens, so only the single delete runs inside
        // it. endTransaction runs even if the delete throws.
        do {
            if(!iterator.hasNext()) {
                database.beginTransaction();
                try {
                    sqlstatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            }

            // A null element throws NullPointerException when it is unboxed.
            Integer integer = (Integer) iterator.next();
            sqlstatement.bindLong(bindIndex, integer.intValue());
            ++bindIndex;
        } while(true);
    }

    /**
     * The breeds of one species, read again whenever pets_breed_table changes.
     */
    public final DashboardLiveData getBreedsBySpecies(String species) {
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM pets_breed_table WHERE species = ?");
        // A null species is bound as SQL NULL, and species = NULL matches no row under SQL
        // comparison rules.
        if (species == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, species);
        }
        return this.database.invalidationTracker.createLiveData(new String[]{"pets_breed_table"}, new BreedListQuery(this, statement, 0));
    }
}
