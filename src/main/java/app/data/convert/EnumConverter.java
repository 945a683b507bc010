package app.data.convert;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;

/**
 * Column converter for the door mode of a schedule event: stored by constant name. The int is
 * the decompiled converter slot and picks nothing.
 */
public final class EnumConverter {
    public final int slot;

    public EnumConverter(int slot) {
        this.slot = slot;
    }

    public final PsCSDDoorMode toDoorMode(String value) {
        return value == null ? null : PsCSDDoorMode.valueOf(value);
    }

    public final String fromDoorMode(PsCSDDoorMode mode) {
        return mode == null ? null : mode.name();
    }
}
