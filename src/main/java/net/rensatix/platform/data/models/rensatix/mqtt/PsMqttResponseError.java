/*
 * Holds the error code and message of an MQTT response. Gson fills the fields from the JSON names
 * "code" and "msg", and Parcelable lets the object travel between Android components.
 * writeToParcel and the Creator must use the same order, code then msg.
 */
package net.rensatix.platform.data.models.rensatix.mqtt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PsMqttResponseError implements Parcelable {

    @SerializedName("code")
    private final String code;

    @SerializedName("msg")
    private final String msg;

    /**
     * Both values must be non-null, or the Kotlin checks throw.
     */
    public PsMqttResponseError(String code, String msg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.msg);
    }

    public static final class Creator implements Parcelable.Creator<PsMqttResponseError> {
        @Override // android.os.Parcelable.Creator
        public final PsMqttResponseError createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the two strings back in the order they were written. A null string from the
            // parcel would fail the constructor's non-null check.
            return new PsMqttResponseError(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PsMqttResponseError[] newArray(int i) {
            return new PsMqttResponseError[i];
        }
    }

    public static final Parcelable.Creator<PsMqttResponseError> CREATOR = new Creator();
}
