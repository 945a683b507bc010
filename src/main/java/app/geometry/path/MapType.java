/*
 * Two map display types. Each carries an integer code that MapTypeCompanion uses for lookup, and a
 * lowercase identifier derived from its name.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CommonUtils;

import java.util.Locale;

public enum MapType {
	ROADMAP(1),
	SATELLITE(2);

	private static final kotlin.enums.EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
	public static final MapTypeCompanion Companion = new MapTypeCompanion();
	private final int value;

	MapType(int value) {
		this.value = value;
	}

	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}

	public final String getTypeId() {
		// Locale.ROOT keeps the result independent of the device locale; SATELLITE gives
		// "satellite".
		String lowerCase = name().toLowerCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
		return lowerCase;
	}

	public final int getValue() {
		return this.value;
	}
}
