/*
 * Builds two ordinal-to-case tables at class initialisation: one over SettingsState for the
 * permission prompt, and one that gives case numbers to four tour steps.
 */
package app.lte.dashboard2;

import app.lte.fence.DashboardStep;
import app.permissions.SettingsState;

// Ordinal-to-case tables for switches over these enums.
public abstract class GuidedTourSwitchMap {
   /**
    * Indexed by SettingsState ordinals: INITIAL_DENIED reads 1, VISITED_SETTINGS reads 2, and any
    * other state reads 0.
    */
   public static final int[] $SwitchMap$permissions$PermissionPromptState;
   public static final int[] $SwitchMap$home$DashboardStep;

   static {
      int[] promptStates = new int[SettingsState.values().length];
      try {
         promptStates[SettingsState.INITIAL_DENIED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         promptStates[SettingsState.VISITED_SETTINGS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$permissions$PermissionPromptState = promptStates;
      // Only LOCATION, PETS, PET_SPECIFIC and FENCES get cases, numbered 1 to 4 in that order; a
      // step such as INIT reads 0 and matches no case.
      int[] tourSteps = new int[DashboardStep.values().length];
      try {
         tourSteps[DashboardStep.LOCATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.PETS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.PET_SPECIFIC.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.FENCES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$DashboardStep = tourSteps;
   }
}
