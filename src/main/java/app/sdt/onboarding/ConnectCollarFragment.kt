/*
 * Connects the phone to a collar over BLE as one onboarding step. Its arguments name a product, a
 * fallback product or a found device. onViewCreated loads them into the view model and calls
 * resumeConnecting, which clears any existing link before connectToCollar. connectToCollar checks
 * the location and Bluetooth prerequisites and resolves a BluetoothDevice from the view model or
 * from the product's MAC address. It then either starts a scan, or registers bleCallback and
 * authEvents and connects with the stored PIN. onStop undoes those registrations and disconnects,
 * so only a later connectToCollar sets them up again.
 */
package app.sdt.onboarding

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.trackScreen
import app.base2.BaseMqttActivity
import app.ble.BleHolder
import app.collar.ui.InjectableView as BaseOnboardingActivity
import app.ui.common.ViewBindingProperty
import app.coroutines2.BundleUtils
import app.result.ActivityResultHandler
import extensions.animateVisibility
import app.util3.onClick as clicks
import app.util3.isBluetoothEnabled
import app.util3.isFineLocationGranted
import app.util3.isFragmentLocationEnabled
import app.util3.isLocationEnabled
import app.util3.observe
import app.base2.BaseDialogHost
import app.tasks2.DispatchRunnable
import ble3.BleEvent
import ble3.BleEventSink
import events.BleEventBus
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import app.either.ActivityState
import net.rensatix.platform.databinding.FragSdtObConnectCollarBinding
import net.rensatix.platform.viewmodels.fenbeno.onboarding.FragConnectCollarViewModel

/**
 * The host, either the parent fragment or the activity, must implement ConnectCollarListener.
 * Every outcome, from missing location to cancel, is reported through it rather than handled here.
 */
class ConnectCollarFragment : HiltFragment(), HasAndroidIcon, PinEntryListener {

    companion object {
        /** The argument keys ConnectCollarFragments.newInstance writes. */
        const val KEY_BLUETOOTH_DEVICE = "frag_connect_collar_args_device"
        /**
         * Read before KEY_FALLBACK_PRODUCT wherever a product is needed, so the fallback only
         * counts when this key is absent.
         */
        const val KEY_PRODUCT = "frag_connect_collar_args_sdt_product"
        /**
         * onViewCreated loads this product with connectProduct(..., true) and resumes only from
         * its callback, unlike KEY_PRODUCT.
         */
        const val KEY_FALLBACK_PRODUCT = "frag_connect_collar_args_sdt_product_reconnecting"

        /** The connect step for a product (Left) or a found device (Right); see ConnectCollarFragments. */
        @JvmStatic
        fun newInstance(connectTo: ActivityState, reconnecting: PsSDTProduct?): ConnectCollarFragment =
            ConnectCollarFragments.newInstance(connectTo, reconnecting)
    }
    /**
     * Assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ConnectCollarListener
    /**
     * Holds the state shared by every connection path: the device (psLiiBle), the product, the PIN
     * state and the BLE manager.
     */
    val viewModel: FragConnectCollarViewModel by viewModels()
    val activityResultHandler = ActivityResultHandler(this)
    /**
     * Each argument is read once, on first use, and then stays cached for the fragment's life.
     */
    private val bluetoothDeviceLazy = lazy {
        BundleUtils.getValues<BluetoothDevice?>(this, KEY_BLUETOOTH_DEVICE)
    }
    private val productLazy = lazy {
        BundleUtils.getValues<PsSDTProduct?>(this, KEY_PRODUCT)
    }
    private val fallbackProductLazy = lazy {
        BundleUtils.getValues<PsSDTProduct?>(this, KEY_FALLBACK_PRODUCT)
    }
    /**
     * Registered with BleHolder just before connecting. The device it delivers becomes psLiiBle,
     * so the next connectToCollar resolves btDevice directly and skips the MAC lookup and the
     * scan.
     */
    val bleCallback = BleCallback {
        // load into view model
        viewModel.psLiiBle = it
        connectToCollar()
    }
    /** The collar's authentication events (BleEventBus), handed to this step's runnables on the UI thread. */
    val authEvents: BleEventSink = object : BleEventSink, BaseDialogHost {
        // Only these five types are requested from the bus. READY_TO_USE is handled by the else
        // branch, with its payload.
        override fun getEventTypes() = arrayOf(BleEvent.NO_PIN_DETECTED, BleEvent.PIN_DETECTED, BleEvent.AUTHORIZATION_FAILED,
            BleEvent.AUTHORIZATION_LOCKED_OUT, BleEvent.READY_TO_USE)
        override fun dispatchEvent(event: BleEvent, payload: Any?) {
            // With no activity (fragment detached) the safe call skips runOnUiThread, so the event
            // is dropped.
            activity?.runOnUiThread(when (event) {
                BleEvent.NO_PIN_DETECTED -> ConnectCollarRunnable(this@ConnectCollarFragment, 5)
                BleEvent.PIN_DETECTED -> PinCheckRunnable(this@ConnectCollarFragment, this, 0)
                BleEvent.AUTHORIZATION_FAILED -> ConnectCollarRunnable(this@ConnectCollarFragment, 4)
                BleEvent.AUTHORIZATION_LOCKED_OUT -> ConnectCollarRunnable(this@ConnectCollarFragment, 6)
                else -> DispatchRunnable(26, this@ConnectCollarFragment, payload)
            })
        }
    }
    private val binding: FragSdtObConnectCollarBinding by ViewBindingProperty(this, FragSdtObConnectCollarBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. Otherwise the cast of the context throws
        // ClassCastException if it is not a ConnectCollarListener.
        listener = parentFragment as? ConnectCollarListener ?: context as ConnectCollarListener
    }

    /** The collar this step connects to (the one found by the scan). */
    val bluetoothDevice: BluetoothDevice?
        get() = viewModel.psLiiBle

    /** True while the fragment is added and has its view, so its screen may still change. */
    fun canUpdateUi(): Boolean = isAdded && view != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // ps_thing_name is null until a device has been stored in psLiiBle.
        logEvent("sdt_setup_product_connected", bundleOf(
            "ps_product_type" to PsProductType.FENBENO.productIdentifier,
            "ps_thing_name" to viewModel.psLiiBle?.address
        ))
    }

    /**
     * Undoes what connectToCollar registers, so no BLE callback or auth event reaches this
     * fragment once it is stopped, and drops the view model's connection.
     */
    override fun onStop() {
        super.onStop()
        BleHolder.instance.removeListener(bleCallback)
        BleEventBus.instance.unregister(authEvents)
        viewModel.disconnectFromDevice()
    }

    /**
     * With name null the title is left as it was; otherwise it is set from a string resource
     * formatted with that name.
     */
    private fun showErrorMessage(show: Boolean = true, name: String? = null) {
        binding.notCollarFound.root.animateVisibility(show, show)
        if (name != null) {
            binding.notCollarFound.tvNotCollarFoundTitle.text = getString(2131954282, name)
        }
    }

    /**
     * On API 28 (P) and later the result depends on isFragmentLocationEnabled: true reports
     * onStateChanged, false reports onConnectionError. Below 28 it always reports onStateChanged.
     * Every branch passes a ConnectCollarAction with code 3.
     */
    fun requestBluetoothPermissions() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            if(isFragmentLocationEnabled()){
                listener.onStateChanged(this@ConnectCollarFragment, ConnectCollarAction(this@ConnectCollarFragment, 3))
            }else{
                listener.onConnectionError(this@ConnectCollarFragment, ConnectCollarAction(this@ConnectCollarFragment, 3))
            }
        }else{
            listener.onStateChanged(this@ConnectCollarFragment, ConnectCollarAction(this@ConnectCollarFragment, 3))
        }
    }
    /**
     * Checks run in order: fine location permission, fragment location, location service,
     * Bluetooth. The first one that fails returns without scanning. onSelected passes true for
     * location and false for Bluetooth (onPinResult).
     */
    fun connectToCollar(){
        // The product argument wins over the fallback. The device address is used only when
        // neither product has a thingName.
        val productFromBundle = productLazy.value ?: fallbackProductLazy.value
        // For example, no product and no device argument leave collarName null in the analytics
        // bundle.
        val collarName = productFromBundle?.thingName ?: bluetoothDeviceLazy.value?.address
        (activity as? BaseMqttActivity)?.trackScreen("sdt_ob_product_connecting", bundleOf(
            "ps_product_type" to PsProductType.FENBENO.productIdentifier,
            "ps_thing_name" to collarName
        ))
        // When the fragment is detached or has no view, the whole flow is skipped, so late calls
        // from disconnect callbacks do nothing.
        if(canUpdateUi()) {
            with(requireContext()){
                if(!isFineLocationGranted()) {
                    requestBluetoothPermissions()
                    // Since with is inline, this return leaves connectToCollar itself, not just
                    // the with block.
                    return
                }
                //check location before starting scan
                if(!isFragmentLocationEnabled()) {
                    requestBluetoothPermissions()
                    return
                }

                //check location before starting scan
                if(!isLocationEnabled()) {
                    listener.onPinResult(this@ConnectCollarFragment, true)
                    return
                }

                //check bluetooth before starting scan
                if(!isBluetoothEnabled()) {
                    listener.onPinResult(this@ConnectCollarFragment, false)
                    return
                }
            }

            // Hides everything first and then shows the connecting panel, so a retry after an
            // error ends with only that panel visible.
            binding.clytConnecting.animateVisibility(false, false)
            showErrorMessage(false)
            binding.notResults.root.animateVisibility(false, false)
            binding.clytConnecting.animateVisibility(true, true)

            logEvent("sdt_migration_connecting", bundleOf(
                "ps_product_type" to PsProductType.FENBENO.productIdentifier,
                "ps_thing_name" to viewModel.psLiiBle?.address
            ))

            // a product without a MAC address is handed over to the listener
            viewModel.psLiiProduct?.let { psLiiProduct ->
                if(psLiiProduct.macAddress.isEmpty()) {
                    listener.onProductReconnect(this@ConnectCollarFragment, psLiiProduct)
                    // Leaves before any scan, listener registration or connect, so the listener
                    // decides what happens next.
                    return
                }
            }
            // A device already in the view model wins. Otherwise the product's MAC is turned into
            // a device through the adapter. For example: psLiiBle is null, the MAC is present and
            // getRemoteDevice returns a device of type DEVICE_TYPE_UNKNOWN, so btDevice is null
            // and a scan starts.
            val btDevice = viewModel.psLiiBle ?: viewModel.psLiiProduct?.macAddress?.let { address ->
                val bleFactory = viewModel.bleManager
                if (bleFactory != null) {
                    val bluetoothManager = bleFactory.bluetoothManager
                    val bluetoothAdapter = bluetoothManager.adapter
                    var foundDevice: BluetoothDevice? = null
                    try {
                        // getRemoteDevice throws IllegalArgumentException for a malformed address.
                        // The catch turns that into "not found".
                        foundDevice = (bluetoothAdapter.getRemoteDevice(address))
                    } catch (ex: Exception) {
                        Log.e("SDTBLE", "error finding device by mac address", ex)
                    }
                    if (foundDevice != null) {
                        // Logged only when the manager's debugLogging flag is set.
                        if(bleFactory.debugLogging) Log.d("SDTBLE", "device address found: $foundDevice")
                        // a device of unknown type counts as not found
                        foundDevice.takeIf { it.type != BluetoothDevice.DEVICE_TYPE_UNKNOWN }
                    }else{
                        Log.i("SDTBLE", "device not found $address")
                        null
                    }
                }else{
                    null
                }
            }
            if(btDevice == null){
                //scan if no bluetooth device
                viewModel.startScan(requireContext())
                // Returning here skips the listener and event-bus registration, so results from
                // this scan arrive only through the view model.
                return
            }

            BleHolder.instance.apply {
                // Removing before adding means a repeat call, such as the one bleCallback makes,
                // does not add bleCallback a second time.
                removeListener(bleCallback)
                addListener(bleCallback)
                BleEventBus.instance.register(authEvents)
                val ble = viewModel.bleManager
                ble?.let {
                    if(ble.isConnected()) {
                        //check if connected before closing connection
                        ble.disconnect {
                            ble.close()
                            // A missing state or PIN connects with an empty PIN.
                            ble.connect(btDevice, viewModel.state.value?.pin ?: "")
                        }
                    } else {
                        //connect to ble
                        ble.close()

                        val collarPin = viewModel.state.value?.pin ?: ""
                        ble.connect(btDevice, collarPin)
                    }
                }
            }
        }
    }
    /**
     * Called from the pinCodec observer with the pin mode. The dialog cannot be cancelled and is
     * shown with the current PIN when the view model has one.
     */
    fun showPinDialog(pinMode: Int) {
        val thingName = bluetoothDeviceLazy.value?.address
        val dlgPin = PinSetupDialogFragment()
        dlgPin.arguments = bundleOf("CONST_THING_NAME" to thingName)

        val args = Bundle()
        // This bundle replaces the one above, so it carries the thing name too (the dialog's analytics read it).
        args.putString("CONST_THING_NAME", thingName)
        args.putInt("frag_dialog_pin_mode", pinMode)
        viewModel.currentPin?.let {
            args.putString("frag_dialog_input_pin_collar_args_current_value", it)
        }
        dlgPin.arguments = args
        dlgPin.isCancelable = false
        showDialogFragment(dlgPin)
    }

    /** resumeConnecting, under the name the onboarding's Bluetooth handler calls. */
    fun resumeConnection() = resumeConnecting()

    /**
     * Makes sure no link is open before connectToCollar. If connected, it hides the progress
     * dialog, disconnects and connects from the callback. If not connected, it closes and connects
     * at once. With no BLE manager, it connects directly.
     */
    fun resumeConnecting(){
        if(canUpdateUi()) {
            viewModel.bleManager?.let {
                if(it.isConnected()) {
                    //disconnect before reconnecting
                    (activity as? BaseMqttActivity)?.showProgressDialog(false)
                    it.disconnect {
                        connectToCollar()
                    }
                } else {
                    it.close()
                    connectToCollar()
                }
            } ?: connectToCollar()
        }
    }

    /**
     * Clears all panels, then shows the not-found panel titled with the product's friendlyName
     * when a product is known. With neither product argument, it shows the no-results panel
     * instead.
     */
    private fun showConnectionError() {
        binding.clytConnecting.animateVisibility(false, false)
        showErrorMessage(false)
        binding.notResults.root.animateVisibility(false, false)

        val productFromBundle = productLazy.value ?: fallbackProductLazy.value
        productFromBundle?.let{
            showErrorMessage(true, it.friendlyName)
        } ?: run {
            binding.notResults.root.animateVisibility(true, true)
        }
        logEvent("sdt_setup_product_error_connecting", bundleOf(
            "ps_product_type" to PsProductType.FENBENO.productIdentifier,
            "ps_thing_name" to viewModel.psLiiBle?.address
        ))
    }

    /**
     * Acts on the fragment passed in, not on this one, and uses BleHolder's connection rather than
     * the view model's manager.
     */
    fun reportConnectionFailure(fragment: ConnectCollarFragment) {
        if (fragment.canUpdateUi()) {
            BleHolder.instance.connection?.let { bleFactory ->
                if (bleFactory.isConnected()) {
                    bleFactory.disconnect {
                        fragment.showConnectionError()
                    }
                } else {
                    bleFactory.close()
                    // When not connected, the error is posted to the UI thread after close. With
                    // no connection at all, it is posted directly.
                    fragment.activity?.runOnUiThread {
                        fragment.showConnectionError()
                    }
                }
            } ?: run {
                fragment.activity?.runOnUiThread {
                    fragment.showConnectionError()
                }
            }
            // Logged right away, so it can come before the error panel appears.
            fragment.logEvent("sdt_migration_connection_failed", bundleOf(
                "ps_product_type" to PsProductType.FENBENO.productIdentifier,
                "ps_thing_name" to fragment.viewModel.psLiiBle?.address
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCancel.clicks { listener.onCancel() }
        // Exit setup reports onPinResult with true, and rescan reports it with false. These are
        // the same values connectToCollar uses for location and Bluetooth being off.
        binding.notResults.btnNotResultsExitSetup.clicks {
            listener.onPinResult(this@ConnectCollarFragment, true)
        }
        binding.notResults.btnRetry.clicks {
            resumeConnecting()
        }

        binding.notCollarFound.btnNotCollarFoundRescan.clicks {
            listener.onPinResult(this@ConnectCollarFragment, false)
        }
        // Does nothing unless the activity is a BaseOnboardingActivity.
        binding.notCollarFound.btnNotCollarFoundExitSetup.clicks {
            (activity as? BaseOnboardingActivity)?.onBackPressed()
        }

        // Starts from a disconnected view model before the arguments are loaded into it.
        viewModel.disconnectFromDevice()
        bluetoothDeviceLazy.value?.let {
            viewModel.psLiiBle = it
        }
        // With a product argument, resumeConnecting runs immediately after connectProduct. With
        // only a fallback, it waits for connectProduct's callback. With neither, productResult is
        // cleared and it resumes at once.
        productLazy.value?.let {
            viewModel.psLiiProduct = it
            viewModel.connectProduct(it, false) {}
            resumeConnecting()
        } ?: run {
            val model = viewModel
            val fallbackProduct = fallbackProductLazy.value
            val onProductLoaded = { resumeConnecting() }
            model.psLiiProduct = fallbackProduct
            if (fallbackProduct != null) {
                model.connectProduct(fallbackProduct, true, onProductLoaded)
            } else {
                model.productResult.value = null
                onProductLoaded()
            }
        }
        viewLifecycleOwner.observe(viewModel.pinCodec, false) {
            // Each emitted value is cast to Int, so a non-Int value throws ClassCastException.
            showPinDialog(it as Int)
        }
    }

}
