/*
 * Runs one batch job on lte_collar inside a transaction. Kind 0 hands the list to the DAO's
 * insertion adapter, and any other kind deletes the rows whose thingName is in the list. call runs
 * the job and returns null.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.room.AppDatabase;
import androidx.room.util.StringUtil;
import sqlite.SqlStatement;

public final class LteCollarBatchTask implements Callable {
   public final int kind;
   public final LteCollarDaoImpl dao;
   public final List thingNames;

   public LteCollarBatchTask(LteCollarDaoImpl dao, ArrayList thingNames, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.thingNames = thingNames;
   }

   public final void execute() {
      switch(kind) {
         case 0: {
            LteCollarDaoImpl collarDao = dao;
            AppDatabase database = collarDao.database;
            // setTransactionSuccessful is reached only if the insert returns normally, and
            // endTransaction runs in finally either way.
            database.beginTransaction();

            try {
               collarDao.insertionAdapter.insert(thingNames);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return;
         }
         default: {
            // For three names this builds DELETE FROM lte_collar where thingName in (?,?,?), with
            // one placeholder per list element.
            StringBuilder builder = new StringBuilder("DELETE FROM lte_collar where thingName in (");
            StringUtil.appendPlaceholders(builder, thingNames.size());
            String sql = builder.append(")").toString();
            SqlStatement statement = dao.database.compileStatement(sql);
            int index = 1;

            // Names are bound at positions 1, 2 and 3 in list order, matching the placeholders.
            for (String thingName : (List<String>) thingNames) {
               statement.bindString(index, thingName);
               index++;
            }

            AppDatabase database = dao.database;
            database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return;
         }
      }
   }

   @Override
   public final Object call() {
      switch(kind) {
         case 0:
            this.execute();
            return null;
         default:
            this.execute();
            return null;
      }
   }
}
