package app.work;

import app.data.dao.CsdDoorModeDaoHolder;

import app.db.room.AppDatabase;

import app.util3.PlaceholderBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class PetsBreedDao implements CsdDoorModeDaoHolder {
    public final InsertionAdapter insertionAdapter;
    public final AppDatabase database;

    /**
     * classId 1 selects adapter kind 21, any other value kind 3.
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

    /**
     * Deletes every row whose id is not in ids. The placeholder count equals ids.size(), and ids
     * are bound from index 1 in list order.
     */
    public final void a(ArrayList ids) {
        AppDatabase database = this.database;
        database.b();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("DELETE FROM pets_breed_table WHERE id NOT IN (");
        PlaceholderBuilder.a(ids.size(), stringbuilder);
        stringbuilder.append(")");
        sqlite.SqlStatement sqlstatement = database.e(stringbuilder.toString());
        Iterator iterator = ids.iterator();
        int bindIndex = 1;

        do {
            if(!iterator.hasNext()) {
                // The statement runs only after every id is bound, inside a transaction.
                database.c();
                try {
                    sqlstatement.executeUpdateDelete();
                    database.p();
                } finally {
                    database.l();
                }
                return;
            }

            Integer integer = (Integer) iterator.next();
            sqlstatement.bindLong(bindIndex, integer.intValue());
            ++bindIndex;
        } while(true);
    }
}
