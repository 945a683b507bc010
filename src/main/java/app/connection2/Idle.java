/*
 * Outcome with only the idle flag set and a null error, so Outcome's toString prints just "Idle".
 */
package app.connection2;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelCreator;

public final class Idle extends Outcome {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel out, int flags) {
		// Idle carries no cause, so a constant int is written instead.
		out.writeInt(1);
	}

	/**
	 * Construct an instance.
	 */
	public Idle() {
		super(true, false, false, null);
	}

	/**
	 * The Parcelable.Creator implementation.
	 */
	public static final Creator<Idle> CREATOR = new ParcelCreator(23);
}
