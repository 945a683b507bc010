/*
 * Parcelable wrapper around one PsGetAccount, the data field of an account response.
 */
package net.rensatix.platform.data.models.rensatix;

import android.os.Parcel;
import android.os.Parcelable;

public final class PsGetAccountResponse implements Parcelable {
    public static final Parcelable.Creator<PsGetAccountResponse> CREATOR = new Creator();
    private final PsGetAccount data;

    public static final class Creator implements Parcelable.Creator<PsGetAccountResponse> {
        @Override
        public PsGetAccountResponse createFromParcel(Parcel parcel) {
            // The wrapper adds no marker of its own, so the parcel holds exactly the account's
            // data and is read straight back through PsGetAccount.CREATOR.
            return new PsGetAccountResponse(PsGetAccount.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PsGetAccountResponse[] newArray(int size) {
            return new PsGetAccountResponse[size];
        }
    }

    public PsGetAccountResponse(PsGetAccount data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final PsGetAccount getData() {
        return this.data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Delegates to the account, so data must be non-null when writing.
        this.data.writeToParcel(out, flags);
    }
}
