/*
 * Carries one set of provisioning analytics (network choice, attempt count, pet count, timing, BLE
 * details) as an Android Parcelable. writeToParcel and CREATOR.createFromParcel are a matched
 * pair: a Parcel holds no field names, so both must handle the same fields in the same order with
 * the same types. The nullable macAddress relies on writeString and readString carrying null
 * directly.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable

data class PsGpsbAnalyticsProvisioningData(
  val thingName: String,
  val openNetwork: Boolean,
  val manualNetwork: Boolean,
  val networkAttempts: Int,
  val hasCustomName: Boolean?,
  val petsCount: Int,
  val visitedInstructions: Boolean,

  val startTime: Long? = null,
  val endTime: Long? = null,

  val endTimeBleDevice: Long? = null,
  val duration: Int? = null,
  val durationBleDevice: Int? = null,
  /** 1 once the BLE connection to the base unit is made. */
  val bleConnectionStatus: Int? = null,
  val macAddress: String? = null,
) : Parcelable {

  /**
   * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
   * later read lands on the wrong bytes.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(thingName)

      // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
      writeInt(if (openNetwork) 1 else 0)
      writeInt(if (manualNetwork) 1 else 0)
      writeInt(networkAttempts)
      // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
      if (hasCustomName == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // A non-null hasCustomName takes two ints: for example, false writes 1 then 0, which the
        // reader turns back into false.
        writeInt(if (hasCustomName) 1 else 0)
      }
      writeInt(petsCount)
      writeInt(if (visitedInstructions) 1 else 0)
      if (startTime == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // For example, startTime = 1000 writes int 1 then long 1000, while null writes int 0
        // alone.
        writeLong(startTime)
      }
      if (endTime == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(endTime)
      }
      if (endTimeBleDevice == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(endTimeBleDevice)
      }
      if (duration == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duration)
      }
      if (durationBleDevice == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(durationBleDevice)
      }
      if (bleConnectionStatus == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(bleConnectionStatus)
      }
      writeString(macAddress)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PsGpsbAnalyticsProvisioningData> {
      override fun createFromParcel(parcel: Parcel): PsGpsbAnalyticsProvisioningData = with(parcel) {
        PsGpsbAnalyticsProvisioningData(
          thingName = readString()!!,

          openNetwork = readInt() != 0,
          manualNetwork = readInt() != 0,
          networkAttempts = readInt(),
          hasCustomName = if (readInt() == 0) null else readInt() != 0,
          petsCount = readInt(),
          visitedInstructions = readInt() != 0,

          startTime = if (readInt() == 0) null else readLong(),
          endTime = if (readInt() == 0) null else readLong(),
          endTimeBleDevice = if (readInt() == 0) null else readLong(),
          duration = if (readInt() == 0) null else readInt(),
          durationBleDevice = if (readInt() == 0) null else readInt(),
          bleConnectionStatus = if (readInt() == 0) null else readInt(),
          macAddress = readString()
        )
      }

      override fun newArray(size: Int): Array<PsGpsbAnalyticsProvisioningData?> =
        arrayOfNulls(size)
    }
  }
}
