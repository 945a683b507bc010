package ltesettingsnav

import app.lte.screens.NavigationScreen
import app.lte.screens.ThingDetailScreen

/**
 * The LTE settings screen of one collar (the collar details of ActLteSettings). [fromFence] says
 * the fence settings opened it; the details screen shows the same either way.
 */
fun CollarSettingsScreen(thingName: String, fromFence: Boolean): NavigationScreen = ThingDetailScreen(thingName, "", thingName)
