/*
 * Builds a table that turns each PsProductType ordinal into a fixed case number from 1 to 12, for
 * switch statements over product types. Each assignment sits in its own try, so a constant missing
 * from the runtime enum is skipped instead of failing class setup.
 */
package app.devices2;

import net.rensatix.platform.data.models.PsProductType;

/**
 * Ordinal lookup table used by switches over {@link PsProductType}.
 */
public abstract class ProductTypeMapping {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        // The table is sized to the runtime enum, so any ordinal not assigned below stays 0 and
        // matches no case.
        int[] types = new int[PsProductType.values().length];
        try {
            types[PsProductType.BELNELIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.TORSAVO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.FENBENO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.SELRETRA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.PELVETEC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.PRISANO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.GPSBASIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.GPSLTE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.GPSLTE_COLLAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.GPSLTE_2_BASE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            types[PsProductType.UNKNOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Example: GPSBASIC's ordinal maps to 7, so a switch over this table takes its case 7 for
        // that type.
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = types;
    }
}
