/*
 * Base activity for product lists: it keeps productSummaryItems as a working list, rewrites
 * connection statuses in it and hands a copy to the subclass's RecyclerView adapter. Adding a
 * product runs a chain of checks (Bluetooth permissions, fine location, location services,
 * Bluetooth on), and a failed step either shows a dialog tracked in currentDialog or asks the
 * system to enable Bluetooth. onResume re-checks that dialog, so access granted while the activity
 * was paused continues to the add-product screen. A BLE status listener lives from onResume to
 * onPause and reloads summaries on each change, and rating prompts are gated by stored per-product
 * flags and a 120-day interval.
 */
package app.base2

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddProductSheet
import app.binding.InfoDialogFragment
import app.binding.PairingInfoFragment
import app.ble.BleManager
import app.ble.ConnectionStatusListener
import app.navigation.ServiceConfig
import app.connection2.Outcome
import app.dashboard2.ProductSummaryViewData
import app.ui.listeners2.LteDaoImpl
import app.devices2.ProductListAdapter
import app.launchers.registerActivityResultCallbacks
import app.launchers.requestPermissionLauncher
import app.onboarding.common.DialogClickListener
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ErrorLocationFragment
import app.onboarding.common.ItemSelectionListener
import app.permissions.PermissionChecker
import app.permissions.PermissionCheckerProvider
import app.permissions.PermissionStatus
import app.product.click.ProductClickHandler
import app.ui.widget.hasPermissions
import app.ui.widget.isPermissionHardDenied
import app.util3.fineLocationPermissionLauncherFor
import app.util3.AppUtilsKt
import app.util3.DeviceListCompanion
import app.util3.isBluetoothEnabled
import app.util3.isFinalActError
import app.util3.newBluetoothPermissionsFor
import app.util3.runIfLocationEnabled
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.database.PsDatabase
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.rensatix.getLabel
import net.rensatix.platform.data.models.rating.PsRatingData
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import net.rensatix.platform.viewmodels.rensatix.rating.PsRatingViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.views.ActDeepLink
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/**
 * Subclasses provide the RecyclerView whose adapter receives the list, and the activity itself is
 * the listener for the info dialog and the enable-Bluetooth fragment.
 */
abstract class ProductListActivity : InjectingActivity(1), ItemSelectionListener, DialogClickListener, PermissionCheckerProvider {

    /**
     * False until the first onResume, which only sets it; each later resume reloads product
     * summaries.
     */
    protected var hasResumedOnce = false


    /**
     * The single tracked dialog; each show method dismisses or replaces it, and onResume checks
     * its type to decide whether to move on.
     */
    var currentDialog: DialogFragment? = null
    /** The app-review dialog on screen (an AlertDialog, not a DialogFragment), kept to dismiss it. */
    var currentReviewDialog: android.app.Dialog? = null

    /**
     * Null until onCreate registers it; the safe calls launch nothing if used earlier.
     */
    private var enableBluetoothLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Must be assigned before getChecker, hasAllPermissions or any path that calls them runs, or
     * the lateinit access throws.
     */
    lateinit var permissionHelper: PermissionChecker

    @get:JvmName("productSummaryViewModelValue") // so that the explicit getProductSummaryViewModel() keeps the plain getter name
    protected val productSummaryViewModel: PsProductSummaryViewModel by viewModels()
    protected val accountViewModel: PsAccountViewModel by viewModels()
    @get:JvmName("sdtProductViewModelValue") // so that the explicit getSdtProductViewModel() keeps the plain getter name
    protected val sdtProductViewModel: PsSDTProductViewModel by viewModels()
    protected val petViewModel: PsPetViewModel by viewModels()
    @get:JvmName("ratingViewModelValue") // so that the explicit getRatingViewModel() keeps the plain getter name
    private val ratingViewModel: PsRatingViewModel by viewModels()

    /**
     * Working list edited in place by updateProductStatuses; submitProductList hands the adapter a
     * copy of it.
     */
    internal val productSummaryItems: ArrayList<ProductSummaryViewData> = arrayListOf()
    val deviceItems: ArrayList<ProductSummaryViewData> = arrayListOf()

    /**
     * Built in property initializers, so these exist from construction, before onCreate runs.
     */
    private val bluetoothPermissions = newBluetoothPermissionsFor(this)
    private val locationPermissions = fineLocationPermissionLauncherFor(this)
    /**
     * A grant continues with ensureBluetoothReady; a denial shows the pairing info dialog.
     */
    internal val permissionLauncher = requestPermissionLauncher(
        doOnGranted = { handleGotPermissionCallback() },
        doOnDenied = { handleDeniedPermissionCallback() },
    )

    protected val connectionListener = ProductClickHandler(this)

    /**
     * Registered only between onResume and onPause; any BLE status change reloads summaries
     * through the view model.
     */
    private val connectionStatusListener = object : ConnectionStatusListener {
        override fun onConnectionStatusChanged(connectionStatus: Outcome) {
            productSummaryViewModel.refreshProductSummaries()
        }
    }

    override fun getChecker() = permissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RESULT_OK from the enable-Bluetooth request opens the add-product screen; any other
        // result code or a failed launch shows the Bluetooth error toast.
        enableBluetoothLauncher = registerActivityResultCallbacks(
            onComplete = { resultCode ->
                if (resultCode == RESULT_OK) {
                    showAddProductScreen()
                } else {
                    Toast.makeText(this, R.string.bluetooth_error_disable, Toast.LENGTH_SHORT).show()
                }
            },
            onFail = {
                Toast.makeText(this, R.string.bluetooth_error_disable, Toast.LENGTH_SHORT).show()
            },
        )
    }

    fun getProductSummaryViewModel() = productSummaryViewModel

    fun getRatingViewModel() = ratingViewModel

    /** Records that the screen was shown (the analytics screen view). */
    fun showScreen(screenName: String) = logAnalyticsEvent(screenName)

    fun getSdtProductViewModel() = sdtProductViewModel

    protected abstract fun submitAdapterList(products: List<ProductSummaryViewData>)

    protected abstract fun getRecyclerViewInternal(): RecyclerView

    override fun onResume() {
        super.onResume()

        if (hasResumedOnce) {
            getProductSummaryViewModel().refreshProductSummaries()
        } else {
            hasResumedOnce = true
        }

        // Unregistering first keeps the listener from being registered twice if it is still
        // attached.
        BleManager.instance.run {
            unregister(connectionStatusListener)
            register(connectionStatusListener)
        }

        // A dialog that was waiting on access is closed and the flow moves on once that access
        // exists: all Bluetooth permissions for the enable-Bluetooth fragment, fine location for
        // the location error fragment. Any other dialog is left open.
        currentDialog?.let {
            if (it is EnableBluetoothFragment<*> && hasAllPermissions() ||
                it is ErrorLocationFragment<*> && AppUtilsKt.hasFineLocationAccess(this, true)
            ) {
                currentDialog?.dismiss()
                currentDialog = null
                showAddProductScreen()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops status callbacks while paused; onResume registers the listener again.
        BleManager.instance.unregister(connectionStatusListener)
    }

    /**
     * True only when every Bluetooth permission reports GRANTED; an empty permission list also
     * gives true.
     */
    private fun hasAllPermissions(): Boolean {
        var hasAllPermissions = true

        permissionHelper.getPermissionStates(
            this,
            bluetoothPermissions.permissions.toList()
        ).forEach { status ->
            if (status != PermissionStatus.GRANTED) {
                hasAllPermissions = false
            }
        }

        return hasAllPermissions
    }

    /**
     * Does nothing unless the adapter is a ProductListAdapter; the copy keeps later in-place edits
     * of the source list out of the submitted one.
     */
    protected fun submitProductList(listProducts: List<ProductSummaryViewData>) {
        (getRecyclerViewInternal().adapter as? ProductListAdapter)?.run { submitList(listProducts.toList()) }
    }

    /**
     * Makes three passes over productSummaryItems and submits once at the end, only if the first
     * or third pass set requiresListUpdate.
     */
    fun updateProductStatuses(isPolledVerify: Boolean = false) {
        // A migrated product that is not listed yet is added as pending
        val migratedProduct = DeviceListCompanion.loadMigratedProduct()?.product
        var requiresListUpdate = false

        // The migrated product is inserted only on a polled verify and only if no summary has its
        // thingName as productId; if it is already listed, the stored migration is cleared
        // instead.
        if (migratedProduct != null && isPolledVerify) {
            val existing = productSummaryItems.find {
                it.productSummary.productId == migratedProduct.thingName
            }
            if (existing == null) {
                // Platform status PENDING, typed and labelled as FENBENO.
                val productSummary = PsProductSummary(
                    migratedProduct.thingName,
                    "PENDING",
                    null,
                    null,
                    getString(PsProductType.FENBENO.productLabel),
                    PsProductType.FENBENO,
                    null,
                    null
                )
                val viewData = ProductSummaryViewData(
                    productSummary,
                    productSummary.getLabel(this),
                    true
                )
                // Show the migrated product at the top of the list
                productSummaryItems.add(0, viewData)
                requiresListUpdate = true
            } else {
                sdtProductViewModel.clearMigratedProduct(false)
            }
        }

        // Products without a connection status get "NOT_CONNECTED" (Smart Dog Trainer) or "UNKNOWN"
        productSummaryItems.forEachIndexed { index, item ->
            if (item.productSummary.connectionStatus.isNullOrEmpty()) {
                val productType = item.productSummary.productType
                // Changes from this pass do not set requiresListUpdate, so on their own they cause
                // no submit.
                productSummaryItems[index] = ProductSummaryViewData.withProductSummary(
                    item,
                    item.productSummary.withStatus(
                        if (productType == PsProductType.FENBENO) "NOT_CONNECTED" else "UNKNOWN"
                    )
                )
            }
        }

        (sdtProductViewModel.migratedProducts.value as? List<*>)?.filterIsInstance<PsSDTProduct>()?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { sdtProduct ->
                val index = productSummaryItems.indexOfFirst {
                    it.productSummary.productId == sdtProduct.thingName
                }

                // Migrated products without a matching summary are skipped.
                index.toInt().takeIf {
                    it != -1
                }?.let {
                    val currentProductSummary = productSummaryItems[it].productSummary
                    val bleManager = BleManager.instance
                    // The device address, but only while the current BLE connection reports
                    // connected; null otherwise.
                    val connectedAddress = bleManager.connection?.let { connection ->
                        connection.manager.device?.takeIf { connection.isConnected() }?.address
                    }

                    // CONNECTED needs the connected address to equal this product's MAC and a
                    // ready connection; failing that, a PENDING status is kept, else
                    // NOT_CONNECTED. Example: a PENDING product whose MAC differs from the
                    // connected device stays PENDING.
                    val connectionStatus = when {
                        connectedAddress == sdtProduct.macAddress && bleManager.connection?.isReadyToUse() == true -> {
                            "CONNECTED"
                        }
                        productSummaryItems[it].productSummary.connectionStatus == "PENDING" -> {
                            "PENDING"
                        }
                        else -> {
                            "NOT_CONNECTED"
                        }
                    }

                    productSummaryItems[it] = ProductSummaryViewData.withProductSummary(
                        productSummaryItems[it],
                        currentProductSummary.withStatus(connectionStatus)
                    )
                    // Set for every matched product, even when its status did not change.
                    requiresListUpdate = true
                }
            }
        }
        if (requiresListUpdate) {
            submitProductList(productSummaryItems)
        }
    }

    /**
     * Returns Unit from the first two branches and the launcher's result from the third, which is
     * null before onCreate registers the launcher.
     */
    internal fun requestPermissions(): Unit? {
        if (hasPermissions(bluetoothPermissions.permissions.toList())) {
            w_2.s(this)
        } else if (!hasAllPermissions()) {
            // The first callback continues with ensureBluetoothReady; the other two show the
            // pairing info dialog.
            bluetoothPermissions.request(
                { ensureBluetoothReady() },
                { showPermissionDeniedDialog() },
                { showPermissionDeniedDialog() }
            )
        } else {
            return enableBluetoothLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
        return Unit
    }

    internal fun showPermissionDialog(shouldAlert: Boolean) {
        if (shouldAlert) {
            w_2.v(this, permissionLauncher) {}
        }

        // let also runs when no dialog is tracked. An InfoDialogFragment already shown is kept and
        // any other dialog is replaced, so repeated calls don't stack info dialogs.
        currentDialog.let { dialog ->
            if (dialog !is InfoDialogFragment) {
                dialog?.dismiss()
                currentDialog = null

                val isHardDeny = isPermissionHardDenied(locationPermissions.permissions)

                InfoDialogFragment()
                    .apply {
                        arguments = bundleOf("CONST_ARGS_IS_HARD_DENY" to isHardDeny)
                        listener = this@ProductListActivity
                        // Not cancelable, so back presses and outside taps don't close it; the
                        // activity receives its clicks as listener.
                        isCancelable = false
                    }.also { currentDialog = it }
                    .show(supportFragmentManager, InfoDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Stores the product's connected state, then decides whether to prompt: the rating must not be
     * completed, the product must have no error and be online, and 120 days must have passed since
     * the last prompt.
     */
    internal fun refreshRatingState(summary: PsProductSummary): Boolean {
        val thingName = summary.productId

        // Example: ONLINE with no final act error gives true, CONNECTED with a final act error
        // gives false, and PENDING always gives false.
        val isConnected = summary.isFinalActError.not() &&
                summary.connectionStatus in listOf("ONLINE", "CONNECTED")
        val ratingViewModel: PsRatingViewModel = getRatingViewModel()

        // Store the current online state and keep the saved rating flags
        val savedRatingDao = ratingViewModel.petRepository.getDatabase().lteDao() as LteDaoImpl
        val savedRating = savedRatingDao.getRating(thingName)
        // Rewrites the row with the new connected flag; a product without a row starts with
        // completedBefore false, noError true and prompt time -1.
        savedRatingDao.insertRating(
            PsRatingData(
                thingName,
                savedRating?.completedBefore ?: false,
                savedRating?.noError ?: true,
                isConnected,
                savedRating?.promptTime ?: -1L
            )
        )

        val productId = summary.productId
        val ratingRepository = getRatingViewModel().petRepository
        val database = PsDatabase.getDatabase(PsApplication.getAppContext())

        var shouldShowRating = false

        if (!(database.lteDao() as LteDaoImpl).isRatingCompleted()) {
            if ((database.lteDao() as LteDaoImpl).getNoError(productId)) {
                if ((database.lteDao() as LteDaoImpl).isProductOnline(productId)) {
                    val ratingDao = ratingRepository.getDatabase().lteDao() as LteDaoImpl
                    val lastPromptTime = ratingDao.getPromptTime()

                    val current = System.currentTimeMillis()
                    // A prompt time of -1 means the interval has not started: it is set to now and
                    // no prompt is shown this time.
                    if (lastPromptTime == INITIAL_STATE.toLong()) {
                        ratingDao.updatePromptTime(current)
                    } else {
                        // 120 days between rating prompts
                        val promptDelay: Long = 10368000000L
                        // Example: last prompt at 0 ms; from 10,368,000,000 ms on (120 ×
                        // 86,400,000) the check passes, the prompt is shown and the time resets to
                        // now.
                        if (current >= lastPromptTime + promptDelay) {
                            shouldShowRating = true
                            ratingDao.updatePromptTime(current)
                        } else {
                            // Otherwise the stored time is kept, so the interval keeps counting
                            // from the last prompt.
                            ratingDao.updatePromptTime(lastPromptTime)
                        }
                    }
                }
            }
        }
        return shouldShowRating
    }

    private fun handleGotPermissionCallback() {
        ensureBluetoothReady()
    }

    private fun handleDeniedPermissionCallback() {
        showPermissionDeniedDialog()
    }

    /**
     * Checks run in order: fine location, Bluetooth permissions, Bluetooth on. Without fine
     * location, location services decide between the add screen and the location error dialog, and
     * the later checks are skipped on that path.
     */
    internal fun ensureBluetoothReady() {
        if (!AppUtilsKt.hasFineLocationAccess(this, true)) {
            runIfLocationEnabled(enabledCallback = { showAddProductScreen() }, disabledCallback = { showErrorLocationFragment() }
            )
        } else if (!hasAllPermissions()) {
            showPermissionDeniedDialog()
        } else if (isBluetoothEnabled().not()) {
            enableBluetoothLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            showAddProductScreen()
        }
    }

    /**
     * Replaces any tracked dialog with a non-cancelable pairing info dialog whose hard-deny flag
     * comes from hasPermissions over the Bluetooth permissions.
     */
    internal fun showPermissionDeniedDialog() {
        currentDialog?.dismiss()
        currentDialog = null

        val isHardDeny = hasPermissions(bluetoothPermissions.permissions.toList())
        PairingInfoFragment()
            .apply {
                arguments = bundleOf("CONST_ARGS_IS_HARD_DENY" to isHardDeny)
                isCancelable = false
            }
            .also { currentDialog = it }
            .show(supportFragmentManager, PairingInfoFragment::class.java.name)
    }

    /**
     * Selection in the enable-Bluetooth fragment goes straight to the add screen.
     */
    override fun onItemSelected(fragment: EnableBluetoothFragment<*>) {
        showAddProductScreen()
    }

    /**
     * Deselection restarts the Bluetooth permission flow.
     */
    override fun onItemDeselected(fragment: EnableBluetoothFragment<*>) {
        requestPermissions()
    }

    override fun onPrimaryClick() {
        showAddProductScreen()
    }

    /**
     * When location is hard denied, no new request is made; otherwise the first callback continues
     * with ensureBluetoothReady and the other two reopen the info dialog, the last with
     * shouldAlert true.
     */
    override fun onSecondaryClick() {
        if (isPermissionHardDenied(locationPermissions.permissions)) {
            w_2.s(this)
        } else {
            locationPermissions.request(
                { ensureBluetoothReady() },
                { showPermissionDialog(false) },
                { showPermissionDialog(true) }
            )
        }
    }

    /**
     * Reloads summaries in the same way as connectionStatusListener.
     */
    override fun onConnectionStatusChanged(connectionStatus: Outcome) {
        productSummaryViewModel.refreshProductSummaries()
    }

    private fun showErrorLocationFragment() {
        // Kept as the current dialog: onResume dismisses it and continues once location is on.
        ErrorLocationFragment<FragCommonObCerrorLocationBinding>()
            .also { currentDialog = it }
            .show(supportFragmentManager, ErrorLocationFragment::class.java.name)
    }

    /**
     * Dismisses any tracked dialog before opening the next step.
     */
    fun showAddProductScreen() {
        currentDialog?.dismiss()
        currentDialog = null

        // BELNELIX as the only supported type skips the selection sheet and opens its onboarding
        // directly.
        if (ServiceConfig.supportedProductTypes().let { it.size <= 1 && it[0] == PsProductType.BELNELIX }) {
            // Reached for a supported-type list of just [BELNELIX].
            startActivity(Intent(this, ActScfOnboarding::class.java))
        } else {
            // Any other list, for example [BELNELIX, FENBENO] or [FENBENO], shows the
            // AddProductSheet.
            AddProductSheet().show(
                supportFragmentManager,
                AddProductSheet::class.java.simpleName
            )
        }
    }

    /**
     * Blank names, including whitespace-only ones such as "  ", start nothing; otherwise
     * ActDeepLink opens the BELNELIX product with this thingName.
     */
    fun openBelneLixDeepLink(thingName: String) {
        if (thingName.isBlank()) return

        val launchIntent = ActDeepLink.createLaunchIntent(
            this,
            PsProductType.BELNELIX,
            thingName
        )

        startActivity(launchIntent)
    }

    /**
     * Same as openBelneLixDeepLink, for a GPSBASIC product.
     */
    fun openGpsBasicDeepLink(thingName: String) {
        if (thingName.isBlank()) return

        val launchIntent = ActDeepLink.createLaunchIntent(
            this,
            PsProductType.GPSBASIC,
            thingName
        )

        startActivity(launchIntent)
    }

    /**
     * Same as openBelneLixDeepLink, for a PRISANO product.
     */
    fun openPrisaNoDeepLink(thingName: String) {
        if (thingName.isBlank()) return

        val launchIntent = ActDeepLink.createLaunchIntent(
            this,
            PsProductType.PRISANO,
            thingName
        )

        startActivity(launchIntent)
    }

    /**
     * Same as openBelneLixDeepLink, for a SELRETRA product.
     */
    fun openSelreTraDeepLink(thingName: String) {
        if (thingName.isBlank()) return

        val launchIntent = ActDeepLink.createLaunchIntent(
            this,
            PsProductType.SELRETRA,
            thingName
        )

        startActivity(launchIntent)
    }

    companion object {
        /**
         * Stored prompt time meaning the interval has not started; it matches the -1 default
         * written by refreshRatingState.
         */
        private const val INITIAL_STATE = -1L
    }

    /**
     * Same as openBelneLixDeepLink, for a FENBENO product.
     */
    fun openFenbeNoDeepLink(thingName: String) {
        if (thingName.isBlank()) return

        val launchIntent = ActDeepLink.createLaunchIntent(
            this,
            PsProductType.FENBENO,
            thingName
        )

        startActivity(launchIntent)
    }

}

/**
 * The summary with [status] as its platform status. The MQTT status is cleared, because
 * connectionStatus prefers it over the platform value and the new status must be the one shown.
 */
private fun PsProductSummary.withStatus(status: String) =
    copy(defConnectionStatus = status, mqttConnectionStatus = null, mqttConnectionStatusLastUpdated = null)
