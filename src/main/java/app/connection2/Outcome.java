package app.connection2;

import android.os.Parcelable;

/**
 * Each subclass fixes these flags and sets at most one of idle, failed or expired.
 */
public abstract class Outcome implements Parcelable {

	public Throwable getError() {
		return error;
	}

	public Outcome(boolean idle, boolean failed, boolean expired, Throwable error) {
		this.idle = idle;
		this.failed = failed;
		this.expired = expired;
		this.error = error;
	}

	public final boolean idle;

	public final boolean failed;

	public final boolean expired;

	public final Throwable error;

	/** The status by name, as the debug screens show it, with its error if it has one. */
	@Override
	public String toString() {
		return getClass().getSimpleName() + (getError() != null ? "(" + getError() + ")" : "");
	}
}
