/*
 * Hosts the dashboard for one product, whose thing name arrives as an intent extra, and switches
 * between the tab screens and a connect overlay. onCreate selects a tab, observes the view model's
 * loading flag and selected product, and starts loading the product through showDefaultFragment.
 * Each product update, each resume and each activity result runs checkConnection. That check fades
 * in the tabs when the connected device's address matches the product's MAC, and otherwise shows
 * ConnectCollarFragment. The onboarding, connect and troubleshooting fragments report back through
 * the listener interfaces, which chain permission requests, confirmation dialogs, troubleshooting
 * and binding a found device to the product. onPause and onResume switch the notify and reconnect
 * flags on the connection shared through BleConnectionHolder.
 */
package net.rensatix.platform.views.fenbeno.dashboard

import app.analytics.AnalyticsTracker
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.Menu
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import ble.callback.BleConnection
import blestate.BleConnectionHolder
import app.sdt.onboarding.BluetoothErrorFragment
import app.sdt.onboarding.ButtonLayoutFragment
import collar.ConfirmPopupFragment
import app.sdt.onboarding.ConnectCollarAction
import app.sdt.onboarding.ConnectCollarFragment
import app.sdt.onboarding.ConnectCollarListener
import app.sdt.onboarding.ConnectionErrorFragment
import app.sdt.onboarding.FirstTimeConnectingFragment
import app.sdt.onboarding.FirstTimeConnectingListener
import app.sdt.onboarding.OptionListener
import app.sdt.onboarding.PinEntryListener
import app.sdt.onboarding.SelectionListener
import app.sdt.onboarding.ValueListener
import com.google.android.material.navigation.NavigationBarView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as DashboardResultContract
import net.rensatix.platform.databinding.ActSdtDashboardBinding
import di.AppDependency
import app.base2.BaseDialogFragment
import app.either.Left
import app.base2.BaseFragment
import app.fenbeno.items.ItemType
import javax.inject.Inject
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import app.sdt.dashboard.CorrectionTutorialListener
import app.ui.listeners2.PermissionRequester as PermissionRequest
import trainer.SdtDashboardInjectBase
import app.sdt.settings.BaseFragment as DashboardTabFragment
import app.sdt.settings.RemoteDashboardFragment
import app.sdt.settings.SdtSettingsFragment
import app.sdt.settings.TabHelpFragment
import app.sdt.onboarding2.TroubleshootingFragment
import app.sdt.onboarding2.TroubleshootingListener
import extensions.animateVisibility
import utils.checkPins
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import util.hasConnectPermission
import util.hasScanPermission
import extensions.isVisible
import app.util3.DeviceListCompanion
import app.util3.observe

/**
 * Implements every callback interface the onboarding, connect and troubleshooting fragments call,
 * so each of those screens hands its outcome back to this activity.
 */
class ActSDTDashboard : SdtDashboardInjectBase(),
    CorrectionTutorialListener,
    ConnectCollarListener,
    ValueListener,
    TroubleshootingListener,
    PinEntryListener,
    OptionListener,
    SelectionListener,
    FirstTimeConnectingListener {

    @Inject
    lateinit var appDependency: AppDependency

    /**
     * Set in onPrimaryAction for BluetoothErrorFragment, just before the permission chain starts;
     * this class only writes it.
     */
    var pendingListener: BaseDialogFragment? = null

    var pendingFinish: Boolean = false

    /**
     * Read once when the activity is constructed. A commander bound into BleConnectionHolder later is
     * not seen through this field, while onPause and onResume read the holder directly.
     */
    @JvmField
    val commander: BleConnection? = BleConnectionHolder.connection

    @JvmField
    var isFirstLaunch: Boolean = true

    val productViewModel: PsSDTProductViewModel by viewModels()

    /**
     * One requester per runtime permission; requestBluetoothPermissions asks for scan first, then
     * connect.
     */
    private val connectPermissionRequest = PermissionRequest(this, Manifest.permission.BLUETOOTH_CONNECT)

    private val scanPermissionRequest = PermissionRequest(this, Manifest.permission.BLUETOOTH_SCAN)

    /**
     * Unsynchronized lazy: its first access is setContentView in onCreate on the main thread, and
     * every later access is from UI callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActSdtDashboardBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, which showDefaultFragment treats as a connection
     * error rather than loading a product.
     */
    private val thingName: String by lazy {
        intent.getStringExtra(CONST_THING_NAME).orEmpty()
    }

    /**
     * Whatever the launched activity returns, the result is ignored and the connection is checked
     * again.
     */
    private val activityResultLauncher = registerForActivityResult(DashboardResultContract()) {
        checkConnection()
    }

    /** The same launcher for the Bluetooth-enable request (trainer.DashboardActionHandler kind 0). */
    @JvmField
    val bluetoothEnableLauncher = activityResultLauncher

    /** The step DashboardActionHandler kind 0 set aside while Bluetooth is switched on. */
    @JvmField
    var boundDialogState: app.functional.Action? = null

    // Swaps the tab fragment shown in the container for the selected bottom navigation item
    private val itemSelectedListener by lazy {
        // Returning false for an id with no tab fragment leaves the bottom bar's selection
        // unchanged.
        NavigationBarView.OnItemSelectedListener { item ->
            val fragment = createFragmentForItem(item.itemId) ?: return@OnItemSelectedListener false
            // Each tab shows its title in the dashboard's header.
            fragment.helper = { title: Any? -> binding.header.title.text = title as CharSequence? }
            // replace rather than add, so the container holds only one tab fragment at a time.
            supportFragmentManager.beginTransaction()
                .replace(binding.frmlytContainer.id, fragment)
                .commit()
            true
        }
    }

    /**
     * Does nothing while no product is selected; otherwise stores the handedness for the selected
     * thing under ItemType.HEADER.
     */
    private val updateOrientation: (Boolean) -> Unit = { isLeft ->
        productViewModel.selectedProduct.value?.let {
            productViewModel.updateOrientation(isLeft, it.thingName, ItemType.HEADER)
        }
    }

    /**
     * Re-enters itself from the first callback after each request, so the next missing permission
     * is asked for in turn. With neither permission held, it asks for scan, re-enters, asks for
     * connect, re-enters, then reaches onSecondaryClick. The other two callbacks only hide the
     * loading indicator.
     */
    fun requestBluetoothPermissions() {
        when {
            !hasScanPermission(this) -> {
                scanPermissionRequest.request(
                    { requestBluetoothPermissions() },
                    { showLoading(false) },
                    { showLoading(false) }
                )
            }
            !hasConnectPermission(this) -> {
                connectPermissionRequest.request(
                    { requestBluetoothPermissions() },
                    { showLoading(false) },
                    { showLoading(false) }
                )
            }
            else -> {
                productViewModel.onSecondaryClick(this)
            }
        }
    }

    /** The name FirebaseStateHolder (kind 5, the bottom bar's tab switch) calls. */
    fun findMenuPosition(itemId: Int): Int? = findMenuItemIndex(itemId)

    /**
     * The loop does not stop at the first hit, so the last matching position wins; null when no
     * item matches or the menu is empty. With ids [a, b, c], looking up b gives 1.
     */
    private fun findMenuItemIndex(itemId: Int): Int? {
        val menu: Menu = binding.bnvDashboard.menu
        var index: Int? = null
        for (i in 0 until menu.size()) {
            if (menu.getItem(i).itemId == itemId) {
                index = i
            }
        }
        return index
    }

    /**
     * Dismisses the dialog, then goes back: the back callback pops the fragment back stack, or
     * finishes when it is empty.
     */
    override fun onSecondaryAction(selection: BluetoothErrorFragment) {
        selection.dismiss()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The retry action is not run here; it is handed to the popup's listener.
     */
    override fun onConnectionError(fragment: ConnectCollarFragment, action: ConnectCollarAction) {
        showDialogFragment(
            ConfirmPopupFragment().apply {
                listener = { action() }
            }
        )
    }

    /**
     * Hides the connect overlay and shows the tabs and the bottom bar again.
     */
    override fun onAuthorizationFailed(fragment: ConnectCollarFragment) {
        setConnectingVisible(false)
    }

    /**
     * true means troubleshooting was shown with finishOnClose and no back stack entry, so the
     * activity finishes. Otherwise back pops the troubleshooting entry and the connect flow starts
     * again.
     */
    override fun onCloseTroubleshooting(bluetoothPermissionsDeny: Boolean) {
        if (bluetoothPermissionsDeny) {
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
            connectOrShowConnecting()
        }
    }

    /**
     * finishOnClose is true, so the screen is not put on the back stack and closing it ends the
     * activity.
     */
    override fun onAuthorizationLockedOut(fragment: ConnectCollarFragment) {
        showTroubleshooting(true)
    }

    /**
     * Starts over: hides loading, fades the container out and reloads the product.
     */
    override fun onPrimaryAction(fragment: ConnectionErrorFragment) {
        fragment.dismiss()
        showDefaultFragment()
    }

    override fun onSecondaryAction(fragment: ConnectionErrorFragment) {
        fragment.dismiss()
        finish()
    }

    /** The connect screen needs a scan: the Bluetooth permissions are checked first. */
    override fun onScanStarted() {
        requestBluetoothPermissions()
    }

    override fun onCancel() {
        showTroubleshooting(false)
    }

    /**
     * The loading indicator shows until a permission callback hides it or the view model's loading
     * flag updates.
     */
    override fun onPrimaryAction(selection: BluetoothErrorFragment) {
        showLoading(true)
        pendingListener = selection
        requestBluetoothPermissions()
    }

    /**
     * When checkPins passes, the action runs at once; otherwise it waits for the confirmation
     * popup's listener.
     */
    override fun onStateChanged(fragment: ConnectCollarFragment, action: ConnectCollarAction) {
        if (checkPins(this)) {
            action()
        } else {
            showDialogFragment(
                ConfirmPopupFragment().apply {
                    listener = { action() }
                }
            )
        }
    }

    /**
     * With no selected product there is nothing to bind the device to, so the activity finishes.
     */
    override fun onDeviceFound(
        fragment: ConnectCollarFragment,
        device: BluetoothDevice,
        serialNumber: String,
        macAddress: String?
    ) {
        val selectedProduct = productViewModel.selectedProduct.value
        if (selectedProduct == null) {
            finish()
            return
        }

        // Read now, so the binding step uses the local data as it was when the device was found,
        // even if it runs later from the register callback.
        val localData: PsSDTProductLocalData? = productViewModel.selectedProductLocalData.value
        // Uses the fragment's bluetoothDevice, not the device parameter; a null holder connection
        // or manager skips the assignment.
        BleConnectionHolder.connection?.manager?.device = fragment.bluetoothDevice
        val bindAction = {
            productViewModel.updateProductConnection(selectedProduct, localData, serialNumber, macAddress)
            checkConnection()
        }

        // When a migrated product exists, the device is registered first and the product is bound
        // in its callback. Otherwise it is bound at once. Binding ends in checkConnection, which
        // shows the tabs once addresses match.
        DeviceListCompanion.loadMigratedProduct()?.also {
            productViewModel.registerBLEProduct(device, serialNumber, macAddress, false, false) {
                bindAction()
            }
        } ?: bindAction()
    }

    override fun onProductReconnect(
        fragment: ConnectCollarFragment,
        product: PsSDTProduct
    ) {
        showDialogFragment(FirstTimeConnectingFragment())
    }

    override fun onPinResult(fragment: ConnectCollarFragment, hasEnteredPinCode: Boolean) {
        // The dialog gets whether a PIN code was entered.
        showDialogFragment(BluetoothErrorFragment.newInstance(hasEnteredPinCode))
    }

    override fun onSelectionChanged(buttonLayout: ButtonLayoutFragment, isLeftHandNotSelected: Boolean) {
        updateOrientation(isLeftHandNotSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Replaces the default back handling, so every onBackPressed call in this class pops one
        // back stack entry or, with none left, finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
        binding.bnvDashboard.setOnItemSelectedListener(itemSelectedListener)

        // Setting selectedItemId triggers itemSelectedListener, which puts the tab fragment in
        // place. A restored id is kept only when createFragmentForItem recognizes it; otherwise
        // the remote tab is used. The fragment created by that check is discarded.
        binding.bnvDashboard.selectedItemId = if (savedInstanceState != null) {
            val restoredId = savedInstanceState.getInt(ARGS_STATE_SELECTED_TAB)
            createFragmentForItem(restoredId)?.let {
                restoredId
            } ?: R.id.fragment_remote
        } else {
            R.id.fragment_remote
        }
        (binding.header.backButton as PsArrowBackButtonView).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        productViewModel.run {
            // A null loading value counts as not loading.
            this@ActSDTDashboard.observe(dataRepo, false) { isLoading ->
                showLoading(isLoading == true)
            }
            // Every product emission, including the one from loadSDTProduct, re-runs the
            // connection check.
            this@ActSDTDashboard.observe(selectedProduct, false) {
                checkConnection()
            }
        }

        // Runs on each create, including after recreation, so the product is always loaded again.
        showDefaultFragment()
    }

    override fun onPause() {
        super.onPause()

        // Reads the holder directly, so a connection bound after construction is still paused.
        val currentCommander = BleConnectionHolder.connection
        currentCommander?.manager?.manager?.notifyEnabled = false
        currentCommander?.manager?.manager?.reconnectEnabled = false
    }

    override fun onResume() {
        super.onResume()
        checkConnection()
        // Only for a live connection: each flag that is off is turned back on, with an RSSI read
        // after notify and battery notifications after reconnect. Flags that are already on skip
        // these calls.
        BleConnectionHolder.connection?.takeIf { it.isConnected() }?.also { mgr ->
            mgr.manager.manager?.takeIf { !it.notifyEnabled }?.apply {
                notifyEnabled = true
                readRssi()
            }
            mgr.manager.manager?.takeIf { !it.reconnectEnabled }?.apply {
                reconnectEnabled = true
                enableBatteryNotifications()
            }
        }

        // Reports the dashboard screen view together with the product type and this dashboard's
        // thing name.
        AnalyticsTracker.trackScreen(
            this,
            "sdt_dashboard",
            bundleOf(
                "ps_product_type" to PsProductType.FENBENO.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to restore the tab, provided createFragmentForItem knows the id.
        outState.putInt(ARGS_STATE_SELECTED_TAB, binding.bnvDashboard.selectedItemId)
    }

    private fun showDefaultFragment() {
        showLoading(false)
        // The container stays hidden until checkConnection finds a matching connected device and
        // fades it in.
        binding.frmlytContainer.fadeOutWithOptions(false)
        if (thingName.isEmpty()) {
            showDialogFragment(ConnectionErrorFragment())
        } else {
            productViewModel.loadSDTProduct(thingName, true, true)
        }
    }

    /**
     * finishOnClose travels as a fragment argument, and the screen joins the back stack only when
     * it is false, so back can return from it.
     */
    fun showTroubleshooting(finishOnClose: Boolean) {
        showFragment(
            TroubleshootingFragment().apply {
                arguments = bundleOf("args_finish_on_close" to finishOnClose)
            },
            "troubleshooting_fragment_tag",
            addToBackStack = !finishOnClose
        )
    }

    /**
     * Does nothing until the context is ready. Pending transactions are flushed first so
     * findFragmentByTag sees earlier commits, and a fragment already present under the tag is
     * reused instead of the new one. A fragment that is already added or visible is not committed
     * again, but the connect overlay is shown in every case.
     */
    private fun showFragment(
        fragment: BaseFragment,
        tag: String,
        allowStateLoss: Boolean = true,
        addToBackStack: Boolean = false
    ) {
        if (!isContextReady()) {
            return
        }
        supportFragmentManager.executePendingTransactions()
        val localFragment = supportFragmentManager.findFragmentByTag(tag) ?: fragment
        if (!(localFragment.isAdded || localFragment.isVisible)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, localFragment, tag)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                // Plain commit throws IllegalStateException if called after the state was saved;
                // only showConnectingFragment takes this path.
                transaction.commit()
            }
        }
        setConnectingVisible(true)
    }

    /**
     * Exits with a log line while the context is not ready, with no product, or with no commander.
     * The commander field is not re-read from the holder.
     */
    fun checkConnection() {
        if (!isContextReady()) {
            return
        }
        val product = productViewModel.selectedProduct.value
        if (product == null) {
            Forest.i("The product is null")
            return
        }
        val mgr = commander
        if (mgr == null) {
            Forest.i("The commander is null")
            return
        }
        // Non-null only when the manager has a device and the commander reports connected.
        val activeAddress = mgr.manager.device
            ?.takeIf { mgr.isConnected() }
            ?.address

        // For example, with product MAC A: a connected device at A shows the tabs, while a device
        // at B, or no connected device, opens the connect screen.
        when {
            activeAddress != null && activeAddress == product.macAddress -> {
                when {
                    !mgr.isConnected() && mgr.isReadyToUse() -> {
                        connectOrShowConnecting()
                    }
                    else -> {
                        // The fade runs only when the container is hidden, so repeated checks do
                        // not animate again.
                        if (!binding.frmlytContainer.isVisible()) {
                            binding.bnvDashboard.fadeInWithDefaults()
                            binding.frmlytContainer.fadeInWithDefaults()
                        }
                    }
                }
            }
            else -> {
                connectOrShowConnecting()
            }
        }
    }

    private fun connectOrShowConnecting() {
        // A connected commander starts auto-reconnect, and the connect screen appears only when
        // its callback reports a disconnect. A null or disconnected commander shows the connect
        // screen at once.
        commander?.takeIf { it.isConnected() }?.apply {
            startAutoReconnect { disconnect ->
                if (disconnect) {
                    showConnectingFragment()
                }
            }
        } ?: showConnectingFragment()
    }

    fun showConnectingFragment() {
        // Requires a selected product; with none it throws instead of showing anything.
        when (val product = productViewModel.selectedProduct.value) {
            null -> {
                throw Throwable("The product must not be null at this point")
            }
            else -> {
                showFragment(
                    ConnectCollarFragment.newInstance(Left(product), null),
                    "connecting_fragment_tag",
                    allowStateLoss = false
                )
            }
        }
    }

    /**
     * The connect overlay and the tab area are always animated to opposite visibility.
     */
    fun setConnectingVisible(isVisible: Boolean) {
        binding.flytConnect.animateVisibility(isVisible, isVisible)
        binding.bnvDashboard.animateVisibility(!isVisible, !isVisible)
        binding.frmlytContainer.animateVisibility(!isVisible, !isVisible)
    }

    /**
     * The remote and settings tabs get the thing name as an argument, and help gets none. Null for
     * any other id, which both the item listener and the tab restore in onCreate use to reject it.
     */
    fun createFragmentForItem(id: Int): DashboardTabFragment? {
        val thingName = this.thingName
        return when (id) {
            R.id.fragment_remote -> RemoteDashboardFragment().apply {
                arguments = bundleOf(CONST_THING_NAME to thingName)
            }
            R.id.fragment_settings -> SdtSettingsFragment().apply {
                arguments = bundleOf(CONST_THING_NAME to thingName)
            }
            R.id.fragment_info -> TabHelpFragment()
            else -> null
        }
    }

    /**
     * Keys for the saved tab id and the thing name extra or argument.
     */
    companion object {
        private const val ARGS_STATE_SELECTED_TAB = "args_state_selected_tab"
        private const val CONST_THING_NAME = "CONST_THING_NAME"
    }
}
