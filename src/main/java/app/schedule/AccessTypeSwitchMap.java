/*
 * Maps each PsCSDAccess ordinal to a switch case number: IN_ONLY to 1, OUT_ONLY to 2 and any other
 * constant to 0. If a constant is missing, its NoSuchFieldError is caught and its slot stays 0.
 */
package app.schedule;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;

public abstract class AccessTypeSwitchMap {
   public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDAccess;

   static {
      int[] map = new int[PsCSDAccess.values().length];
      try {
         map[PsCSDAccess.IN_ONLY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[PsCSDAccess.OUT_ONLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDAccess = map;
   }
}
