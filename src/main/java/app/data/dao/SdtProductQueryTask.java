/*
 * Runs a query statement supplied by the caller and maps the rows to PsSDTProduct objects, as a
 * Callable whose kind picks the result shape. Kind 0 returns a list of all rows, and kind 1
 * returns the first row or throws EmptyResultException. Any other kind returns the first row or
 * null. The cursor is closed before each method returns, while the statement is released only from
 * finalize, so the task holds its statement for its whole lifetime.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.error.EmptyResultException;
import app.work.ProductDao;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;

public final class SdtProductQueryTask implements Callable {
   /**
    * 0 means a list, 1 means a single row is required, and any other value means a single row is
    * optional. The same value steers call, querySingle and finalize.
    */
   public final int kind;
   /**
    * Only its database field is used, as the target for CursorQueries.query.
    */
   public final ProductDao dbHolder;
   /**
    * This class never binds arguments to the statement; it only runs it and later releases it.
    */
   public final QueryStatement statement;

   public SdtProductQueryTask(ProductDao dbHolder, QueryStatement statement, int kind) {
      this.kind = kind;
      this.dbHolder = dbHolder;
      this.statement = statement;
   }

   /**
    * The result type depends on kind: an ArrayList for 0, and a PsSDTProduct or null for every
    * other kind.
    */
   @Override
   public final Object call() {
      switch(kind) {
         case 0:
            Cursor _cursor = CursorQueries.query(dbHolder.database, statement);
            try {
               // All thirteen indices are resolved before the loop. A missing column makes
               // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
               int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
               int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
               int _cursorIndexOfLastReportedBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedBatteryLevel");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfLastSeenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenOn");
               int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
               int _cursorIndexOfIsOrientationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrientationLeft");
               int _cursorIndexOfButtonVibrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonVibrateActive");
               int _cursorIndexOfButtonToneActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonToneActive");
               int _cursorIndexOfPrimaryCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCorrection");
               int _cursorIndexOfStaticLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "staticLevel");
               int _cursorIndexOfButtonStaticActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonStaticActive");
               // Sized to the row count. Zero rows give an empty list, not an exception.
               ArrayList<PsSDTProduct> _result = new ArrayList<>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final String _tmpThingName;
                  _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                  final String _tmpMacAddress;
                  _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                  final int _tmpLastReportedBatteryLevel;
                  _tmpLastReportedBatteryLevel = _cursor.getInt(_cursorIndexOfLastReportedBatteryLevel);
                  // Boolean columns are stored as ints. deleted, isOrientationLeft and the three
                  // button flags read true for any non-zero value, so 1 is true and 0 is false.
                  final boolean _tmpDeleted;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                  _tmpDeleted = _tmp != 0;
                  final String _tmpUpdatedAt;
                  // updatedAt, lastSeenOn and friendlyName are read as strings with no null check.
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  final String _tmpLastSeenOn;
                  _tmpLastSeenOn = _cursor.getString(_cursorIndexOfLastSeenOn);
                  final String _tmpFriendlyName;
                  _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                  final boolean _tmpIsOrientationLeft;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrientationLeft);
                  _tmpIsOrientationLeft = _tmp_1 != 0;
                  final boolean _tmpButtonVibrateActive;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfButtonVibrateActive);
                  _tmpButtonVibrateActive = _tmp_2 != 0;
                  final boolean _tmpButtonToneActive;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfButtonToneActive);
                  _tmpButtonToneActive = _tmp_3 != 0;
                  final int _tmpPrimaryCorrection;
                  _tmpPrimaryCorrection = _cursor.getInt(_cursorIndexOfPrimaryCorrection);
                  final int _tmpStaticLevel;
                  _tmpStaticLevel = _cursor.getInt(_cursorIndexOfStaticLevel);
                  final boolean _tmpButtonStaticActive;
                  final int _tmp_4;
                  _tmp_4 = _cursor.getInt(_cursorIndexOfButtonStaticActive);
                  _tmpButtonStaticActive = _tmp_4 != 0;
                  // Passes thirteen arguments in column order; the list keeps the cursor's row
                  // order.
                  _result.add(new PsSDTProduct(_tmpThingName, _tmpMacAddress, _tmpLastReportedBatteryLevel, _tmpDeleted, _tmpUpdatedAt, _tmpLastSeenOn, _tmpFriendlyName, _tmpIsOrientationLeft, _tmpButtonVibrateActive, _tmpButtonToneActive, _tmpPrimaryCorrection, _tmpStaticLevel, _tmpButtonStaticActive));
               }
               return _result;
            } finally {
               // Only the cursor is closed here; the statement stays held until finalize.
               _cursor.close();
            }
         // Kind 1 and every unknown kind share this path. querySingle then splits them: kind 1
         // throws on an empty result, and the others return null.
         case 1:
         default:
            return this.querySingle();
      }
   }

   @Override
   public final void finalize() {
      switch(this.kind) {
         case 0:
            this.statement.release();
            return;
         case 1:
            this.statement.release();
            return;
         default:
            this.statement.release();
      }
   }

   /**
    * Reads at most the first row: moveToFirst positions on it and any further rows are ignored, so
    * a query matching two products yields the first one.
    */
   public final PsSDTProduct querySingle() {
      PsSDTProduct _result = null;
      switch(this.kind) {
         // Kind 1 treats an empty result as an error.
         case 1: {
            Cursor _cursor = CursorQueries.query(this.dbHolder.database, this.statement);
            try {
               int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
               int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
               int _cursorIndexOfLastReportedBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedBatteryLevel");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfLastSeenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenOn");
               int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
               int _cursorIndexOfIsOrientationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrientationLeft");
               int _cursorIndexOfButtonVibrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonVibrateActive");
               int _cursorIndexOfButtonToneActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonToneActive");
               int _cursorIndexOfPrimaryCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCorrection");
               int _cursorIndexOfStaticLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "staticLevel");
               int _cursorIndexOfButtonStaticActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonStaticActive");
               // With zero rows, moveToFirst returns false, _result stays null, and the check
               // below fires.
               if (_cursor.moveToFirst()) {
                  String _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                  String _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                  int _tmpLastReportedBatteryLevel = _cursor.getInt(_cursorIndexOfLastReportedBatteryLevel);
                  boolean _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                  String _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  String _tmpLastSeenOn = _cursor.getString(_cursorIndexOfLastSeenOn);
                  String _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                  boolean _tmpIsOrientationLeft = _cursor.getInt(_cursorIndexOfIsOrientationLeft) != 0;
                  boolean _tmpButtonVibrateActive = _cursor.getInt(_cursorIndexOfButtonVibrateActive) != 0;
                  boolean _tmpButtonToneActive = _cursor.getInt(_cursorIndexOfButtonToneActive) != 0;
                  int _tmpPrimaryCorrection = _cursor.getInt(_cursorIndexOfPrimaryCorrection);
                  int _tmpStaticLevel = _cursor.getInt(_cursorIndexOfStaticLevel);
                  boolean _tmpButtonStaticActive = _cursor.getInt(_cursorIndexOfButtonStaticActive) != 0;
                  _result = new PsSDTProduct(_tmpThingName, _tmpMacAddress, _tmpLastReportedBatteryLevel, _tmpDeleted, _tmpUpdatedAt, _tmpLastSeenOn, _tmpFriendlyName, _tmpIsOrientationLeft, _tmpButtonVibrateActive, _tmpButtonToneActive, _tmpPrimaryCorrection, _tmpStaticLevel, _tmpButtonStaticActive);
               }
               // The message carries the statement's SQL text, so the failing query shows in the
               // exception.
               if (_result == null) {
                  throw new EmptyResultException("Query returned empty result set: ".concat(this.statement.getSql()));
               }
            } finally {
               _cursor.close();
            }
            return _result;
         }
         // Uses the same mapping as kind 1, but an empty result simply returns null. For example,
         // a thing name with no row gives null here and an EmptyResultException under kind 1.
         default: {
            Cursor _cursor = CursorQueries.query(this.dbHolder.database, this.statement);
            try {
               int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
               int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
               int _cursorIndexOfLastReportedBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedBatteryLevel");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfLastSeenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenOn");
               int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
               int _cursorIndexOfIsOrientationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrientationLeft");
               int _cursorIndexOfButtonVibrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonVibrateActive");
               int _cursorIndexOfButtonToneActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonToneActive");
               int _cursorIndexOfPrimaryCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCorrection");
               int _cursorIndexOfStaticLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "staticLevel");
               int _cursorIndexOfButtonStaticActive = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonStaticActive");
               if (_cursor.moveToFirst()) {
                  String _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                  String _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                  int _tmpLastReportedBatteryLevel = _cursor.getInt(_cursorIndexOfLastReportedBatteryLevel);
                  boolean _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                  String _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  String _tmpLastSeenOn = _cursor.getString(_cursorIndexOfLastSeenOn);
                  String _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                  boolean _tmpIsOrientationLeft = _cursor.getInt(_cursorIndexOfIsOrientationLeft) != 0;
                  boolean _tmpButtonVibrateActive = _cursor.getInt(_cursorIndexOfButtonVibrateActive) != 0;
                  boolean _tmpButtonToneActive = _cursor.getInt(_cursorIndexOfButtonToneActive) != 0;
                  int _tmpPrimaryCorrection = _cursor.getInt(_cursorIndexOfPrimaryCorrection);
                  int _tmpStaticLevel = _cursor.getInt(_cursorIndexOfStaticLevel);
                  boolean _tmpButtonStaticActive = _cursor.getInt(_cursorIndexOfButtonStaticActive) != 0;
                  _result = new PsSDTProduct(_tmpThingName, _tmpMacAddress, _tmpLastReportedBatteryLevel, _tmpDeleted, _tmpUpdatedAt, _tmpLastSeenOn, _tmpFriendlyName, _tmpIsOrientationLeft, _tmpButtonVibrateActive, _tmpButtonToneActive, _tmpPrimaryCorrection, _tmpStaticLevel, _tmpButtonStaticActive);
               }
            } finally {
               _cursor.close();
            }
            // Returned after the cursor is closed; it is null when there was no row.
            return _result;
         }
      }
   }
}
