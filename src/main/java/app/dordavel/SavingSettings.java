/*
 * Immutable FenceState for a collar, identified by MAC address, with an optional BLE device name
 * and a ScreenState for its save progress. Because every field is final, progress is recorded by
 * building a new instance through withScreenState rather than by changing this one. Equality
 * covers all four fields.
 */
package app.dordavel;

import net.rensatix.platform.data.models.lte.PsLteCollar;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class SavingSettings implements FenceState {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SavingSettings)) {
			return false;
		}
		SavingSettings _this = (SavingSettings)this;
		String macAddress = ((SavingSettings)other).macAddress;
		if (!Checks.areEqual(_this.macAddress, macAddress)) {
			return false;
		}
		if (!Checks.areEqual(bleDeviceName, ((SavingSettings)other).bleDeviceName)) {
			return false;
		}
		if (!Checks.areEqual(collar, ((SavingSettings)other).collar)) {
			return false;
		}
		if (!Checks.areEqual(screenState, ((SavingSettings)other).screenState)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// macAddress, collar and screenState are dereferenced and must be non-null. Only
		// bleDeviceName may be null, and it adds 0 when it is.
		int macAddressHash = macAddress.hashCode();
		int hc = macAddressHash * 31;
		String str = bleDeviceName;
		int namehc = (str != null) ? str.hashCode() : 0;
		hc = hc + namehc;
		hc = hc * 31;
		int ch = collar.hashCode();
		hc = ch + hc;
		hc = hc * 31;
		int sh = screenState.hashCode();
		// Result is ((mac*31 + name)*31 + collar)*31 + screen. For example, hashes 1, null, 2, 3
		// give ((31 + 0)*31 + 2)*31 + 3 = 29856.
		hc = sh + hc;
		return hc;
	}

	@NotNull
	@Override
	public final String toString() {
		return "SavingSettings(macAddress=" +
				macAddress +
				", " +
				"bleDeviceName=" +
				bleDeviceName +
				", " +
				"collar=" +
				collar +
				", " +
				"screenState=" +
				screenState +
				")";
	}

	public SavingSettings(
			@NotNull String macAddress,
			String bleDeviceName,
			@NotNull PsLteCollar collar,
			@NotNull ScreenState screenState
	) {
		super();
		this.macAddress = macAddress;
		this.bleDeviceName = bleDeviceName;
		this.collar = collar;
		this.screenState = screenState;
	}

	public final String macAddress;

	public final String bleDeviceName;

	public final PsLteCollar collar;

	public final ScreenState screenState;

	/**
	 * Copies the MAC address, device name and collar, and swaps in only the new screen state,
	 * leaving the original instance unchanged.
	 */
	public static SavingSettings withScreenState(@NotNull final SavingSettings searching, @NotNull ScreenState petSearch ) {
		return new SavingSettings(searching.macAddress, searching.bleDeviceName, searching.collar, petSearch );
	}
}
