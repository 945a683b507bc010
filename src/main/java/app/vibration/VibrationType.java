/*
 * The four haptic feedback kinds that vibrate accepts, with an entries list built once from
 * values().
 */
package app.vibration;

import app.util3.CommonUtils;

import kotlin.enums.EnumEntries;

public enum VibrationType {
   SUCCESS,
   WARNING,
   ERROR,
   GRAB;

   private static final EnumEntries entries =
           CommonUtils.createEnumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
