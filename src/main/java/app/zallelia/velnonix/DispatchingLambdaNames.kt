package app.zallelia.velnonix

import dialogs.ConfirmDialog

// Hand-offs DispatchingLambda calls under the names its screens use.

/** The texts of a TwoButtonDialog, with the secondary (negative) button's text under the name the screens pass it. */
internal fun ConfirmDialog.setTexts(title: String?, message: String?, positiveText: String?, secondaryText: String?) =
    setTexts(title, message, positiveText, negativeText = secondaryText)

internal fun ConfirmDialog.setOnPrimary(action: () -> Any?) = setOnPositiveClickListener { action() }

internal fun ConfirmDialog.setOnSecondary(action: () -> Any?) = setOnNegativeClickListener { action() }

/**
 * Asks for the location permission (and the background one when [withBackground], from Android
 * 10); [callback] gets the answer.
 */
internal fun app.base2.BaseMqttActivity.withPermissions(callback: callbacks.PermissionResult, withBackground: Boolean) {
    common.requestLocationAccess(this, {
        if (withBackground && !app.util.hasBackgroundLocationPermission(this)) {
            var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
            launcher = activityResultRegistry.register(
                "background_location_" + System.identityHashCode(callback),
                androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            ) { granted ->
                launcher?.unregister()
                callback.onPermissionResult(granted)
            }
            launcher.launch(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            callback.onPermissionResult(true)
        }
    }, { callback.onPermissionResult(false) })
}

/** Dialog fragments and screens of the fence-toggle flow are both shown through the activity. */
internal fun net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff.showFragment(fragment: androidx.fragment.app.Fragment) {
    if (fragment is androidx.fragment.app.DialogFragment) {
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    } else {
        showFragment(fragment, true, true)
    }
}

/** The settings activity's shared view model, under the name the settings screens use. */
internal val net.rensatix.platform.views.lte.settings.ActLteSettings.commonSettingsViewModel
    get() = viewModelDelegate

/** Reloads the settings' product list. */
internal class SettingsLoader(private val viewModel: net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel) {
    fun reload() = viewModel.loadProducts()
}

internal val net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel.settingsLoader
    get() = SettingsLoader(this)

/** The dashboard, started without a product summary or migrated product. */
internal fun net.rensatix.platform.views.rensatix.ActDashboard.Companion.newIntent(
    context: android.content.Context,
    summary: net.rensatix.platform.data.models.rensatix.PsProductSummary?,
    migratedProduct: net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct?,
) = createIntent(context, summary, migratedProduct)

/** A charging base's details: its Wi-Fi screen in the settings activity. */
internal fun net.rensatix.platform.views.lte.settings.ActLteSettings.openCradleDetails(thingName: String) = showThingFragment(thingName)

/** The name row goes back from editing to showing its value. */
internal fun net.rensatix.platform.views.common.settings.widgets.PsSettingRowView.finishEditing() = showContent()

/** The screen could not go on: the progress goes and, when [show], the error dialog opens. */
internal fun app.base2.BaseMqttActivity.showErrorState(show: Boolean) {
    dismissProgressDialog()
    if (show) showErrorDialog(this)
}

/**
 * Opens the fence saving for the selected collars: [selected] get the fence, [existing] lose it,
 * [savingMode] is the collar.support.SaveMode value.
 */
internal fun net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence.openSavingFence(
    selected: List<String>,
    existing: List<String>,
    savingMode: Int,
    fence: net.rensatix.platform.data.models.lte.PsWelraLix,
    isSwitchingOrFixingFence: Boolean,
) = showSavingFragment(selected, existing, savingMode, fence, isSwitchingOrFixingFence)

/** The pet form: a new pet with a null [pet]. */
internal fun net.rensatix.platform.views.pets.ActPetEdit.Companion.newIntent(
    context: android.content.Context,
    pet: net.rensatix.platform.data.models.pet.PsModelPet?,
) = createIntent(context, pet)

/** The naming screen's saving state: the progress dialog while the name is saved. */
internal fun net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence.setSaving(saving: Boolean) =
    if (saving) showProgressDialog(false) else dismissProgressDialog()

/**
 * The LTE cradles screen's views under the names the cradles handler (switchId 20) uses. Its
 * layout is a pull-to-refresh list: loading shows as the refresh indicator, and the list stands
 * for the list container and for the header that shows only with cradles.
 */
internal class CradlesScreenViews(binding: app.ui.binding.FragLteCradlesBinding) {
    /** The loading indicator: the pull-to-refresh one. */
    class Loading(private val refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        fun fadeIn() {
            refresh.isRefreshing = true
        }

        fun fadeOut(animate: Boolean) {
            refresh.isRefreshing = false
        }
    }

    class Header(val root: android.view.View)

    val swipeRefresh = binding.refresh
    val rvCradles = binding.list
    val llCradleList: android.view.View = binding.list
    val pbLoading = Loading(binding.refresh)
    val headerView = Header(binding.list)
}

internal fun app.ui.lte.LteCradlesFragment.binding() = CradlesScreenViews(binding)

/** The info dialog's two buttons run the actions of its [config]. */
internal class InfoDialogConfigListener(val config: infodialog.InfoDialogConfig) : app.onboarding.common.DialogClickListener {
    override fun onPrimaryClick() = config.primaryAction()

    override fun onSecondaryClick() = config.secondaryAction()
}

/** An info dialog's configuration: set, its buttons run the config's actions (the dialog keeps its own texts). */
internal var app.binding.InfoDialogFragment.config: infodialog.InfoDialogConfig?
    get() = (listener as? InfoDialogConfigListener)?.config
    set(value) {
        listener = value?.let { InfoDialogConfigListener(it) }
    }

/** The onboarding's info dialog: the fragment manager keeps it under its class name while it is shown. */
internal var net.rensatix.platform.views.lte.onboarding.ActLteOnboarding.infoDialog: app.binding.InfoDialogFragment?
    get() = supportFragmentManager.findFragmentByTag(app.binding.InfoDialogFragment::class.java.simpleName) as? app.binding.InfoDialogFragment
    set(value) {
        // Nothing to keep: show() adds the dialog under that tag and dismiss() removes it.
    }
