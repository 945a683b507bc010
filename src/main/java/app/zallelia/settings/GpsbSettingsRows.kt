package app.zallelia.settings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.zallelia.screens.GpsbSettingsIntent
import app.zallelia.screens.NameOnlyScreenB
import app.zallelia.screens.ThingFlagScreen
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel

/** One optional row of the GPSB settings screen; the screen shows a row when the list holds its type. */
sealed interface SettingsRow

data object GpsbNightLightRow : SettingsRow

data object GpsbSchedulesRow : SettingsRow

data object GpsbLightHealthRow : SettingsRow

data object GpsbReplacementPartsRow : SettingsRow

/**
 * The optional rows a base unit offers. A GPSB product reports no lights, schedules, light health
 * or replacement parts (PsGpsbProduct holds none of them), so it gives no row and the four rows stay
 * hidden; a product type that reports them adds its rows here.
 */
fun PsGpsbProduct.settingsRows(): List<SettingsRow> = emptyList()

/** The view model's settings (the base unit's product, see MultiCaseFunction1 kind 19) as its rows. */
val GpsbSettingsViewModel.settingsRows: LiveData<List<SettingsRow>>
    get() = (settings as LiveData<Any?>).map { product -> (product as PsGpsbProduct?)?.settingsRows().orEmpty() }

/** What the row intents are given besides the thing name: the products this screen knows of. */
class GpsbSettingsAppState(val allProducts: List<PsGpsbProduct>)

/** The products this settings screen holds (the base unit's, once settings has emitted). */
val GpsbSettingsFragment.appState: GpsbSettingsAppState
    get() = GpsbSettingsAppState(listOfNotNull(viewModel.settings.value as PsGpsbProduct?))

/**
 * The row screens join the GPSB settings screens of ActGpsbSettings: the base unit is the only
 * hardware of the system with settings (name, firmware, fence), so lighting, device settings and
 * schedules open the base unit screen, device health opens it on the firmware check ("args_open_ota"),
 * and replacement parts opens the pets screen, whose collars are the parts that are replaced
 * (removal/replacement flow of a pet's collar). The base unit screen loads its product by thing
 * name, so the product list is not handed on.
 */
object GpsbLightSettingsIntent {
    fun createIntent(context: Context, thingName: String): Intent =
        GpsbSettingsIntent.createIntent(context, ThingFlagScreen(thingName, false))
}

object GpsbDeviceHealthIntent {
    fun createIntent(context: Context, thingName: String): Intent =
        GpsbSettingsIntent.createIntent(context, ThingFlagScreen(thingName, true))
}

object GpsbReplacementPartsIntent {
    /** The pets screen takes only the thing name; [fromSettings] (true from the settings row) is not handed on. */
    fun createIntent(context: Context, thingName: String, allProducts: List<PsGpsbProduct>, fromSettings: Boolean): Intent =
        GpsbSettingsIntent.createIntent(context, NameOnlyScreenB(thingName))
}

object GpsbOverrideSettingsIntent {
    fun createIntent(context: Context, thingName: String, allProducts: List<PsGpsbProduct>): Intent =
        GpsbSettingsIntent.createIntent(context, ThingFlagScreen(thingName, false))
}

object GpsbScheduleListIntent {
    fun createIntent(context: Context, thingName: String, allProducts: List<PsGpsbProduct>): Intent =
        GpsbSettingsIntent.createIntent(context, ThingFlagScreen(thingName, false))
}
