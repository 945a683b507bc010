package net.rensatix.platform.data.models;

import n8.b_2;

/**
 * Each annotated constant's value matches its annotation string; BELNELIX's value is
 * "belnelix2". UNKNOWN carries no annotation.
 */
public enum PsProductType {
    @b_2("belnelix2")
    BELNELIX("belnelix2"),

    @b_2("selretra")
    SELRETRA("selretra"),

    @b_2("pelvetec")
    PELVETEC("pelvetec"),

    @b_2("fenbeno")
    FENBENO("fenbeno"),

    @b_2("prisano")
    PRISANO("prisano"),

    @b_2("wirelessfence")
    WIRELESSFENCE("wirelessfence"),

    UNKNOWN("unknown");

    private final String value;

    PsProductType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
