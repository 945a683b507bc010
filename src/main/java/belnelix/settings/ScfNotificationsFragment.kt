/*
 * Shows five notification switches for one product and sends their state through the API service.
 * On resume the switches are disabled and the account is loaded again. Observers registered in
 * onViewCreated react to the cached product data, the account's navigation state and the product
 * view model's removeMemberDataView. A toggle stores the changed switch and reloads the account,
 * and saving goes ahead only when the account allows notifications and, from Android 13, the
 * POST_NOTIFICATIONS permission is granted, unless the switch is being turned off.
 */
package belnelix.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.lte.dashboard2.MultiActionLambda
import app.rensatix.reminders.ProductViewModelConsumer
import app.ui.common.ViewBindingProperty
import app.either.Right
import app.network.ApiDirectoryServiceFactory
import app.util3.observeLiveData
import app.accessibility.updateSwitchDescription
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfSettingsNotificationsBinding
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

class ScfNotificationsFragment : HiltPreferenceFragment() {
    /**
     * Indices 0 and 1 make FragmentOwnerProvider return this fragment, so both view models are
     * scoped to it.
     */
    val accountViewModel: PsAccountViewModel by viewModels(ownerProducer = { FragmentOwnerProvider(this, 0).invoke() as ViewModelStoreOwner })
    private val productViewModel: PsProductViewModel by viewModels(ownerProducer = { FragmentOwnerProvider(this, 1).invoke() as ViewModelStoreOwner })
    /**
     * Computed on first use and then cached for the fragment's lifetime.
     */
    private val thingName: String by lazy { SettingsAccountAction(this, 2).invoke() as String }
    val binding: FragScfSettingsNotificationsBinding by ViewBindingProperty(this, BindingInflater(2))
    /** The switch the user toggled last, waiting for the account's notification state (SwitchCheckListener sets it as a field). */
    @JvmField var changedSwitch: SwitchMaterial? = null
    /**
     * Another name for changedSwitch, and both read and write the same field.
     */
    var pendingSwitch: SwitchMaterial?
        get() = changedSwitch
        set(value) { changedSwitch = value }

    /**
     * A switch the user toggled: the switches wait while the account is loaded again, and its
     * result (ScfReminderBinder kind 1) saves [changedSwitch] once notifications are allowed.
     */
    fun onNotificationSwitchChanged(switch: SwitchMaterial) {
        changedSwitch = switch
        setRemindersEnabled(false)
        accountViewModel.loadAccount()
    }

    fun setRemindersEnabled(z: Boolean) {
        // Called with false before each account load and each save, which blocks further toggles
        // until something enables the switches again.
        val obj: Iterator<*> = listOf(binding.switchReminders, binding.switchErrorNotifications, binding.switchUnusualActivity, binding.switchLateTrayChange, binding.switchLateExtendedOffline).iterator()
        while (obj.hasNext()) {
            (obj.next() as SwitchMaterial).isEnabled = z
        }
    }

    fun saveNotificationPreferences(switch: SwitchMaterial) {
        val obj = accountViewModel.navigation.value
        // True only when navigation holds a Right whose value is true; because && short-circuits,
        // the Boolean cast runs only for a Right.
        val flag = obj is Right && obj.value as Boolean
        // The permission is only looked at when the account has notifications enabled
        val flag1 = flag && (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.POST_NOTIFICATIONS"
        ) == 0)

        // Turning a switch on without permission opens the settings activity's dialog and saves
        // nothing, while turning one off always saves. For example, on Android 14 with
        // notifications on in the account but the permission denied, checking reminders shows the
        // dialog, and unchecking it sends the request.
        if (!flag1 && switch.isChecked) {
            val activity = requireActivity()
            if (activity is ActSettings) {
                activity.showDialog(MultiActionLambda(4, this, switch), true)
            }
            return
        }
        // The switches stay disabled here, because this method does not enable them again.
        setRemindersEnabled(false)
        updateSwitchDescription(binding.switchReminders, binding.switchRemindersContainer)
        updateSwitchDescription(binding.switchErrorNotifications, binding.switchErrorNotificationsContainer)
        updateSwitchDescription(binding.switchUnusualActivity, binding.switchUnusualActivityContainer)
        updateSwitchDescription(binding.switchLateTrayChange, binding.switchLateTrayChangeContainer)
        updateSwitchDescription(binding.switchLateExtendedOffline, binding.switchLateExtendedOfflineContainer)
        // The request carries the current state of all five switches, not only the one passed in,
        // under preferences next to thingName.
        val request = JsonObject()
        request.addProperty("thingName", thingName)
        val preferences = JsonObject()
        preferences.addProperty("sendReminderNotifications", binding.switchReminders.isChecked)
        preferences.addProperty("sendErrorNotifications", binding.switchErrorNotifications.isChecked)
        preferences.addProperty("sendUnusualActivityNotifications", binding.switchUnusualActivity.isChecked)
        preferences.addProperty("sendLateTrayChangeNotifications", binding.switchLateTrayChange.isChecked)
        preferences.addProperty("sendExtendedOfflineNotifications", binding.switchLateExtendedOffline.isChecked)
        request.add("preferences", preferences)
        // The update runs on the io scheduler, its result or error reaches the product view
        // model's consumers on the main thread, and the disposable goes into that view model's
        // disposables.
        val disposableSubscribe = ApiDirectoryServiceFactory.getService().updateProductPreferences(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ProductViewModelConsumer(productViewModel, 26),
                ProductViewModelConsumer(productViewModel, 27)
            )
        productViewModel.disposables.add(disposableSubscribe)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts with the switches disabled and a fresh account load.
        setRemindersEnabled(false)
        accountViewModel.loadAccount()
        logEvent(
            "scf_settings_notifications",
            bundleOf(
                Pair("ps_product_type", PsProductType.BELNELIX.getProductIdentifier()),
                Pair("ps_thing_name", thingName)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveData(
            viewLifecycleOwner,
            productViewModel.psScfRepository.loadCached(thingName),
            false,
            ScfReminderBinder(this, 0)
        )
        observeLiveData(
            viewLifecycleOwner,
            accountViewModel.navigation,
            false,
            ScfReminderBinder(this, 1)
        )
        observeLiveData(
            viewLifecycleOwner,
            productViewModel.removeMemberDataView,
            false,
            ScfReminderBinder(this, 2)
        )
        // Listener indices 0 to 4 follow the same switch order as the list in setRemindersEnabled.
        binding.switchReminders.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
        binding.switchErrorNotifications.setOnCheckedChangeListener(SwitchCheckListener(this, 1))
        binding.switchUnusualActivity.setOnCheckedChangeListener(SwitchCheckListener(this, 2))
        binding.switchLateTrayChange.setOnCheckedChangeListener(SwitchCheckListener(this, 3))
        binding.switchLateExtendedOffline.setOnCheckedChangeListener(SwitchCheckListener(this, 4))
    }

    companion object
}
