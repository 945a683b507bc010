/*
 * Holds the JSON key names for door power data: adapter presence and final act.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDDoorPowerKt {

    private static final String FIELD_HAS_ADAPTER = "hasAdapter";

    private static final String FIELD_FINAL_ACT = "finalAct";
}
