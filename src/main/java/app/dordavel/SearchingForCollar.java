/*
 * FenceState for searching for a collar, with an optional SearchError that is null until one is
 * attached. withError produces a copy carrying a NotFound. Equality and hashing cover both fields.
 */
package app.dordavel;

import net.rensatix.platform.data.models.lte.PsLteCollar;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class SearchingForCollar implements FenceState {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SearchingForCollar)) {
			return false;
		}
		SearchingForCollar _this = (SearchingForCollar)this;
		PsLteCollar collar = ((SearchingForCollar)other).collar;
		if (!Checks.areEqual(_this.collar, collar)) {
			return false;
		}
		if (!Checks.areEqual(error, ((SearchingForCollar)other).error)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hc = collar.hashCode();
		hc = hc * 31;
		// A null error contributes 0, so collar*31 is the whole hash when there is no error.
		int eh = (error != null)
			? error.hashCode()
			: 0;
		hc = hc + eh;
		return hc;
	}

	@NotNull
	@Override
	public final String toString() {
		return "SearchingForCollar(collar=" + collar + ", error=" + error + ")";
	}

	public SearchingForCollar(PsLteCollar collar) {
		super();
		this.collar = collar;
		// The single-argument form always starts with no error.
		error = null;
	}

	public SearchingForCollar(PsLteCollar collar, SearchError error) {
		super();
		this.collar = collar;
		this.error = error;
	}

	public final PsLteCollar collar;

	public final SearchError error;

	/**
	 * Keeps the collar and replaces any earlier error, so the most recent NotFound wins.
	 */
	public static SearchingForCollar withError(@NotNull final SearchingForCollar searching, NotFound error) {
		return new SearchingForCollar(searching.collar, error);
	}
}
