/*
 * Builds a lookup table from each PsProductType ordinal to a case number from 1 to 11, in the same
 * order as the cases of DashboardIntentFactory. The table is filled once when the class loads and
 * is shared through the static WhenMappings field.
 */
package app.base2;

import net.rensatix.platform.data.models.PsProductType;

public abstract class ProductTypeSwitchMap
{
	public static final int[] WhenMappings;

	// Constants missing at runtime are skipped.
	static
	{
		// Sized to the enum's current length, so unlisted types keep the default 0; for example
		// BELNELIX maps to 1, while a type not listed below reads 0.
		int[] mapping = new int[PsProductType.values().length];
		try {
			mapping[PsProductType.BELNELIX.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.TORSAVO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.SELRETRA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.PELVETEC.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.FENBENO.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.PRISANO.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.GPSBASIC.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.GPSLTE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.GPSLTE_2_BASE.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.GPSLTE_COLLAR.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		WhenMappings = mapping;
	}
}
