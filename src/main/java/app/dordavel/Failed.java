/*
 * ScreenState naming the pet whose operation failed. Equality and hashing depend only on petName,
 * and toString labels it "Error" rather than the class name.
 */
package app.dordavel;

import app.util.PetUtils;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class Failed implements ScreenState {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Failed)) {
			return false;
		}
		Failed _this = (Failed)this;
		String petName = ((Failed)other).petName;
		if (!Checks.areEqual(_this.petName, petName)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// petName is dereferenced here, so hashing needs a non-null name even though the
		// constructor does not enforce it.
		int hc = petName.hashCode();
		return hc;
	}

	@NotNull
	@Override
	public final String toString() {
		return PetUtils.appendField(new StringBuilder("Error(petName="), petName, ")");
	}

	public Failed(String petName) {
		super();
		this.petName = petName;
	}

	public final String petName;
}
