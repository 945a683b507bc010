/*
 * Models a JSON locale-configuration response with Gson field names and lets it travel in an
 * Android Parcel. The tree is PsLocaleResponse holding Data, which holds Consent, which holds
 * Urls. Each level writes its own fields and hands the parcel to the child's writeToParcel at the
 * point where the child sits in its constructor. Reading mirrors this, with each Creator calling
 * the child's CREATOR mid-stream, so the write and read orders must match at every level or later
 * strings shift into the wrong fields.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PsLocaleResponse(@SerializedName("data") val data: Data) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No length or marker is written: the Data fields are laid out directly, so the parcel holds
     * only the flattened tree.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PsLocaleResponse> {
        override fun createFromParcel(parcel: Parcel): PsLocaleResponse {
            // Reads back exactly what writeToParcel wrote, starting at the parcel's current
            // position.
            return PsLocaleResponse(Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PsLocaleResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android runtime looks for
         * a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PsLocaleResponse> = Creator()
    }

    data class Data(
        @SerializedName("cognitoIdentityPoolId") val cognitoIdentityPoolId: String,
        @SerializedName("consent") val consent: Consent,
        @SerializedName("iot_endpoint") val iotEndpoint: String,
        @SerializedName("region") val region: String
    ) :
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Consent's fields are written between the pool id and the endpoint, so the reader must
         * call Consent.CREATOR second.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cognitoIdentityPoolId)
            consent.writeToParcel(out, flags)
            out.writeString(iotEndpoint)
            out.writeString(region)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are evaluated left to right, which matches the write order. Each !!
                // throws NullPointerException if a null string was written.
                return Data(
                    parcel.readString()!!,
                    Consent.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        data class Consent(
            @SerializedName("urls") val urls: Urls,
            @SerializedName("version") val version: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                urls.writeToParcel(out, flags)
                out.writeString(version)
            }

            class Creator : Parcelable.Creator<Consent> {
                override fun createFromParcel(parcel: Parcel): Consent {
                    return Consent(Urls.CREATOR.createFromParcel(parcel), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Consent?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Consent> = Creator()
            }

            /**
             * privacyPolicyBranded is the only nullable string in the tree. The two private values
             * are reached through getPrivacyPolicy.
             */
            data class Urls(
                @SerializedName("privacyPolicy") private val privacyPolicyLegacy: String,
                @SerializedName("privacyPolicy_PS") private val privacyPolicyBranded: String?,
                @SerializedName("termsAndConditions") val termsAndConditions: String
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(privacyPolicyLegacy)
                    out.writeString(privacyPolicyBranded)
                    out.writeString(termsAndConditions)
                }

                class Creator : Parcelable.Creator<Urls> {
                    override fun createFromParcel(parcel: Parcel): Urls {
                        // The middle read keeps a null, so a missing branded URL survives the
                        // round trip and getPrivacyPolicy still falls back.
                        return Urls(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Urls?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Urls> = Creator()
                }

                // The branded URL wins when present; otherwise the legacy one is used.
                fun getPrivacyPolicy(): String {
                    return privacyPolicyBranded ?: privacyPolicyLegacy
                }
            }
        }
    }
}
