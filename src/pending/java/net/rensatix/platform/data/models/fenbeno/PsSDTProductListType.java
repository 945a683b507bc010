package net.rensatix.platform.data.models.fenbeno;

import l5.a_2;

/**
 * Parameterized on the single product because each array element is deserialized on its own.
 */
public final class PsSDTProductListType extends a_2<PsSDTProduct> {
}
