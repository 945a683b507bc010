/*
 * ScreenState recording that settings were saved, with an enabled flag and a thing name. Equality
 * and hashing cover both values. It can be supplied to SavingSettings.withScreenState as the new
 * screen state.
 */
package app.dordavel;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class SettingsSaved implements ScreenState {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SettingsSaved)) {
			return false;
		}
		SettingsSaved _this = (SettingsSaved)this;
		boolean enabled = ((SettingsSaved)other).enabled;
		if (_this.enabled != enabled) {
			return false;
		}
		if (!Checks.areEqual(thingName, ((SettingsSaved)other).thingName)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int enabledHash = enabled
			? 1231
			: 1237;

		int hc = enabledHash * 31;
		int tnh = thingName.hashCode();
		// For example, with enabled true the hash is 38161 plus thingName's hash. thingName must
		// be non-null.
		hc = hc + tnh;
		return hc;
	}

	@NotNull
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("SettingsSaved(enabled=").append(enabled)
			.append(", thingName=").append(thingName).append(")");
		return sb.toString();
	}

	public SettingsSaved(boolean enabled, @NotNull String thingName) {
		super();
		this.enabled = enabled;
		this.thingName = thingName;
	}

	public final boolean enabled;

	public final String thingName;
}
