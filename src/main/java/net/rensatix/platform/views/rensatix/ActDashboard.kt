package net.rensatix.platform.views.rensatix

import app.binding.DashboardStateHandler
import activityresult.registerForResultLauncher
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.functional.Supplier
import app.help.HelpCenterIntents
import app.util3.runIfLocationEnabled
import com.google.crypto.tink.internal.w_2
import com.google.gson.Gson
import app.base2.ProductListActivity
import app.binding.ActivityHolder
import app.devices2.ProductListAdapter
import app.pets.list.PetListAdapter
import app.dashboard2.ProductSummaryViewData
import databinding.ActDashboardBinding
import events.Event
import extensions.checkBluetoothPermissions
import common.hasLocationPermission
import app.util3.isBluetoothEnabled
import app.util3.isLocationEnabled
import extensions.isShowLaterExpired
import app.util3.observeLiveData
import app.util3.observeNonNull
import androidx.core.content.IntentCompat
import app.util3.newBluetoothPermissionsFor
import app.util3.fineLocationPermissionLauncherFor
import extensions.subscribeThrottledClicks
import helpers.hasBluetoothPermissions
import helpers.isAppVersionDeprecated
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.common.LauncherHost
import migration.SdtMigrationDialog
import migration.SdtMigrationDialogListener
import app.migration.dialogs.MigrationDialog
import app.migration.dialogs.MigrationDialogListener
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.viewmodels.PsVersionViewModel
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.ActDeepLink
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.pets.ActPetProfile
import net.rensatix.platform.views.rensatix.settings.ActSettings
import app.ui.listeners2.PermissionRequester
import app.prefs.AppPreferences.sharedPreferences
import productsearch.ProductSearchDialog
import productsearch.ProductSearchDialogListener
import timber.log.Timber
import app.schedule.ui.AppUtils.getAppVersionName as appVersionName
import app.schedule.ui.AppUtils.getAndroidId as deviceToken

/**
 * Dashboard screen listing the account's products and pets, and the listener for the search and
 * migration dialogs. As LauncherHost it hands its result launcher and permission requesters to
 * shared code. onCreate first acts on the intent extras: either a launch intent, or a product
 * summary that routes on to a product screen. It then binds the views and observers. onResume
 * reloads products and pets each time the screen comes back.
 */
class ActDashboard : ProductListActivity(),
    SdtMigrationDialogListener,
    MigrationDialogListener,
    ProductSearchDialogListener,
    LauncherHost {

    private var noticeDialog: AlertDialog? = null
    /**
     * Search dialog opened by showSearchDialog, kept so that dismissSearchDialog can close it;
     * null while none is open.
     */
    private var searchDialog: ProductSearchDialog? = null
    private var warningDialog: AlertDialog? = null

    /** The loading dialog of the dashboard's LTE actions (MultiActionLambda shows and clears it). */
    var loadingDialog: android.app.Dialog? = null

    // The first entry stays null and stands for the "add pet" item
    val pets = arrayListOf<PsModelPet?>(null)

    /**
     * Reads the summary extra only on first access and removes it from the intent right away, so
     * later reads of that intent no longer find it; the value is null when the extra was absent.
     */
    private val productSummaryLazy = lazy {
        IntentCompat.getParcelableExtra(intent, "CONST_INTENT_KEY_PRODUCT_SUMMARY", PsProductSummary::class.java)
            .also { intent.removeExtra("CONST_INTENT_KEY_PRODUCT_SUMMARY") }
    }

    /**
     * Created in a field initializer, so it exists from construction on; getCallbacks hands it
     * out, and checkPermissionsAndScan re-enters itself from its onGranted.
     */
    val bluetoothPermissions: PermissionRequester = newBluetoothPermissionsFor(this)

    val fineLocationPermission: PermissionRequester = fineLocationPermissionLauncherFor(this)

    /**
     * Return path of the screen opened by openLocationSettings; its two callbacks either rerun
     * checkPermissionsAndScan or close the progress dialog.
     */
    private val activityLauncher = registerForResultLauncher(
        this,
        { checkPermissionsAndScan() },
        { dismissProgressDialog() }
    )

    /**
     * Same two callbacks as activityLauncher; used for the Bluetooth enable request in
     * checkPermissionsAndScan and exposed through getLauncher.
     */
    val intentLauncher = registerForResultLauncher(
        this,
        { checkPermissionsAndScan() },
        { dismissProgressDialog() }
    )

    /**
     * Each viewModels delegate creates its ViewModel on first access, scoped to this activity.
     */
    private val versionViewModel by viewModels<PsVersionViewModel>()

    private val selreTraViewModel by viewModels<PsSelreTraViewModel>()

    val productViewModel by viewModels<PsProductViewModel>()

    val dashboardViewModel by viewModels<PsDashboardViewModel>()

    /**
     * Inflated on first access, which in onCreate is setContentView; NONE skips locking, so it
     * must only be read from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActDashboardBinding.inflate(layoutInflater)
    }

    /**
     * Same bundle shape that logProductEvent sends: the type's identifier under "product_type".
     */
    fun productTypeBundle(type: PsProductType): Bundle =
        bundleOf("product_type" to type.productIdentifier)

    /**
     * A true flag passes this activity to w_2.s; false restarts the permission and scan chain from
     * the location permission step.
     */
    override fun onSearchDialogResult(dismissed: Boolean) {
        if (dismissed) {
            w_2.s(this)
        } else {
            checkPermissionsAndScan()
        }
    }

    /**
     * Base-class hook; it goes through onProductsLoaded, the same path the filtered summaries
     * observer in onCreate uses.
     */
    override fun submitAdapterList(products: List<ProductSummaryViewData>) = onProductsLoaded(products)

    /**
     * clear plus addAll replaces the contents of productSummaryItems in place; an empty list
     * leaves it empty. Statuses are updated only after the new list has been stored and submitted.
     */
    fun onProductsLoaded(viewDataList: List<ProductSummaryViewData>) {
        productSummaryItems.clear()
        productSummaryItems.addAll(viewDataList)

        submitProductList(viewDataList)

        updateProductStatuses()
    }

    /**
     * Passes activityLauncher, so returning from that screen comes back through its callbacks; the
     * trailing lambda closes the progress dialog.
     */
    fun openLocationSettings() {
        w_2.v(this, activityLauncher) { dismissProgressDialog() }
    }

    override fun getRecyclerViewInternal(): RecyclerView = binding.rvProducts

    override fun getLauncher(): ActivityResultLauncher<Intent> = intentLauncher

    /**
     * LauncherHost's getState hands out the fine location requester, and getCallbacks below hands
     * out the Bluetooth one.
     */
    override fun getState(): PermissionRequester = fineLocationPermission

    override fun getCallbacks(): PermissionRequester = bluetoothPermissions

    /**
     * The suppliers become runIfLocationEnabled's two branches; a null supplier makes its branch
     * do nothing.
     */
    override fun setCallbacks(onSuccess: Supplier?, onCancel: Supplier?) {
        runIfLocationEnabled({ onSuccess?.get2() }, { onCancel?.get2() })
    }

    override fun dismiss() {
        dismissSearchDialog()
    }

    /**
     * Ordered chain: location permission, location services (below API 31 only), Bluetooth
     * permissions, Bluetooth on, then the add-product screen. Each missing step requests its fix
     * and re-enters here when that is granted; any denial only closes the progress dialog. For
     * example, on API 30 with the permission granted but location off, it opens location settings
     * and reruns through activityLauncher on return.
     */
    fun checkPermissionsAndScan() {
        dismissProgressDialog()
        if (!hasLocationPermission(this)) {
            fineLocationPermission.request(
                onGranted = { checkPermissionsAndScan() },
                onDenied = { dismissProgressDialog() },
                onPermanentlyDenied = { dismissProgressDialog() }
            )
        } else if (Build.VERSION.SDK_INT < 31 && !isLocationEnabled()) {
            openLocationSettings()
        } else if (!hasBluetoothPermissions(this)) {
            bluetoothPermissions.request(
                onGranted = { checkPermissionsAndScan() },
                onDenied = { dismissProgressDialog() },
                onPermanentlyDenied = { dismissProgressDialog() }
            )
        } else if (!this.isBluetoothEnabled()) {
            // System request to turn Bluetooth on; its result comes back through intentLauncher's
            // callbacks, which rerun or end the chain.
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intentLauncher.launch(intent, null)
        } else {
            // All four conditions hold, so the progress and search dialogs close before the add
            // screen opens.
            dismissProgressDialog()
            dismissSearchDialog()
            // The add-product sheet scans for nearby products.
            showAddProductScreen()
        }
    }

    /**
     * Works with nothing open: a null searchDialog skips dismiss. It also closes the progress
     * dialog, so callers use it to clear both.
     */
    fun dismissSearchDialog() {
        searchDialog?.dismiss()
        searchDialog = null

        dismissProgressDialog()
    }

    fun onBluetoothPermissionsNeeded(onGranted: () -> Unit, onDenied: () -> Unit) {
        checkBluetoothPermissions(this, onGranted, onDenied)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A launch intent takes precedence: it is started and the product-summary routing is
        // skipped, though the dashboard still sets its content below.
        val launchIntent: Intent? = IntentCompat.getParcelableExtra(intent, "CONST_INTENT_TO_LAUNCH", Intent::class.java)
        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            // First read of the lazy, which also strips the extra. Types not listed fall to the
            // else branch and only show the dashboard.
            productSummaryLazy.value?.let { productSummary ->
                when (productSummary.productType) {
                    // SELRETRA and PELVETEC share one route.
                    PsProductType.SELRETRA, PsProductType.PELVETEC -> {
                        openSelreTraDeepLink(productSummary.productId)
                    }

                    PsProductType.FENBENO -> {
                        openFenbeNoDeepLink(productSummary.productId)
                    }

                    PsProductType.PRISANO -> {
                        openPrisaNoDeepLink(productSummary.productId)
                    }

                    PsProductType.GPSBASIC -> {
                        openGpsBasicDeepLink(productSummary.productId)
                    }

                    // All four LTE variants open ActDeepLink as plain GPSLTE; a null productId
                    // becomes an empty string.
                    PsProductType.GPSLTE, PsProductType.GPSLTE_COLLAR,
                    PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR -> {
                        startActivity(
                            ActDeepLink.createLaunchIntent(
                                this,
                                PsProductType.GPSLTE,
                                productSummary.productId.orEmpty()
                            )
                        )
                    }
                    PsProductType.BELNELIX -> {
                        openBelneLixDeepLink(productSummary.productId)
                    }
                    else -> { }
                }
            }
        }

        setContentView(binding.root)

        // Each emission replaces the product list; the unchecked cast relies on the LiveData
        // emitting ProductSummaryViewData items.
        observeLiveData(this, productSummaryViewModel.getFilteredProductSummaries(emptyList()), false) {
            @Suppress("UNCHECKED_CAST")
            onProductsLoaded(it as List<ProductSummaryViewData>)
        }

        // Triggered after the observer above is attached, so the loaded summaries reach
        // onProductsLoaded.
        productSummaryViewModel.refreshProductSummaries()

        // Every dashboard state change recomputes product statuses; every loading state change
        // closes the search and progress dialogs.
        dashboardViewModel.dashboardStateView.observe(this) { updateProductStatuses() }
        dashboardViewModel.loadingStateView.observe(this) { dismissSearchDialog() }
        // The account's LTE collars, with location and Bluetooth allowed (DashboardLambda 0), start
        // the collar beacon scan; none stops it.
        dashboardViewModel.loadingStateView.observe(this) { DashboardStateHandler(1, this).invoke(it) }

        // Opens settings directly on the account screen through the CONST_SCREEN_REDIRECT extra.
        binding.layoutHeader.ivSettings.setOnClickListener {
            startActivity(
                Intent(this, ActSettings::class.java)
                    .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT)
            )
        }

        // showSearchDialog closes any open search dialog before showing a new one, so repeated
        // taps leave only one tracked.
        binding.layoutAddProduct.mcvAddProduct.subscribeThrottledClicks {
            showSearchDialog(addProduct = true)
        }
        // The adapter holds the same pets list object that onResume refills, which is why a notify
        // call there is enough.
        binding.rvPets.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPets.adapter = PetListAdapter(this, pets).apply { setHasStableIds(true) }

        // Stable ids on both adapters require each item's id to stay unique and unchanged across
        // updates.
        binding.rvProducts.adapter = ProductListAdapter(connectionListener, ActivityHolder(this)).apply {
            setHasStableIds(true)
        }

        // The observer is attached before versionName is set, and each version result closes the
        // progress dialog.
        val appVersion = appVersionName(this)
        observeLiveData(this, versionViewModel.versionData, false) { dismissProgressDialog() }
        versionViewModel.versionName = appVersion

        // Registered with false here; onResume registers again with true only when the stored
        // locale differs.
        accountViewModel.registerPushToken(deviceToken(this), false)

        // A migrated product in the intent is stored as JSON under PREF_SDT_PRODUCT_TO_MIGRATE,
        // and the migration dialog logic below is skipped for that launch.
        val sdtProductToUpdate = IntentCompat.getParcelableExtra(intent, "extra_sdt_product", PsSDTMigratedProduct::class.java)

        if (sdtProductToUpdate != null) {
            sdtProductViewModel
            sharedPreferences.edit {
                putString("PREF_SDT_PRODUCT_TO_MIGRATE", Gson().toJson(sdtProductToUpdate))
            }
        } else {
            // Decides whether to show MigrationDialog. Either deprecation check whose show-later
            // time has not expired ends the block early. Otherwise a dialog is only considered
            // when the supported types include FENBENO.
            productSummaryViewModel.psRepoProductSummary.getSupportedProductTypes().run {
                val isUpdatableAppAvailable = isAppVersionDeprecated(this@ActDashboard, getString(R.string.updatable_app_depricated_version))
                val isNotUpdatableAppAvailable = isAppVersionDeprecated(this@ActDashboard, getString(R.string.not_updatable_app_depricated_version))
                if (isUpdatableAppAvailable && !isShowLaterExpired(sharedPreferences.getString("PREF_SDT_DIALOG_SHOW_LATER_UPDATABLE_APP", null))) {
                    Timber.d("Dialog for migration not shown due the show later is not expired yet")
                    return@run
                }

                if (isNotUpdatableAppAvailable && !isShowLaterExpired(sharedPreferences.getString("PREF_SDT_DIALOG_SHOW_LATER_NOT_UPDATABLE_APP", null))) {
                    Timber.d("Dialog for migration not shown due the show later is not expired yet")
                    return@run
                }
                // find yields null when FENBENO is not supported, which skips the dialog entirely.
                find { it == PsProductType.FENBENO }?.let {
                    // A missing shown flag counts as not shown. The updatable case wins when both
                    // apply: with both versions deprecated and neither flag set, only the
                    // updatable dialog's bundle is built.
                    val showUpdatableAppDialog = isUpdatableAppAvailable && sharedPreferences.getBoolean("PREF_SDT_DIALOG_SHOWN_UPDATABLE_APP", false).not()

                    val showNotUpdatableAppDialog = isNotUpdatableAppAvailable && sharedPreferences.getBoolean("PREF_SDT_DIALOG_SHOWN_NOT_UPDATABLE_APP", false).not()
                    if (showUpdatableAppDialog) {
                        // The show-later timestamp is written before the dialog is shown;
                        // isShowLaterExpired later reads it back from the same key.
                        sharedPreferences.edit {
                            putString(
                                "PREF_SDT_DIALOG_SHOW_LATER_UPDATABLE_APP",
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(Date())
                            )
                        }
                        Bundle().apply {
                            putString(
                                "args_title",
                                getString(R.string.updatable_app_dialog_title)
                            )
                            putString(
                                "args_description",
                                getString(R.string.updatable_app_dialog_description)
                            )
                            putString(
                                "args_continue_button_text",
                                getString(R.string.updatable_app_dialog_btn_continue)
                            )
                            putString(
                                "args_cancel_button_text",
                                getString(R.string.shared_general_not_now)
                            )
                        }
                    } else if (showNotUpdatableAppDialog) {
                        sharedPreferences.edit {
                            putString(
                                "PREF_SDT_DIALOG_SHOW_LATER_NOT_UPDATABLE_APP",
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(Date())
                            )
                        }
                        Bundle().apply {
                            putString(
                                "args_title",
                                getString(R.string.not_updatable_app_dialog_title)
                            )
                            putString(
                                "args_description",
                                getString(R.string.not_updatable_app_dialog_description)
                            )
                            putString(
                                "args_continue_button_text",
                                getString(R.string.not_updatable_app_dialog_btn_continue)
                            )
                            putString(
                                "args_cancel_button_text",
                                getString(R.string.shared_general_not_now)
                            )
                        }
                    } else {
                        // No case applies, so the chain yields null and no dialog is built.
                        null
                    }?.let { dialogBundle ->
                        val tag = MigrationDialog::class.java.name
                        // The dialog is shown only when no visible fragment with this tag exists,
                        // so repeated onCreate runs do not stack copies.
                        val fragment = supportFragmentManager.findFragmentByTag(tag)
                        // Only show the dialog when it is not already visible
                        if (fragment?.takeIf { it.isVisible } == null) {
                            val dialog = MigrationDialog()
                            dialog.arguments = dialogBundle
                            dialog.show(supportFragmentManager, tag)
                        }
                    }
                }
            }
        }
        // Each update of migrated products closes the progress dialog.
        observeLiveData(this, sdtProductViewModel.migratedProducts, false) { dismissProgressDialog() }

        // Wrapped in Event before being set on the account's refresh LiveData.
        accountViewModel.refresh.value = Event(true)

        refreshDashboard()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on first open.
        logAnalyticsEvent("app_home")

        // Products reload on every resume, so returning from a product or settings screen shows
        // fresh data.
        dashboardViewModel.loadProducts()

        observeNonNull(this, productViewModel.productLoadedView) {
            updateProductStatuses()
        }

        // Empty body; it only keeps the LiveData observed while this screen is started.
        observeLiveData(this, selreTraViewModel.products, false) { }

        // Rebuilds the list with the null add-pet item first. For example, two pets yield [null,
        // pet1, pet2]. The whole data set is notified because every position can change.
        observeLiveData(this, petViewModel.observePets(), false) { petList ->
            pets.clear()
            pets.add(null)
            @Suppress("UNCHECKED_CAST")
            pets.addAll(petList as Collection<PsModelPet?>)
            binding.rvPets.adapter?.notifyDataSetChanged()
        }

        // Re-registers only when a locale was stored and differs from the current one; with no
        // stored value, nothing is re-registered here.
        val account = accountViewModel
        val token = deviceToken(this)
        // Re-register when the device locale changed since the last registration
        sharedPreferences.getString("PREF_DEVICE_LOCALE", null)
            ?.takeIf { it != Locale.getDefault().toString() }
            ?.let { account.registerPushToken(token, true) }

        // Passes isPolledVerify = true here, unlike the other calls in this class.
        updateProductStatuses(isPolledVerify = true)
    }

    override fun onStop() {
        super.onStop()

        // Runs on each stop, clearing the view model's refreshDisposables while the screen is
        // hidden.
        productSummaryViewModel.refreshDisposables.clear()
    }

    /** Shows the progress while the dashboard loads and closes it once loading ends. */
    fun setLoading(loading: Boolean) {
        // Shown with false as its argument.
        if (loading) showProgressDialog(false) else dismissProgressDialog()
    }

    /** Opens the help center for the product type the review feedback was about. */
    fun openHelpCenter(productType: PsProductType) {
        // Only the product type is given; the four remaining arguments are null.
        startActivity(HelpCenterIntents.createHelpCenterIntent(this, productType, null, null, null, null))
    }

    /** Reloads the account's members and the feedback state shown on the dashboard. */
    fun refreshDashboard() {
        dashboardViewModel.refreshDashboard()
    }

    override fun onSearchDialogCancelled() {
        dismissSearchDialog()
    }

    /**
     * Clears any earlier dialog first so searchDialog tracks only one. It is not cancelable, so
     * back or outside taps do not close it; it closes through the listener callbacks, which each
     * call dismissSearchDialog.
     */
    fun showSearchDialog(addProduct: Boolean) {
        dismissSearchDialog()

        val fragment = ProductSearchDialog.newInstance(addProduct)
        fragment.isCancelable = false
        fragment.show(
            supportFragmentManager,
            ProductSearchDialog::class.java.name
        )
        searchDialog = fragment
    }

    /** Records whether the user went on from the dashboard's first-name prompt to the LTE scan. */
    fun putAnalyticForOpenDashboardLTEScan(opened: Boolean) {
        // The flag is sent under "ps_opened".
        logAnalyticsEvent("app_dashboard_lte_scan", bundleOf("ps_opened" to opened))
    }

    /**
     * The product name itself is the analytics event name, with the type identifier as its
     * parameter.
     */
    fun logProductEvent(productName: String, productType: PsProductType) {
        logAnalyticsEvent(
            productName,
            bundleOf("product_type" to productType.productIdentifier)
        )
    }

    /**
     * A null pet is the add-pet item at index 0 and opens the edit screen for a new pet; any other
     * pet opens its profile under CONST_INTENT_KEY_PET.
     */
    fun openPet(psModelPet: PsModelPet?) {
        val intent = if (psModelPet != null) {
            Intent(this@ActDashboard, ActPetProfile::class.java).apply {
                putExtras(
                    bundleOf("CONST_INTENT_KEY_PET" to psModelPet)
                )
            }
        } else {
            ActPetEdit.createIntent(this@ActDashboard, null)
        }
        startActivity(intent)
    }

    override fun onSearchDialogClosed() {
        dismissSearchDialog()
    }

    /**
     * Both factories fill extras that onCreate reads; a launch intent there overrides any product
     * summary routing.
     */
    companion object {
        /** Opens the dashboard, routing on to the summary's product screen when one is given. */
        fun createIntent(context: Context, summary: PsProductSummary?, migratedProduct: PsSDTMigratedProduct?): Intent =
            Intent(context, ActDashboard::class.java)
                .putExtra("CONST_INTENT_KEY_PRODUCT_SUMMARY", summary as Parcelable?)
                .putExtra("extra_sdt_product", migratedProduct as Parcelable?)

        /** Opens the dashboard, which then starts launchIntent (a deep-link target). */
        fun createLaunchIntent(context: Context, launchIntent: Intent): Intent =
            Intent(context, ActDashboard::class.java).putExtra("CONST_INTENT_TO_LAUNCH", launchIntent)
    }
}
