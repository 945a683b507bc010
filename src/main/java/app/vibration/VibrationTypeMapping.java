/*
 * Maps each VibrationType ordinal to a 1-based case number for switch dispatch; for example, ERROR
 * at ordinal 2 maps to 3.
 */
package app.vibration;

public abstract class VibrationTypeMapping {
   public static final int[] $SwitchMap$app$vibration$VibrationType;

   static {
      int[] map = new int[VibrationType.values().length];
      try {
         map[VibrationType.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[VibrationType.WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[VibrationType.ERROR.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[VibrationType.GRAB.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$vibration$VibrationType = map;
   }
}
