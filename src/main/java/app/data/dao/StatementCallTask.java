/*
 * Wraps one collar database write as a Callable. Each constructor fixes kind and the type stored
 * in optionalValue: the GPSB one stores a String, the LTE one an Integer, and runStatement casts
 * back by kind. runStatement borrows the owner's shared statement, binds three values, executes
 * inside a transaction and releases the statement afterwards.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;
import statement.SharedSqliteStatement;

public final class StatementCallTask implements Callable {
   // 0 updates a GPSB pet collar status, 1 runs an LTE collar statement
   public final int kind;
   /**
    * Typed as Object because it holds either DAO; runStatement casts it according to kind.
    */
   public final Object owner;
   public final String firstString;
   public final String secondString;
   public final Object optionalValue;

   /**
    * The last argument is bound at index 3, after firstString and secondString.
    */
   public StatementCallTask(GpsbPetCollarDaoImpl owner, String firstString, String secondString, String optionalValue) {
      this.kind = 0;
      this.owner = owner;
      this.firstString = firstString;
      this.secondString = secondString;
      this.optionalValue = optionalValue;
   }

   /**
    * The Integer may be null; it is bound at index 1, ahead of the two strings.
    */
   public StatementCallTask(LteCollarDaoImpl owner, Integer optionalValue, String firstString, String secondString) {
      this.kind = 1;
      this.owner = owner;
      this.optionalValue = optionalValue;
      this.firstString = firstString;
      this.secondString = secondString;
   }

   public final void runStatement() {
      Object extra = this.optionalValue;
      String second = this.secondString;
      String first = this.firstString;
      Object target = this.owner;
      switch(this.kind) {
      case 0: {
         GpsbPetCollarDaoImpl collarDao = (GpsbPetCollarDaoImpl)target;
         SharedSqliteStatement query = collarDao.updateStatusQuery;
         SqlStatement statement = query.acquire();
         statement.bindValue(1, first);
         statement.bindValue(2, second);
         // The cast matches because only the GPSB constructor sets kind 0, and it stores a String.
         statement.bindValue(3, (String)extra);
         try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the write back; the outer finally still releases the statement
            // so the shared query can be acquired again.
            collarDao.database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               collarDao.database.setTransactionSuccessful();
            } finally {
               collarDao.database.endTransaction();
            }
         } finally {
            query.release(statement);
         }
         return;
      }
      default: {
         LteCollarDaoImpl lteDao = (LteCollarDaoImpl)target;
         SharedSqliteStatement query = lteDao.listOperation;
         SqlStatement statement = query.acquire();
         Integer number = (Integer)extra;
         // A null Integer becomes SQL NULL instead of being unboxed, which would throw
         // NullPointerException.
         if (number == null) {
            statement.bindNull(1);
         } else {
            statement.bindLong(1, (long)number.intValue());
         }

         statement.bindValue(2, first);
         statement.bindValue(3, second);
         try {
            lteDao.database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               lteDao.database.setTransactionSuccessful();
            } finally {
               lteDao.database.endTransaction();
            }
         } finally {
            query.release(statement);
         }
         return;
      }
      }
   }

   /**
    * Runs the statement and returns null, as there is no result to report.
    */
   @Override
   public final Object call() {
      switch(this.kind) {
      default:
         this.runStatement();
         return null;
      }
   }
}
