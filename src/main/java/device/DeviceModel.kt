/*
 * Lists device models, each with a two-character hex prefix, the service UUIDs it allows, an
 * optional display name and whether it can be found by beacon scanning. productType turns the
 * prefix into a number, e.g. "0A" gives 10 and "0F" gives 15.
 */
package device

enum class DeviceModel(
    val prefix: String,
    val allowedServices: List<String> = emptyList(),
    val deviceName: String? = null,
    val supportScanByBeacon: Boolean = false,
) {
    /**
     * Every entry with a service list uses the same UUID; the rest keep the empty default.
     */
    BELNELIX("00", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    BOUNDARY_PLUS("01", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    PRISANO("02", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    WIRELESSFENCE("03", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    /**
     * The only entry with a device name, and its productType is null.
     */
    FENBENO("-1", deviceName = "RensaTix Smart Dog Trainer"),
    WIRELESS_FENCE_COLLAR("04"),
    V_SERIES_COLLAR("05"),
    V_SERIES_HANDHELD("06"),
    GPSBASIC("07", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    GPSLTE("08", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    GPSLTECOLLAR("09", supportScanByBeacon = true),
    IFB_GPS_LTE("0A", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    IFB_GPS_LTE_COLLAR("0B", supportScanByBeacon = true),
    GPS_LTE_2_BASE("0C", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    GPS_LTE_2_COLLAR("0D", supportScanByBeacon = true),
    IFB_GPS_LTE_2_BASE("0E", listOf("8a7f1168-48af-4efb-83b5-e679f932ff00")),
    IFB_GPS_LTE_2_COLLAR("0F", supportScanByBeacon = true);

    // The prefix read as a hexadecimal number; "-1" has no product type
    @OptIn(ExperimentalStdlibApi::class)
    val productType: Int?
        get() = this.prefix.takeIf { it != "-1" }?.hexToInt()
}
