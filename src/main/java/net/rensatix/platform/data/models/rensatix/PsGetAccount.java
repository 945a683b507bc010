/*
 * Immutable account record with a nested UserData, both passable between Android components as
 * Parcelables. Each writeToParcel writes its fields in a fixed order, and the matching Creator
 * reads them back in that same order, so the two must change together. UserData is written inline
 * inside the account's parcel data with no marker of its own. The nullable first-name flag is
 * written as a presence int followed by a value int.
 */
package net.rensatix.platform.data.models.rensatix;

import android.os.Parcel;
import android.os.Parcelable;

public final class PsGetAccount implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PsGetAccount> CREATOR = new Creator();
    private final String createdAt;
    private final String createdBy;
    private final String email;
    private final String firstName;
    /**
     * Nullable, unlike the primitive receiveNotifications; null stays distinct from false through
     * parcelling.
     */
    private final Boolean firstNameRequestFlag;
    private final boolean receiveNotifications;
    private final String updateAt;
    private final String updatedBy;
    private final UserData userData;
    private final String userId;

    /**
     * Per-user settings nested in the account, parcelled as three strings and one int.
     */
    public static final class UserData implements Parcelable {
        public static final Parcelable.Creator<UserData> CREATOR = new Creator();
        private final String consentAgreed;
        private final String consentLocale;
        private final boolean receiveNotifications;
        private final String region;

        public static final class Creator implements Parcelable.Creator<UserData> {
            @Override
            public UserData createFromParcel(Parcel parcel) {
                // Arguments are evaluated left to right, so this reads consentAgreed,
                // consentLocale, the notification int and region, matching writeToParcel; any
                // nonzero int reads as true.
                return new UserData(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
            }

            @Override
            public UserData[] newArray(int size) {
                return new UserData[size];
            }
        }

        public UserData(String consentAgreed, String consentLocale, boolean receiveNotifications, String region) {
            this.consentAgreed = consentAgreed;
            this.consentLocale = consentLocale;
            this.receiveNotifications = receiveNotifications;
            this.region = region;
        }

        public final String getConsentAgreed() {
            return this.consentAgreed;
        }

        public final String getConsentLocale() {
            return this.consentLocale;
        }

        public final boolean getReceiveNotifications() {
            return this.receiveNotifications;
        }

        public final String getRegion() {
            return this.region;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.consentAgreed);
            out.writeString(this.consentLocale);
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            out.writeInt(this.receiveNotifications ? 1 : 0);
            out.writeString(this.region);
        }
    }

    public static final class Creator implements Parcelable.Creator<PsGetAccount> {
        @Override
        public PsGetAccount createFromParcel(Parcel parcel) {
            Boolean firstNameRequestFlag;
            String userId = parcel.readString();
            boolean receiveNotifications = false;
            // The int right after userId is the notification flag; any nonzero value means true.
            if (parcel.readInt() != 0) {
                receiveNotifications = true;
            }
            String updateAt = parcel.readString();
            String updatedBy = parcel.readString();
            String createdAt = parcel.readString();
            // UserData's four values sit here in the stream, right after createdAt, because
            // writeToParcel writes them inline at that point.
            UserData userData = UserData.CREATOR.createFromParcel(parcel);
            String email = parcel.readString();
            String createdBy = parcel.readString();
            String firstName = parcel.readString();
            // A leading 0 means the flag was null and no value int follows; otherwise the next int
            // holds the value, so 1,1 reads as TRUE and 1,0 as FALSE.
            if (parcel.readInt() == 0) {
                firstNameRequestFlag = null;
            } else {
                firstNameRequestFlag = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new PsGetAccount(userId, receiveNotifications, updateAt, updatedBy, createdAt, userData, email, createdBy, firstName, firstNameRequestFlag);
        }

        @Override
        public PsGetAccount[] newArray(int size) {
            return new PsGetAccount[size];
        }
    }

    /**
     * Argument order follows the parcel order, not the field declaration order.
     */
    public PsGetAccount(String userId, boolean receiveNotifications, String updateAt, String updatedBy, String createdAt, UserData userData, String email, String createdBy, String firstName, Boolean firstNameRequestFlag) {
        this.userId = userId;
        this.receiveNotifications = receiveNotifications;
        this.updateAt = updateAt;
        this.updatedBy = updatedBy;
        this.createdAt = createdAt;
        this.userData = userData;
        this.email = email;
        this.createdBy = createdBy;
        this.firstName = firstName;
        this.firstNameRequestFlag = firstNameRequestFlag;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Boolean getFirstNameRequestFlag() {
        return this.firstNameRequestFlag;
    }

    public final boolean getReceiveNotifications() {
        return this.receiveNotifications;
    }

    public final String getUpdateAt() {
        return this.updateAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final UserData getUserData() {
        return this.userData;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.userId);
        out.writeInt(this.receiveNotifications ? 1 : 0);
        out.writeString(this.updateAt);
        out.writeString(this.updatedBy);
        out.writeString(this.createdAt);
        // Calls userData directly, so writing requires a non-null userData; its values land
        // between createdAt and email.
        this.userData.writeToParcel(out, flags);
        out.writeString(this.email);
        out.writeString(this.createdBy);
        out.writeString(this.firstName);
        Boolean bool = this.firstNameRequestFlag;
        // Null writes just 0; a value writes 1 and then 1 or 0, so null, FALSE and TRUE produce 0,
        // then 1,0, then 1,1.
        if (bool == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(bool.booleanValue() ? 1 : 0);
    }
}
