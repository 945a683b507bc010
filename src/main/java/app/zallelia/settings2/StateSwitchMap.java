package app.zallelia.settings2;

import app.viewmodel2.LoadStatus;

/** Maps {@link LoadStatus} constants to switch case numbers. */
public abstract class StateSwitchMap {
   public static final int[] $SwitchMap$app$state$ToggleState;

   static {
      // Ordinals left unmapped stay 0, which matches no case.
      int[] ordinals = new int[LoadStatus.values().length];
      // Each lookup is guarded so a constant missing from LoadStatus leaves its slot 0 instead of
      // failing class loading.
      try {
         ordinals[LoadStatus.Disabled.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LoadStatus.Enabled.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LoadStatus.Loading.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LoadStatus.Error.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$state$ToggleState = ordinals;
   }
}
