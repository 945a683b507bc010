/*
 * Outcome with all three flags false, like Rejection, so the two are told apart only by class.
 * Outcome's toString shows the class name.
 */
package app.connection2;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelCreator;

public final class Interruption extends Outcome {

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

	public Interruption(Throwable cause) {
		super(false, false, false, cause);
		this.cause = cause;
	}

	/**
	 * The Parcelable.Creator implementation.
	 */
	public static final Creator<Interruption> CREATOR = new ParcelCreator(25);
}
