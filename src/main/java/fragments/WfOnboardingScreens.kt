/*
 * Each step inflates the same frag_wf_step layout and fills it in bind, once its view exists, and
 * reaches the hosting activity only through the listener interface named by its type argument,
 * cast from requireActivity. The steps share state through the activity-scoped view model that
 * wfViewModel returns: the Wi-Fi list writes networkName, the password step reads it and writes
 * networkPassword, and the success step reads networkName again. The scan step starts the device
 * scan and watches devices and scanError. The setup dialog lists the same devices, writes
 * selectedAddress before telling the activity, and reacts to provisioningResult.
 */
package fragments

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDialogFragment
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel

/*
 * The screens of the wireless fence onboarding (ActWFOnboarding): intro, about, welcome, Wi-Fi
 * list, password, scan, the setup dialog, success and error. Each screen reports to the activity
 * through its listener; the activity's PsWfProvisioningViewModel holds the flow's choices.
 */

interface IntroListener {
    fun showWelcome()
    fun showAbout()
    fun closeScreen()
}

interface AboutListener {
    fun goBack()
}

interface WelcomeListener {
    fun showWifiList()
    fun goBack()
}

interface WifiListListener {
    fun showPassword()
    fun goBack()
}

interface PasswordListener {
    fun showScan()
    fun goBack()
}

interface ScanListener {
    fun showSetup()
    fun showError()
    fun goBack()
}

interface SetupListener {
    /**
     * Called with the dialog itself once a base is picked; the picked base's MAC address is
     * already in the view model's selectedAddress by then.
     */
    fun onDeviceSelected(device: SetupFragment)
    /**
     * Called from the dialog's onDismiss, so its own cancel button leads here too, but only while
     * the activity still implements this interface.
     */
    fun onDismissed()
    fun showSuccess()
}

interface SuccessListener {
    fun closeScreen()
}

interface ErrorListener {
    fun retryProvisioning()
    fun showScan()
    fun closeScreen()
}

/** The views of frag_wf_step that every step uses. */
class WfStepViews(root: View) {
    /**
     * Every lookup is forced non-null, so frag_wf_step must hold all six ids; a layout without one
     * throws a NullPointerException as soon as a step binds.
     */
    val title: TextView = root.findViewById<TextView>(R.id.wfStepTitle)!!
    val message: TextView = root.findViewById<TextView>(R.id.wfStepMessage)!!
    val list: ListView = root.findViewById<ListView>(R.id.wfStepList)!!
    val input: EditText = root.findViewById<EditText>(R.id.wfStepInput)!!
    val primary: Button = root.findViewById<Button>(R.id.wfStepPrimary)!!
    val secondary: Button = root.findViewById<Button>(R.id.wfStepSecondary)!!
}

/** The provisioning view model of the hosting activity. */
fun Fragment.wfViewModel(): PsWfProvisioningViewModel =
    ViewModelProvider(requireActivity())[PsWfProvisioningViewModel::class.java]

/** The steps' header: create_fence_header with its argument. */
fun Fragment.fenceHeader(): String = getString(R.string.create_fence_header, getString(R.string.wf_fence_header_pets))

/** A step shown in the activity's container; [bind] fills frag_wf_step for it. */
abstract class WfStepFragment<L> : Fragment() {

    // The cast is unchecked, so an activity that does not implement L fails with a
    // ClassCastException only when a button calls the listener, not when the step is shown.
    @Suppress("UNCHECKED_CAST")
    val listener: L get() = requireActivity() as L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_wf_step, container, false)

    // bind runs here, after the view exists, so steps may observe with viewLifecycleOwner, as the
    // scan step does.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(WfStepViews(view))
    }

    // A step that uses the secondary button, the input or the list sets it visible itself; steps
    // that don't leave those views as the layout declares them.
    abstract fun bind(views: WfStepViews)
}

class IntroFragment : WfStepFragment<IntroListener>() {
    override fun bind(views: WfStepViews) {
        views.title.text = fenceHeader()
        views.primary.setText(R.string.btn_next)
        views.primary.setOnClickListener { listener.showWelcome() }
        views.message.setText(R.string.ob_learn_more)
        // The message text doubles as the learn-more link to the about step.
        views.message.setOnClickListener { listener.showAbout() }
        views.secondary.visibility = View.VISIBLE
        views.secondary.setText(R.string.btn_cancel)
        views.secondary.setOnClickListener { listener.closeScreen() }
    }

    companion object
}

class AboutFragment : WfStepFragment<AboutListener>() {
    override fun bind(views: WfStepViews) {
        views.title.text = fenceHeader()
        views.primary.setText(R.string.btn_next)
        // The about step's only button returns to the intro rather than moving forward.
        views.primary.setOnClickListener { listener.goBack() }
    }

    companion object
}

class WelcomeFragment : WfStepFragment<WelcomeListener>() {
    override fun bind(views: WfStepViews) {
        views.title.text = fenceHeader()
        views.primary.setText(R.string.btn_next)
        views.primary.setOnClickListener { listener.showWifiList() }
        views.secondary.visibility = View.VISIBLE
        views.secondary.setText(R.string.btn_cancel)
        // Cancel here goes back one step instead of closing the flow.
        views.secondary.setOnClickListener { listener.goBack() }
    }

    companion object
}

/** Lists the Wi-Fi networks the phone last saw; tapping one picks it for the base. */
class WifiListFragment : WfStepFragment<WifiListListener>() {
    override fun bind(views: WfStepViews) {
        views.title.setText(R.string.gpsb_wifi_selection_header)
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Takes the phone's last scan results without starting a scan; hidden networks with an
        // empty SSID are dropped and an SSID seen from several access points appears once, e.g.
        // home, home, empty, guest gives home, guest.
        val names = wifiManager.scanResults.map { it.SSID }.filter { it.isNotEmpty() }.distinct()
        views.message.setText(R.string.ob_wifi_searching)
        // The searching text is shown only when no network was found; it is set once at bind and
        // does not follow later scans.
        views.message.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        views.list.visibility = View.VISIBLE
        views.list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
        views.list.setOnItemClickListener { _, _, position, _ ->
            wfViewModel().networkName = names[position]
            listener.showPassword()
        }
        views.primary.setText(R.string.btn_cancel)
        views.primary.setOnClickListener { listener.goBack() }
    }

    companion object
}

class PasswordFragment : WfStepFragment<PasswordListener>() {
    override fun bind(views: WfStepViews) {
        val viewModel = wfViewModel()
        // networkName is set by the Wi-Fi list step; when it is unset the title gets an empty
        // name.
        views.title.text = getString(R.string.wf_enter_network_password_ssid, viewModel.networkName.orEmpty())
        views.input.visibility = View.VISIBLE
        views.input.setHint(R.string.wifi_credentials_password_placeholder)
        // Prefills the earlier entry, so going back and returning keeps the typed password.
        views.input.setText(viewModel.networkPassword)
        views.primary.setText(R.string.btn_next)
        views.primary.setOnClickListener {
            // The password is stored only on Next; cancel leaves the previously stored value.
            viewModel.networkPassword = views.input.text.toString()
            listener.showScan()
        }
        views.secondary.visibility = View.VISIBLE
        views.secondary.setText(R.string.btn_cancel)
        views.secondary.setOnClickListener { listener.goBack() }
    }

    companion object
}

/** Scans for fence bases; once one is found the setup dialog lets the user pick it. */
class ScanFragment : WfStepFragment<ScanListener>() {
    override fun bind(views: WfStepViews) {
        val viewModel = wfViewModel()
        views.title.setText(R.string.searching_subtitle)
        views.primary.setText(R.string.btn_next)
        // Next stays disabled until the devices observer reports at least one base.
        views.primary.isEnabled = false
        views.primary.setOnClickListener { listener.showSetup() }
        views.secondary.visibility = View.VISIBLE
        views.secondary.setText(R.string.btn_cancel)
        views.secondary.setOnClickListener { listener.goBack() }
        // Cleared first because LiveData hands its current value to a new observer, so an error
        // left from an earlier scan would send the user straight to the error step.
        viewModel.scanError.value = null
        try {
            viewModel.scanForDevices(requireContext())
        } catch (error: Throwable) {
            // No Bluetooth client yet: the scan cannot start.
            viewModel.scanError.value = error
        }
        // Both observers are tied to the view's lifecycle and stop when this step's view is
        // destroyed.
        viewModel.devices.observe(viewLifecycleOwner) { found ->
            views.primary.isEnabled = found.isNotEmpty()
        }
        // Registered after the scan starts; an error set during scanForDevices is still delivered
        // here once the view is started.
        viewModel.scanError.observe(viewLifecycleOwner) { error ->
            if (error != null) listener.showError()
        }
    }

    companion object
}

/** Dialog listing the bases found; picking one starts provisioning through the activity. */
class SetupFragment : BaseDialogFragment() {

    val listener: SetupListener get() = requireActivity() as SetupListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_wf_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = WfStepViews(view)
        val viewModel = wfViewModel()
        views.title.text = fenceHeader()
        views.list.visibility = View.VISIBLE
        viewModel.devices.observe(viewLifecycleOwner) { found ->
            val names = found.map { it.bleDeviceName ?: it.macAddress }
            views.list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
            // The click listener is replaced with each devices update, so position always indexes
            // the found list the adapter was built from.
            views.list.setOnItemClickListener { _, _, position, _ ->
                views.message.text = null
                viewModel.selectedAddress = found[position].macAddress
                listener.onDeviceSelected(this)
            }
        }
        // null means no result yet and changes nothing; false keeps the dialog open with the error
        // text so another base can be picked.
        viewModel.provisioningResult.observe(viewLifecycleOwner) { succeeded ->
            if (succeeded == true) {
                listener.showSuccess()
            } else if (succeeded == false) {
                views.message.setText(R.string.message_something_went_wrong)
            }
        }
        views.primary.setText(R.string.btn_cancel)
        views.primary.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The instance check also stops the listener getter from throwing when the dialog is
        // dismissed after it is detached, since a null activity fails the check.
        if (activity is SetupListener) listener.onDismissed()
    }

    companion object
}

class SuccessFragment : WfStepFragment<SuccessListener>() {
    override fun bind(views: WfStepViews) {
        val name = wfViewModel().networkName.orEmpty()
        // Both success texts name the Wi-Fi network picked earlier, or an empty name if none was.
        views.title.text = getString(R.string.fence_setup_success_fragment_tv_setup_success_title, name)
        views.message.text = getString(R.string.fence_setup_success_fragment_description, name)
        views.primary.setText(R.string.btn_next)
        views.primary.setOnClickListener { listener.closeScreen() }
    }

    companion object
}

class ErrorFragment : WfStepFragment<ErrorListener>() {
    override fun bind(views: WfStepViews) {
        views.title.setText(R.string.error_title)
        views.message.setText(R.string.message_something_went_wrong)
        views.primary.setText(R.string.btn_retry)
        views.primary.setOnClickListener {
            // retryProvisioning runs before showScan, so the activity acts on it before the scan
            // step binds and starts a new scan.
            listener.retryProvisioning()
            listener.showScan()
        }
        views.secondary.visibility = View.VISIBLE
        views.secondary.setText(R.string.btn_cancel)
        views.secondary.setOnClickListener { listener.closeScreen() }
    }

    companion object
}
