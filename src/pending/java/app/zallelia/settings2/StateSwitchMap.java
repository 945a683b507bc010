package app.zallelia.settings2;

import app.state.ToggleState;

/** Maps {@link ToggleState} constants to switch case numbers. */
public abstract class StateSwitchMap {
   public static final int[] $SwitchMap$app$state$ToggleState;

   static {
      // Ordinals left unmapped stay 0, which matches no case.
      int[] ordinals = new int[ToggleState.values().length];
      // Each lookup is guarded so a constant missing from ToggleState leaves its slot 0 instead of
      // failing class loading.
      try {
         ordinals[ToggleState.Disabled.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ToggleState.Enabled.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ToggleState.Loading.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ToggleState.Error.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$state$ToggleState = ordinals;
   }
}
