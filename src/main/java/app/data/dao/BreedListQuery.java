/*
 * Runs a prepared breed query as a Callable against the breed DAO's database and maps each result
 * row to a PsModelPetBreed. Both kinds read the same three columns in the same way. call does the
 * work and leaves the statement open, and finalize releases it.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.room.QueryStatement;
import app.work.PetsBreedDao;
import app.db.util.CursorQueries;
import net.rensatix.platform.data.models.pet.PsModelPetBreed;

public final class BreedListQuery implements Callable {
    // Selects the query variant; both variants read the same breed columns.
    public final int kind;
    public final PetsBreedDao source;
    public final QueryStatement statement;

    public BreedListQuery(PetsBreedDao petsBreedDao, QueryStatement queryStatement, int i) {
        this.kind = i;
        this.source = petsBreedDao;
        this.statement = queryStatement;
    }

    /**
     * Opens a cursor and resolves the column indexes once before reading rows in order. If a
     * column is missing, the lookup throws before any row is read. An empty result gives an empty
     * list, not null.
     */
    public final ArrayList loadBreeds() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = CursorQueries.query(this.source.database, this.statement);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int speciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "species");
                    // The list is sized to the row count so it does not have to grow; for example,
                    // 3 rows give an initial capacity of 3.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String species = cursor.getString(speciesIndex);
                        list.add(new PsModelPetBreed(id, name, species));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when a column lookup
                    // or row read throws.
                    cursor.close();
                }
                return list;
            }
            // This branch is identical to kind 0, so any value other than 0 reads breeds the same
            // way.
            default: {
                Cursor cursor = CursorQueries.query(this.source.database, this.statement);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int speciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "species");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String species = cursor.getString(speciesIndex);
                        list.add(new PsModelPetBreed(id, name, species));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return loadBreeds();
            default:
                return loadBreeds();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
