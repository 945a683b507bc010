/*
 * Holds two private string constants for basic GPS collar product types, one per generation
 * prefix.
 */
package net.rensatix.platform.data.models;

public final class PsCollarTypeKt {
    private static final String PRODUCT_TYPE_GPSBASIC_BL_COLLAR = "wirelessfence_2_gpsbasiccollar";
    private static final String PRODUCT_TYPE_GPSBASIC_COLLAR = "wirelessfence_1_gpsbasiccollar";
}
