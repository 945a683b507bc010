/*
 * Immutable value holding the group, user, device and identity pool ids and an AWS region for the
 * MQTT connection. It takes part in equality and hashing and can be passed through a Parcel.
 * equals, hashCode and writeToParcel all visit the fields in the same order: groupId, userId,
 * deviceId, identityPoolId, region.
 */
package app.connection2;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.regions.Regions;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelCreator;
import checks.Checks;

/**
 * Describes the connection and credential options for accessing the MQTT.
 */
public final class MqttOptions implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MqttOptions)) {
			return false;
		}
		MqttOptions _this = (MqttOptions)this;
		String groupId = ((MqttOptions)other).groupId;
		if (!Checks.areEqual(_this.groupId, groupId)) {
			return false;
		}
		if (!Checks.areEqual(userId, ((MqttOptions)other).userId)) {
			return false;
		}
		if (!Checks.areEqual(deviceId, ((MqttOptions)other).deviceId)) {
			return false;
		}
		if (!Checks.areEqual(identityPoolId, ((MqttOptions)other).identityPoolId)) {
			return false;
		}
		// Regions is an enum, so comparing references is enough.
		if (region != ((MqttOptions)other).region) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Each field is dereferenced here, so all five must be non-null, as the constructor's
		// annotations require.
		int groupIdHash = groupId.hashCode();
		int hc = groupIdHash * 31;
		int uidHash = userId.hashCode();
		hc = (uidHash + hc) * 31;
		int didHash = deviceId.hashCode();
		hc = (didHash + hc) * 31;
		int ipIdHash = identityPoolId.hashCode();
		hc = (ipIdHash + hc) * 31;
		int rh = region.hashCode();
		// Result is (((groupId*31 + userId)*31 + deviceId)*31 + identityPoolId)*31 + region. For
		// example, hashes 1, 2, 3, 4, 5 give 1*31^4 + 2*31^3 + 3*31^2 + 4*31 + 5.
		hc = rh + hc;
		return hc;
	}

	/**
	 * Returns a summary of the fields within this instance.
	 */
	@NotNull
	@Override
	public final String toString() {
		return "PsMQTTOptions(groupId=" + groupId + ", userId=" + userId + ", deviceId=" + deviceId
				+ ", identityPoolId=" + identityPoolId + ", region=" + region + ")";
	}

	@Override
	public void writeToParcel(@NotNull Parcel out, int flags) {
		// The parcel layout is five strings in this order, so anything that reads it must follow
		// the same sequence.
		out.writeString(groupId);
		out.writeString(userId);
		out.writeString(deviceId);
		out.writeString(identityPoolId);
		// The region is stored as its enum constant name, not as its ordinal.
		out.writeString(region.name());
	}

	/**
	 * The Parcelable.Creator implementation.
	 */
	public static final Creator<MqttOptions> CREATOR = new ParcelCreator(28);

	/**
	 * Construct an instance.
	 */
	public MqttOptions(
			@NotNull String groupId,
			@NotNull String userId,
			@NotNull String deviceId,
			@NotNull String identityPoolId,
			@NotNull Regions region
	) {
		super();
		this.groupId = groupId;
		this.userId = userId;
		this.deviceId = deviceId;
		this.identityPoolId = identityPoolId;
		this.region = region;
	}

	public final String groupId;

	public final String userId;

	public final String deviceId;

	public final String identityPoolId;

	public final Regions region;
}
