/*
 * Builds, once at class initialisation, five lookup tables that turn an enum constant's ordinal
 * into a case number for switches over permission status, map action, activated collar status,
 * required permission and dashboard tour step. Each table is sized by its enum's values(), so
 * every ordinal indexes inside it. Each table is filled in its own block before it is stored in
 * its final static field. The sixth field shares the tour-step table instead of holding its own.
 */
package app.lte.dashboard2;

import app.lte.fence.MapAction;
import app.lte.fence.RequiredPermission;
import app.lte.fence.DashboardStep;
import app.permissions.PermissionStatus;

import net.rensatix.platform.data.models.lte.PsCollarState;

// Ordinal-to-case tables for switches over these enums.
public abstract class CollarStateSwitchMap {
   /**
    * The final modifier fixes only the reference; the entries stay writable, and a write would
    * change every switch reading this table. Example: GRANTED reads 1 and NOT_GRANTED reads 4.
    */
   public static final int[] $SwitchMap$permissions$PermissionStatus;
   public static final int[] $SwitchMap$home$MapAction;
   public static final int[] $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status;
   public static final int[] $SwitchMap$home$RequiredPermission;
   public static final int[] $SwitchMap$home$DashboardStep;
   /** The tour steps' table under the name the tour container behaviour reads (the same array). */
   public static final int[] $SwitchMap$fence$DashboardStep;

   static {
      // Case numbers are per table, start at 1, and 0 means no case. DashboardStep has its own table
      // here with different numbers (LOCATION is 4 here, 1 in GuidedTourSwitchMap), so the two
      // tables must not be swapped.
      int[] permissionStatuses = new int[PermissionStatus.values().length];
      // Each assignment has its own try, so a constant absent from the enum at run time throws
      // NoSuchFieldError for its own slot only; that slot stays 0 and the remaining entries still
      // get filled.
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
      int[] menuActions = new int[MapAction.values().length];
      try {
         menuActions[MapAction.DeactivateLdm.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         menuActions[MapAction.GetDirections.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$MapAction = menuActions;
      // Only FenceError and FindingLocation get cases; every other Activated.Status ordinal reads
      // 0.
      int[] activatedStatuses = new int[PsCollarState.Activated.Status.values().length];
      try {
         activatedStatuses[PsCollarState.Activated.Status.FenceError.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         activatedStatuses[PsCollarState.Activated.Status.FindingLocation.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status = activatedStatuses;
      int[] requiredSettings = new int[RequiredPermission.values().length];
      try {
         requiredSettings[RequiredPermission.BLUETOOTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         requiredSettings[RequiredPermission.LOCATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$RequiredPermission = requiredSettings;
      // Seven steps are numbered here, from FENCES_COMPLETE as 1 to FENCES as 7; any other
      // DashboardStep ordinal reads 0.
      int[] tourSteps = new int[DashboardStep.values().length];
      try {
         tourSteps[DashboardStep.FENCES_COMPLETE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.NONE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.INIT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.LOCATION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.PETS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.PET_SPECIFIC.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         tourSteps[DashboardStep.FENCES.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$home$DashboardStep = tourSteps;
      // Both fields now name one array, so a lookup through either gives the same number (PETS
      // gives 5 through both), and a write through one is seen through the other.
      $SwitchMap$fence$DashboardStep = tourSteps;
   }
}
