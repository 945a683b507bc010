/*
 * Carries the meta block of an MQTT response: message type, message version, trace id and cloud
 * creation time. Gson fills these from the annotated names, and the object passes between Android
 * components as a Parcelable. The parcel layout is string, int, string, string, and
 * createFromParcel must read it in that exact order.
 */
package net.rensatix.platform.data.models.rensatix.mqtt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PsMqttResponseMeta implements Parcelable {

    @SerializedName("messageType")
    private final String messageType;

    @SerializedName("messageVersion")
    private final int messageVersion;

    @SerializedName("traceId")
    private final String traceId;

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a time.
     */
    @SerializedName("createdByCloudAt")
    private final String createdByCloudAt;

    /**
     * messageType, traceId and createdByCloudAt must be non-null. messageVersion is an int and
     * needs no check.
     */
    public PsMqttResponseMeta(String messageType, int messageVersion, String traceId, String createdByCloudAt) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(traceId, "traceId");
        Intrinsics.checkNotNullParameter(createdByCloudAt, "createdByCloudAt");
        this.messageType = messageType;
        this.messageVersion = messageVersion;
        this.traceId = traceId;
        this.createdByCloudAt = createdByCloudAt;
    }

    public final String getCreatedByCloudAt() {
        return this.createdByCloudAt;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final int getMessageVersion() {
        return this.messageVersion;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The write order here defines the parcel layout that the Creator reads back.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.messageType);
        out.writeInt(this.messageVersion);
        out.writeString(this.traceId);
        out.writeString(this.createdByCloudAt);
    }

    public static final class Creator implements Parcelable.Creator<PsMqttResponseMeta> {
        @Override // android.os.Parcelable.Creator
        public final PsMqttResponseMeta createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which keeps these reads in write order.
            // Moving the readInt would shift every later field.
            return new PsMqttResponseMeta(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PsMqttResponseMeta[] newArray(int i) {
            return new PsMqttResponseMeta[i];
        }
    }

    public static final Parcelable.Creator<PsMqttResponseMeta> CREATOR = new Creator();
}
