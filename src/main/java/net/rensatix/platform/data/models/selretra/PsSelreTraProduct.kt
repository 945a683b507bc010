/*
 * Holds one feeder's state and settings in the shape its JSON takes, with Gson mapping each
 * snake_case key to a Kotlin property. Flat fields come through the constructor, the four alert
 * groups are nested JSON objects set in the class body, and FoodLevel turns integer food codes
 * into named levels.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build
 * the object through it, and a key absent from the JSON keeps its default.
 */
data class PsSelreTraProduct(
    @SerializedName("thing_name") val thingName : String = "",
    val id : Int = 0,
    @SerializedName("connection_status") val connectionStatus : Int = 0,
    @SerializedName("battery_voltage") var batteryVoltage : String =  "",
    var region : String = "",
    @SerializedName("is_food_low") var isFoodLow: Int = 0,
    @SerializedName("is_adapter_installed") var isAdapterInstalled : Boolean = false,
    @SerializedName("is_batteries_installed") var isBatteriesInstalled : Boolean = false,
    @SerializedName("firmware_version") var firmwareVersion : String = "",
    @SerializedName("product_name") var productName : String ? = "",
    @SerializedName("revision_desired") var revisionDesired : Int = 0,
    @SerializedName("revision_reported") var revisionReported : Int = 0,
    @SerializedName("food_sensor_current") var foodSensorCurrent : Int = 0,
    @SerializedName("network_rssi") var networkRssi : Int = 0,
    @SerializedName("friendly_name") var friendlyName : String = "",
    @SerializedName("paused") var paused : Boolean = false,
    @SerializedName("slow_feed") var slowFeed : Boolean = false,
    @SerializedName("child_lock") var childLock: Boolean = false,
    @SerializedName("notify_on_feed") var notifyOnFeed: Boolean = false,
    @SerializedName("notify_on_connection_state_change") var notifyOnConnectionStateChange: Boolean = false,
    @SerializedName("notify_on_low_food") var notifyOnLowFood: Boolean = false,
    @SerializedName("notify_on_empty_food") var notifyOnEmptyFood: Boolean = false,
    @SerializedName("notify_on_error") var notifyOnError: Boolean = false,
    @SerializedName("timezone") var timezone: String = "",
    @SerializedName("pet_type") var petType: String = ""
) {
    /** The feeder's alert switches, grouped as the notifications settings screen reads and sends them. */
    @SerializedName("battery") var battery: BatteryAlerts = BatteryAlerts()
    // These four properties sit outside the primary constructor, so the data class's equals,
    // hashCode, copy and toString ignore them; two products that differ only in alert settings
    // compare equal, and copy gives fresh default groups.
    @SerializedName("connection") var connection: ConnectionAlerts = ConnectionAlerts()
    @SerializedName("diagnostics") var diagnostics: DiagnosticsAlerts = DiagnosticsAlerts()
    @SerializedName("feeder") var feeder: FeederAlerts = FeederAlerts()

    /** Null means the feeder has not reported the switch (shown as off). */
    class BatteryAlerts(var lowBatteryAlerts: Boolean? = null, var lowBatteryLevelAlert: Boolean? = null)
    // The alert holders are plain classes, not data classes, so two instances compare by reference
    // rather than by their switch values.
    class ConnectionAlerts(var internetAlarm: Boolean? = null)
    class DiagnosticsAlerts(var alerting: Boolean? = null)
    class FeederAlerts(var jamAlert: Boolean? = null)

    enum class FoodLevel(val value : Int) {
        NORMAL(0),
        LOW(1),
        EMPTY(2);

        companion object {
            /**
             * Scans the three constants in order: findByValue(2) returns EMPTY, while a code with
             * no matching constant, such as 3, returns null.
             */
            fun findByValue(value : Int) =
                FoodLevel.values().find { it.value == value }
        }
    }
}
