/*
 * Pairs each schedule error with its numeric code, which getCode returns. getEntries returns one
 * list built from values() once, at class load.
 */
package app.schedule;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum ScheduleErrorCode {
   PETS_CONFLICTS(400),
   SCHEDULE_LIMIT_REACHED(422);

   private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries((Enum[])values());
   private final int code;

   private ScheduleErrorCode(int code) {
      this.code = code;
   }

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   public final int getCode() {
      return this.code;
   }
}
