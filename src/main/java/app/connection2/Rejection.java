/*
 * Outcome with all three flags false, like Interruption, so only the class separates them.
 * Outcome's toString prints the class name and the cause.
 */
package app.connection2;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelCreator;

public final class Rejection extends Outcome {

	@Override
	public final Throwable getError() {
		return cause;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel out, int flags) {
		// Only the cause is parcelled, as a Serializable.
		out.writeSerializable(cause);
	}

	public final Throwable cause;

	public Rejection(Throwable cause) {
		super(false, false, false, cause);
		this.cause = cause;
	}

	/**
	 * The Parcelable.Creator implementation.
	 */
	public static final Creator<Rejection> CREATOR = new ParcelCreator(27);
}
