package app.lte.dashboard2;

import home.CollarMenuAction;
import home.RequiredSetting;
import home.TourStep;
import app.permissions.PermissionStatus;

import net.rensatix.platform.data.models.lte.PsCollarState;

// Ordinal-to-case tables for switches over these enums.
public abstract class CollarStateSwitchMap {
   public static final int[] $SwitchMap$permissions$PermissionStatus;
   public static final int[] $SwitchMap$home$CollarMenuAction;
   public static final int[] $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status;
   public static final int[] $SwitchMap$home$RequiredSetting;
   public static final int[] $SwitchMap$home$TourStep;

   static {
      // Case numbers are per table, start at 1, and 0 means no case. TourStep has its own table
      // here with different numbers (LOCATION is 4 here, 1 in GuidedTourSwitchMap), so the two
      // tables must not be swapped.
      int[] permissionStatuses = new int[PermissionStatus.values().length];
      // Each constant sits in its own try, so one missing at run time (NoSuchFieldError) leaves
      // only its slot at 0.
      try {
         permissionStatuses[PermissionStatus.GRANTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         permissionStatuses[PermissionStatus.DENIED_PERMANENTLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         permissionStatuses[PermissionStatus.DENIED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         permissionStatuses[PermissionStatus.NOT_GRANTED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$permissions$PermissionStatus = permissionStatuses;
      int[] menuActions = new int[CollarMenuAction.values().length];
      try {
         menuActions[CollarMenuAction.DeactivateLdm.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         menuActions[CollarMenuAction.GetDirections.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$CollarMenuAction = menuActions;
      // Sized by values().length so every ordinal has a slot, and lookups are by ordinal rather
      // than by declaration position.
      int[] activatedStatuses = new int[PsCollarState.Activated.Status.values().length];
      try {
         activatedStatuses[PsCollarState.Activated.Status.FenceError.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         activatedStatuses[PsCollarState.Activated.Status.FindingLocation.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status = activatedStatuses;
      int[] requiredSettings = new int[RequiredSetting.values().length];
      try {
         requiredSettings[RequiredSetting.BLUETOOTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         requiredSettings[RequiredSetting.LOCATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$RequiredSetting = requiredSettings;
      int[] tourSteps = new int[TourStep.values().length];
      try {
         tourSteps[TourStep.FENCES_COMPLETE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.NONE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.INIT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.LOCATION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.PETS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.PET_SPECIFIC.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[TourStep.FENCES.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$TourStep = tourSteps;
   }
}
