package net.rensatix.platform.data.models.fenbeno;

import l5.a_2;

/**
 * Subclass whose getType() supplies the Type passed to PsSDTProductKt.deserialize.
 */
public final class PsSDTProductType extends a_2<PsSDTProduct> {
}
