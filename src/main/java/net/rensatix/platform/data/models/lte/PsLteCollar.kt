/*
 * Holds one LTE collar's state, read from JSON through Gson `@SerializedName` keys and passed
 * between components as a `Parcelable`. Its getters turn raw server strings and numbers into
 * UI-ready values. `collarState` looks at pet presence, update state, activation status and
 * license, then narrows an activated collar further through `activatedCollarStatus`. The battery
 * getters turn level and status into a `PsLteBatteryState` and a percentage text, and `lastSeen`
 * sorts the location age into elapsed-time buckets. `writeToParcel` and `CREATOR` must handle the
 * fields in the same order, with a 0/1 int marker before each nullable object.
 */
package net.rensatix.platform.data.models.lte

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.util3.parseDateOrNowWithDefaults
import app.util3.TimeUtilsKt.parseTimestampSeconds
import com.google.gson.annotations.SerializedName
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * `lteConnection`, `shadowTimestamps`, `macAddress` and `lostDogModeState` are non-null, and the
 * parcel code reads them back without a null marker. `productType`, `connectionStatus` and
 * `cradleConnection` fall back to defaults when no value is given.
 */
data class PsLteCollar(
    val thingName: String,
    val productType: PsProductType = DEFAULT_PRODUCT_TYPE,
    val connectionStatus: String = "UNKNOWN",
    @SerializedName(value = "firmwareVersion")
    val firmware: PsLteFirmwareData?,
    val battery: PsLteBattery?,
    val cradleConnection: String = "UNKNOWN",
    @SerializedName(value = "lte")
    val lteConnection: PsLteConnection,
    @SerializedName(value = "preferences")
    val preferences: PsLteCollarPreferences?,
    val pet: PsModelPet?,
    @SerializedName(value = FIELD_CURRENT_LOCATION)
    val currentLocation: PsLteLocation?,
    @SerializedName(value = "fence")
    val fence: PsWelraLix?,
    @SerializedName(value = "boundaryUpToDateStatus")
    val boundaryStatus: String?,
    @SerializedName(value = "bleMacAddress")
    val macAddress: String,
    @SerializedName(value = "ldm")
    val lostDogModeState: PsLteLostDogModeState,
    val userInProximity: PsLteUserInProximity?,
    @SerializedName(value = "shadowTimestamps")
    val shadowTimestamps: PsLteShadowTimestamp,
    val bleDetectionTimestamp: Long?,
) : Parcelable {
    val isUpdating: Boolean
        get() {
            // A failed firmware update also counts as updating, so `collarState` reports
            // `Updating` instead of any activation state while firmware is updating or has failed.
            return (cradleConnection == "UPDATING") ||
                (
                    (firmware != null) &&
                        (firmware.isUpdating() || firmware.isFailed())
                    )
        }

    val isActivated: Boolean
        get() {
            // Only a status that resolves exactly to `ACTIVATED` counts. `isActivatedOrPending`
            // also accepts `ACTIVATION_PENDING`.
            val status = PsLteActivationStatus.findByName(this.lteConnection.activationStatus)
            return status == PsLteActivationStatus.ACTIVATED
        }

    val isActivatedOrPending: Boolean
        get() {
            val status = PsLteActivationStatus.findByName(this.lteConnection.activationStatus)
            return status in listOf(PsLteActivationStatus.ACTIVATED, PsLteActivationStatus.ACTIVATION_PENDING)
        }

    val shouldShowBle: Boolean
        get() {
            // True only for a BLE-sourced location that is still fresh. For example,
            // `lastSeenInterval` 3000 leaves 2000, so the result is true; 5000 or more gives
            // false.
            val bleInterval = bleRemainingInterval
            return bleInterval != null && bleInterval > 0L
        }

    val friendlyFirmwareVersion: String?
        get() {
            // Keeps the text before the first comma, then removes any "-suffix" from each
            // underscore part. For example, "1.2.3-rc1_4.5-b2,x" becomes "1.2.3_4.5". The result
            // is null when the firmware or its version is missing.
            return this.firmware?.version
                ?.split(",")
                ?.firstOrNull()
                ?.split("_")
                ?.joinToString("_") { it.split("-").first() }
        }

    // Time left before a BLE sighting is considered stale; only set when the location came from BLE.
    private val bleRemainingInterval: Long?
        get() = when (val ble = this.currentLocation?.source as? PsLteLocationSource.Ble) {
            // The subtraction can go negative once `lastSeenInterval` passes 5000, which
            // `shouldShowBle` treats as stale.
            null -> null
            else -> 5000L - ble.lastSeenInterval
        }

    val collarState: PsCollarState
        get() {
            // The checks run in priority order: a missing pet wins over updating, and updating
            // wins over activation. Any activation status other than activated or pending asks the
            // user to activate.
            return when {
                this.pet == null -> PsCollarState.SetupCollar.INSTANCE
                isUpdating -> PsCollarState.Updating.INSTANCE
                else -> {
                    when (PsLteActivationStatus.findByName(this.lteConnection.activationStatus)) {
                        PsLteActivationStatus.ACTIVATED -> toActivatedStateIfHasLicense()
                        PsLteActivationStatus.ACTIVATION_PENDING -> toActivatingStateIfHasLicense()
                        else -> PsCollarState.ActivateCollar.INSTANCE
                    }
                }
            }
        }

    /**
     * Even when the server reports the collar as activated, a missing license sends the user back
     * to `ActivateCollar`.
     */
    private fun PsLteCollar.toActivatedStateIfHasLicense(): PsCollarState =
        if (lteConnection.hasLicense) PsCollarState.Activated(activatedCollarStatus) else PsCollarState.ActivateCollar.INSTANCE

    private fun PsLteCollar.toActivatingStateIfHasLicense(): PsCollarState =
        if (lteConnection.hasLicense) PsCollarState.ActivatingCollar.INSTANCE else PsCollarState.ActivateCollar.INSTANCE

    private val activatedCollarStatus: PsCollarState.Activated.Status
        get() {
            // The checks run in order, and the first match wins. Lost dog mode counts only when
            // the feature check passes and the state is `ACTIVE`. After that come a missing
            // location, a missing fence, a boundary that is not up to date, and finally an escape.
            val boundaryState = BoundaryState.fromStatus(boundaryStatus)
            val inLostDogMode = shouldEnableLostDogModeFeature() && lostDogModeState == PsLteLostDogModeState.ACTIVE
            return when {
                inLostDogMode && hasEscaped() -> PsCollarState.Activated.Status.LostDogModeActiveAndEscaped
                inLostDogMode -> PsCollarState.Activated.Status.LostDogModeActive
                currentLocation == null -> PsCollarState.Activated.Status.FindingLocation
                fence == null -> PsCollarState.Activated.Status.NoFence
                boundaryState != BoundaryState.UP_TO_DATE -> PsCollarState.Activated.Status.FenceError
                // An `escaped` value of null is treated like false, so the collar falls through to
                // `InFence`.
                currentLocation.escaped == true -> PsCollarState.Activated.Status.LeftTheFence
                else -> PsCollarState.Activated.Status.InFence
            }
        }

    /**
     * Uses `batteryState`, where charging takes priority. The avatar getters below use different
     * rules.
     */
    val batteryStateRes: Int
        get() = batteryState.iconRes

    val batteryStateResForAvatar: Int
        get() = batteryStateForAvatar.iconResForAvatar

    val batteryStateTintColorForAvatar: Int
        get() = batteryStateForAvatar.tintColorForAvatar

    /**
     * For LTE1 collars only, a charged battery shows as `Strong` and a charging one as `Fair`,
     * whatever the level. Other product types skip the charging status here and go straight to the
     * validity and level checks.
     */
    private val batteryStateForAvatar: PsLteBatteryState
        get() = when {
            this.isLte1Collar && this.isBatteryFullyCharged -> PsLteBatteryState.Strong
            this.isLte1Collar && this.isBatteryChargingOrBeingPowered -> PsLteBatteryState.Fair
            this.isBatteryInvalid -> PsLteBatteryState.Unknown
            else -> when (battery?.level) {
                in BATTERY_COLLAR_RANGE_STRONG -> PsLteBatteryState.Strong
                in BATTERY_COLLAR_RANGE_GOOD -> PsLteBatteryState.Good
                in BATTERY_COLLAR_RANGE_FAIR -> PsLteBatteryState.Fair
                in BATTERY_COLLAR_RANGE_POOR -> PsLteBatteryState.Poor
                else -> PsLteBatteryState.Unknown
            }
        }

    private val batteryState: PsLteBatteryState
        get() = when {
            // A charging or powered status comes before the validity and level checks for every
            // product type, so a powered collar always shows `Charging`.
            this.isBatteryChargingOrBeingPowered -> PsLteBatteryState.Charging
            this.isBatteryInvalid -> PsLteBatteryState.Unknown
            else -> when (battery?.level) {
                in BATTERY_COLLAR_RANGE_STRONG -> PsLteBatteryState.Strong
                in BATTERY_COLLAR_RANGE_GOOD -> PsLteBatteryState.Good
                in BATTERY_COLLAR_RANGE_FAIR -> PsLteBatteryState.Fair
                in BATTERY_COLLAR_RANGE_POOR -> PsLteBatteryState.Poor
                else -> PsLteBatteryState.Unknown
            }
        }

    val instructionsType: PsLteCollarInstructionsType
        get() {
            return when {
                // This branch is reached only for LTE1 collars, so the product-type test inside
                // `shouldShowCollar2PairingInstructions` is false here and the firmware alone
                // decides. Every product type other than `GPSLTE_COLLAR` gets the LTE2
                // instructions.
                this.isLte1Collar && shouldShowCollar2PairingInstructions() -> PsLteCollarInstructionsType.LTE_1_COLLAR
                this.isLte1Collar -> PsLteCollarInstructionsType.LTE_1_LEGACY_COLLAR
                else -> PsLteCollarInstructionsType.LTE_2_COLLAR
            }
        }

    fun shouldShowCollar2PairingInstructions(): Boolean {
        // When the firmware data is missing, the result is true.
        return this.productType == PsProductType.GPSLTE_2_COLLAR ||
            this.firmware?.shouldShowCollar2PairingInstructions() ?: true
    }

    val isFenceEnabled: Boolean
        get() = this.fence?.let { it.enabled } ?: false

    val lteSignalStrengthState: PsLteSignalStrength
        get() {
            // Only values 1 to 4 are mapped; 0, negative numbers and anything above 4 give
            // `Unknown`.
            return when (lteConnection.connectionStrength) {
                1 -> PsLteSignalStrength.Poor
                2 -> PsLteSignalStrength.Fair
                3 -> PsLteSignalStrength.Good
                4 -> PsLteSignalStrength.Strong
                else -> PsLteSignalStrength.Unknown
            }
        }

    val gpsSignalStrengthStateRes: PsLteGpsSignalStrength
        get() = when (this.currentLocation?.qual) {
            3 -> PsLteGpsSignalStrength.Good
            2 -> PsLteGpsSignalStrength.Fair
            1 -> PsLteGpsSignalStrength.Poor
            else -> PsLteGpsSignalStrength.Unknown
        }

    val lastSeen: PsLteCollarElapsedTime
        get() {
            // A location without a timestamp gives `Unknown`. Otherwise the text, passed through
            // or parsed from the date pattern, goes to `parseTimestampSeconds`. Its result is
            // taken as seconds, converted to milliseconds and subtracted from the current clock.
            return this.currentLocation?.timestamp?.let {
                // The timestamp is either epoch digits or an ISO-8601 date string.
                val epochTime = if (TextUtils.isDigitsOnly(it)) {
                    it
                } else {
                    parseDateOrNowWithDefaults(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").time.toString()
                }
                val sinceEpochMillis = System.currentTimeMillis() -
                    parseTimestampSeconds(epochTime).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                // Each bucket stores the elapsed time in a whole unit, with the fraction cut off.
                // For example, 90 minutes is 5,400,000 ms: that is not under one hour but is under
                // two, so it gives `LessThanTwoHoursAgo(1)`. A timestamp in the future gives a
                // negative value and lands in the first bucket.
                when {
                    sinceEpochMillis < 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds -> {
                        PsLteCollarElapsedTime.LessThanOneMinuteAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS),
                        )
                    }
                    sinceEpochMillis < 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds -> {
                        PsLteCollarElapsedTime.LessThanOneHourAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MINUTES),
                        )
                    }
                    sinceEpochMillis < 2.toDuration(DurationUnit.HOURS).inWholeMilliseconds -> {
                        PsLteCollarElapsedTime.LessThanTwoHoursAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.HOURS),
                        )
                    }
                    // The hour count here runs from 2 to 23, because anything under two hours was
                    // handled above.
                    sinceEpochMillis < 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds -> {
                        PsLteCollarElapsedTime.LessThanOneDayAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.HOURS),
                        )
                    }
                    // 30 hours is under two days and gives `LessThanTwoDaysAgo(1)`.
                    sinceEpochMillis < 2.toDuration(DurationUnit.DAYS).inWholeMilliseconds -> {
                        PsLteCollarElapsedTime.LessThanTwoDaysAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.DAYS),
                        )
                    }
                    else -> {
                        PsLteCollarElapsedTime.ManyDaysAgo(
                            sinceEpochMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.DAYS),
                        )
                    }
                }
            } ?: PsLteCollarElapsedTime.Unknown
        }

    /**
     * Only `GPSLTE_COLLAR` is treated as LTE1; every other product type follows the non-LTE1 paths
     * in this class.
     */
    val isLte1Collar get() = (this.productType == PsProductType.GPSLTE_COLLAR)

    val batteryCharge: String
        get() {
            // This line together with the null check gives a starting text of "" for LTE1 collars
            // and "––%" for others. That starting text is returned as-is when the battery or its
            // level is missing.
            var percentage = if (this.isLte1Collar) "" else null
            if (percentage == null) {
                percentage = "––%"
            }
            if (this.battery == null) {
                return percentage
            }
            when (this.battery.level) {
                null -> {
                    return percentage
                }
                else -> {
                    // The level 87, for example, becomes "87%". `String.format` without an
                    // explicit locale uses the default locale.
                    percentage = String.format("%d%%", this.battery.level)
                }
            }
            // LTE1 collars show no percentage while charging or powered, even when a level is
            // known.
            if (this.isLte1Collar && this.isBatteryChargingOrBeingPowered) {
                percentage = ""
            }
            return percentage
        }

    val isBatteryChargingOrBeingPowered: Boolean
        get() = this.battery?.status?.let { listOf("CHARGING", "CHARGED", "CHARGED_ON_CRADLE").contains(it) } ?: false

    val isBatteryFullyCharged: Boolean
        get() = this.battery?.status?.let { listOf("CHARGED", "CHARGED_ON_CRADLE").contains(it) } ?: false

    // While discharging, a missing level or the value 255 means the reading cannot be trusted.
    private val isBatteryInvalid: Boolean
        get() {
            // Only a `DISCHARGING` status can be invalid. It is invalid when the level is 255 or
            // null. For example, `DISCHARGING` with level 255 is invalid, while `CHARGING` with
            // level 255 is not and goes on to the range checks.
            return this.battery?.status == "DISCHARGING" && if (this.battery.level != 255) this.battery.level == null else true
        }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in `CREATOR` exactly. Each nullable object gets a
     * 0 (absent) or 1 (present) int before its data. `lteConnection` and `shadowTimestamps` are
     * written without a marker because they are non-null. Enums are stored by their `name`.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.thingName)
        out.writeString(this.productType.name)
        out.writeString(this.connectionStatus)
        if (this.firmware == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.firmware.writeToParcel(out, i)
        }

        if (this.battery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.battery.writeToParcel(out, i)
        }

        out.writeString(this.cradleConnection)
        this.lteConnection.writeToParcel(out, i)

        if (this.preferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.preferences.writeToParcel(out, i)
        }

        if (this.pet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.pet.writeToParcel(out, i)
        }

        if (this.currentLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.currentLocation.writeToParcel(out, i)
        }

        if (this.fence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.fence.writeToParcel(out, i)
        }

        // `boundaryStatus` needs no marker because `writeString` accepts null and `readString`
        // returns it.
        out.writeString(this.boundaryStatus)
        out.writeString(this.macAddress)
        // The reader rebuilds the state with `valueOf`, which throws if the stored name matches no
        // constant.
        out.writeString(this.lostDogModeState.name)

        if (this.userInProximity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.userInProximity.writeToParcel(out, i)
        }

        this.shadowTimestamps.writeToParcel(out, i)

        if (this.bleDetectionTimestamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The long is written only after a 1 marker, so the reader must check the marker
            // before reading it.
            out.writeLong(this.bleDetectionTimestamp)
        }
    }

    companion object {
        const val FIELD_FENCE_ENABLED = "fence_enabled"
        const val FIELD_CURRENT_LOCATION = "currentLocation"

        const val FIELD_FIRMWARE_ESTIMATED_TIME = "firmware_estimatedTimeRemaining"
        const val FIELD_FIRMWARE_VERSION = "firmware_version"
        const val FIELD_FIRMWARE_UPGRADE = "firmware_upgrade"
        const val FIELD_FIRMWARE_STATUS = "firmware_status"

        const val FIELD_LTE_CONNECTION_ACTIVATION_STATUS = "lteConnection_activationStatus"

        const val FIELD_PROXIMITY_USER_ID = "userProximity_userId"
        const val FIELD_PROXIMITY_FIRST_NAME = "userProximity_firstName"
        const val FIELD_PROXIMITY_TIMESTAMP = "userProximity_timestamp"
        const val FIELD_BLE_LAST_DETECTION = "bleDetectionTimestamp"

        const val FIELD_SHADOW_TIMESTAMP_FROM_COLLAR_DYNAMIC = "shadowTimestamp_fromCollarDynamic"
        const val FIELD_SHADOW_TIMESTAMP_FROM_COLLAR_STATIC = "shadowTimestamp_fromCollarStatic"
        const val FIELD_SHADOW_TIMESTAMP_TO_COLLAR = "shadowTimestamp_toCollar"

        const val FIELD_STIM_LEVEL_MAIN = "preferences_stimLevelMain"
        const val FIELD_STIM_LEVEL_ZONES = "preferences_stimLevelZones"

        const val FIELD_NOTIFICATIONS_PET_ESCAPE = "preferences_sendPetEscapeNotifications"
        const val FIELD_NOTIFICATIONS_EXTENDED_OFFLINE = "preferences_sendExtendedOfflineNotifications"
        const val FIELD_NOTIFICATIONS_LOW_BATTERY = "preferences_sendLowBatteryNotifications"
        const val FIELD_NOTIFICATIONS_ERROR = "preferences_sendErrorNotifications"

        const val FIELD_LOST_DOG_MODE_STATE = "lostDogModeState"

        @JvmField
        val CREATOR: Parcelable.Creator<PsLteCollar> = object : Parcelable.Creator<PsLteCollar> {
            // Fields are read in the same sequence `writeToParcel` wrote them. A 0 marker yields
            // null without reading further. The `!!` reads match strings that were written from
            // non-null fields.
            override fun createFromParcel(parcel: Parcel): PsLteCollar {
                return PsLteCollar(
                    thingName = parcel.readString()!!,
                    productType = PsProductType.valueOf(parcel.readString()!!),
                    connectionStatus = parcel.readString()!!,
                    firmware = if (parcel.readInt() == 0) null else parcelableCreator<PsLteFirmwareData>().createFromParcel(
                        parcel,
                    ),
                    battery = if (parcel.readInt() == 0) null else parcelableCreator<PsLteBattery>().createFromParcel(parcel),
                    cradleConnection = parcel.readString()!!,
                    lteConnection = parcelableCreator<PsLteConnection>().createFromParcel(parcel),
                    preferences = if (parcel.readInt() == 0) null else parcelableCreator<PsLteCollarPreferences>().createFromParcel(
                        parcel,
                    ),
                    pet = if (parcel.readInt() == 0) null else parcelableCreator<PsModelPet>().createFromParcel(parcel),
                    currentLocation = if (parcel.readInt() == 0) null else parcelableCreator<PsLteLocation>().createFromParcel(
                        parcel,
                    ),
                    fence = if (parcel.readInt() == 0) null else parcelableCreator<PsWelraLix>().createFromParcel(parcel),
                    boundaryStatus = parcel.readString(),
                    macAddress = (parcel.readString()!!),
                    lostDogModeState = PsLteLostDogModeState.valueOf(parcel.readString()!!),
                    userInProximity = if (parcel.readInt() == 0) null else parcelableCreator<PsLteUserInProximity>().createFromParcel(
                        parcel,
                    ),
                    shadowTimestamps = parcelableCreator<PsLteShadowTimestamp>().createFromParcel(parcel),
                    bleDetectionTimestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // `Parcelable.Creator` contract expects.
            override fun newArray(size: Int): Array<PsLteCollar?> = arrayOfNulls(size)
        }
    }
}
