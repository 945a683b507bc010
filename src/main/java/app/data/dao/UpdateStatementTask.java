/*
 * Runs one of two shared statements of a GpsbPetCollarDaoImpl as a Callable. Kind 0 selects the
 * owner's deleteQuery and any other value its updateQuery; both branches bind the int value at 1
 * and the three strings at 2 to 4, then execute inside a transaction. The borrowed statement is
 * released in a finally block, so a failing write still returns it for reuse.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;
import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class UpdateStatementTask implements Callable {
   // 0 runs the owner's delete query, anything else its update query
   public final int kind;
   public final GpsbPetCollarDaoImpl owner;
   /**
    * Bound as a long at index 1 for either query.
    */
   public final int value;
   public final String firstString;
   public final String secondString;
   public final String thirdString;

   public UpdateStatementTask(GpsbPetCollarDaoImpl owner, int value, String firstString, String secondString, String thirdString, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
      this.firstString = firstString;
      this.secondString = secondString;
      this.thirdString = thirdString;
   }

   public final void runStatement() {
      String third = this.thirdString;
      String second = this.secondString;
      String first = this.firstString;
      int number = this.value;
      GpsbPetCollarDaoImpl dao = this.owner;
      switch(this.kind) {
      // Both queries receive four arguments in this order, so their placeholders have to line up
      // with value, first, second and third.
      case 0: {
         SharedSqliteStatement query = dao.deleteQuery;
         AppDatabase database = dao.database;
         SqlStatement statement = query.acquire();
         statement.bindLong(1, (long)number);
         statement.bindValue(2, first);
         statement.bindValue(3, second);
         statement.bindValue(4, third);
         try {
            // A throw before setTransactionSuccessful makes endTransaction roll back.
            database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            query.release(statement);
         }
         return;
      }
      default: {
         SharedSqliteStatement query = dao.updateQuery;
         AppDatabase database = dao.database;
         SqlStatement statement = query.acquire();
         statement.bindLong(1, (long)number);
         statement.bindValue(2, first);
         statement.bindValue(3, second);
         statement.bindValue(4, third);
         try {
            database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            query.release(statement);
         }
         return;
      }
      }
   }

   /**
    * Runs the chosen statement and returns null whatever the kind.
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
