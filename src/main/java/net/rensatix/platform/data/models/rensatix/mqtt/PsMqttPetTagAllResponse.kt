/*
 * Models a response listing tag and pet pairs, with shared response meta and an optional error,
 * and lets it cross process boundaries as a Parcel. Gson fills it from JSON by the serialized
 * names. The Parcel code writes meta, error and data in that order. Data and Tag write their
 * fields inline, so the reader must call their CREATORs in the same sequence.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsMqttPetTagAllResponse(
    @SerializedName("meta")
    override val meta: PsMqttResponseMeta,
    @SerializedName("error")
    val error: Error?,
    @SerializedName("data")
    val data: Data,
) : PsMqttBaseResponse(), Parcelable {
    /**
     * The tag list is read from "technologies" in JSON, or from "tags" when that key is used
     * instead.
     */
    data class Data(
        @SerializedName(value = "technologies", alternate = ["tags"])
        val tags: List<Tag>,
    ) : Parcelable {
        data class Tag(
            @SerializedName("tagId")
            val tagId: String,
            @SerializedName("petId")
            val petId: String,
        ) : Parcelable {
            /**
             * tagId goes before petId; createFromParcel reads them back in this order and throws
             * on a null string.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(tagId)
                dest.writeString(petId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel): Tag {
                    return Tag(
                        tagId = parcel.readString()!!,
                        petId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Tag?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Size-prefixed list, each tag written inline without a null marker
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The count written by writeToParcel sizes the list; a negative value from a
                // misaligned Parcel makes the ArrayList constructor throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                repeat(size) { tags.add(Tag.CREATOR.createFromParcel(parcel)) }
                return Data(tags = tags)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lists meta, error and data in the same form a data class would generate.
     */
    override fun toString(): String {
        return "PsMqttPetTagAllResponse(" +
                "meta=$meta, " +
                "error=$error, " +
                "data=$data" +
               ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        meta.writeToParcel(dest, flags)
        // error goes through Java serialization, so its runtime object must be Serializable; a
        // null is written and read back as null.
        dest.writeSerializable(error)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PsMqttPetTagAllResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttPetTagAllResponse {
            return PsMqttPetTagAllResponse(
                meta = PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                error = parcel.readSerializable() as Error?,
                data = Data.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsMqttPetTagAllResponse?> {
            return arrayOfNulls(size)
        }
    }
}
