/*
 * Outcome with only the expired flag set, holding a throwable that getError returns and Outcome's
 * toString prints.
 */
package app.connection2;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelCreator;

public final class Expiry extends Outcome {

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
		// The parcel holds only the cause, written as a Serializable.
		out.writeSerializable(cause);
	}

	public final Throwable cause;

	public Expiry(Throwable cause) {
		super(false, false, true, cause);
		this.cause = cause;
	}

	/**
	 * The Parcelable.Creator implementation.
	 */
	public static final Creator<Expiry> CREATOR = new ParcelCreator(26);
}
