/*
 * Builds two ordinal lookup tables once at class load: one numbering ten PsProductType constants
 * from 1 to 10, and one numbering the two RequiredPermission constants. A switch reads the table
 * at a constant's ordinal; an entry left at 0, for unlisted or absent constants, matches no case.
 */
package app.binding;

import app.dashboard2.RequiredPermission;
import net.rensatix.platform.data.models.PsProductType;

// Ordinal lookup tables for switches over PsProductType and PermissionType
public abstract class ProductAndModeSwitchMaps {
    /**
     * Case labels 1 to 10 by ordinal. This table maps PELVETEC and not TORSAVO, so its
     * numbering differs from SmartProductSwitchMap.
     */
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;
    /**
     * Indexed by RequiredPermission ordinals: BLUETOOTH maps to 1, LOCATION to 2, anything else to
     * 0.
     */
    public static final int[] $SwitchMap$app$permissions$PermissionType;

    static {
        int[] map = new int[PsProductType.values().length];
        // Each assignment sits in its own try, so a constant absent at run time leaves only its
        // own slot at 0 while the rest still fill.
        try {
            map[PsProductType.BELNELIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.SELRETRA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.PELVETEC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.FENBENO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.PRISANO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSBASIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_COLLAR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_2_BASE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = map;
        // Sized by RequiredPermission.values(), so every ordinal of that enum is in range.
        int[] permissionMap = new int[RequiredPermission.values().length];
        try {
            permissionMap[RequiredPermission.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionMap[RequiredPermission.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$permissions$PermissionType = permissionMap;
    }
}
