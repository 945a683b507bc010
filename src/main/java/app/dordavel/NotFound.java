/*
 * SearchError naming the pet that was not found. Equality and hashing use only petName, so two
 * instances with the same name are interchangeable. SearchingForCollar.withError accepts this type
 * as its error.
 */
package app.dordavel;

import app.util.PetUtils;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class NotFound implements SearchError {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof NotFound)) {
			return false;
		}
		NotFound _this = (NotFound)this;
		String petName = ((NotFound)other).petName;
		if (!Checks.areEqual(_this.petName, petName)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Throws if petName is null, so callers should pass a name.
		int hc = petName.hashCode();
		return hc;
	}

	@NotNull
	@Override
	public final String toString() {
		return PetUtils.appendField(new StringBuilder("NotFound(petName="), petName, ")");
	}

	public NotFound(String petName) {
		super();
		this.petName = petName;
	}

	public final String petName;
}
