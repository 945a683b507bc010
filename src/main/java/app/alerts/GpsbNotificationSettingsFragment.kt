/*
 * Shows a GPSB product's notification settings as three switches for error, low-battery and
 * extended-offline alerts, each wired to a GpsbNotificationToggleListener that writes preferences
 * through the view model. In onViewCreated it hooks up the switches and observes productStateView.
 * It then resets productState and subscribes to the repository's product stream for the thing name
 * taken from the screen arguments. That subscription is kept in the view model's disposables.
 */
package app.alerts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.base2.BaseFragment
import app.dashboard2.ObserverCallback
import app.debug.options.FragmentViewModelSource
import app.fragments.ToolbarConfig
import app.toolbar.ToolbarHooks
import app.ble.debug.BindingFactory
import app.authentication.ExtrasProducer
import app.authentication.FactoryProducer
import app.authentication.StoreProducer
import app.collar.state.ScreenArgsResolver
import app.devices.GpsbProductRepository
import app.flowmap.ActionWrapper
import app.productstate.EmptyProductState
import app.productstate.NotificationSettingsCallback
import app.schedule.ui.FunctionObserverAdapter
import app.ui.common.ViewBindingProperty
import app.util3.ioToMainObservable
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragGpsbNotificationSettingsBinding
import net.rensatix.platform.viewmodels.gpsb.home.settings.notifications.PsGpsbNotificationSettingsViewModel
import settings.NotificationSettingsState

class GpsbNotificationSettingsFragment : BaseFragment(), ToolbarConfig, ToolbarHooks {
    /**
     * Created on first access without synchronization; the store, extras and factory producers
     * below all read this same owner, so the view model's store and factory come from one source.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ActionWrapper(FragmentViewModelSource(this, 21), 28))
    private val viewModelDelegate = createViewModelLazy(
        PsGpsbNotificationSettingsViewModel::class,
        StoreProducer(ownerLazy, 24),
        ExtrasProducer(this, ownerLazy, 25),
        FactoryProducer(ownerLazy, 25)
    )
    /**
     * Resolved once on first read and reused by onViewCreated and onResume; both cast it to
     * String, so a non-String value throws ClassCastException there.
     */
    private val thingNameDelegate = lazy(ScreenArgsResolver(29, this))
    private val bindingDelegate = ViewBindingProperty(this, BindingFactory(26))

    val viewModel: PsGpsbNotificationSettingsViewModel
        get() = viewModelDelegate.value

    override fun isTitleAutoSizeEnabled(): Boolean {
        return true
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ie7_melravio_settings_notifications_title)
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // Modes 0, 1 and 2 select the error, low-battery and extended-offline branches of the
        // listener, so these indices must stay in step with its when.
        binding.errorAlertsToggle.setOnCheckedChangeListener(GpsbNotificationToggleListener(this, 0))
        binding.lowBatteryAlertsToggle.setOnCheckedChangeListener(GpsbNotificationToggleListener(this, 1))
        binding.extendedOfflineAlertsToggle.setOnCheckedChangeListener(GpsbNotificationToggleListener(this, 2))
        val liveData = viewModel.productStateView
        val viewLifecycleOwner = getViewLifecycleOwner()
        val callback = ObserverCallback(27, this)
        // Observing with the view lifecycle owner stops the callbacks once the view is destroyed,
        // even though the fragment itself may outlive it.
        liveData.observe(viewLifecycleOwner, FunctionObserverAdapter(23, callback))
        val thingName = thingNameDelegate.value as String
        // Sets productState to a settings state holding null before the repository subscription
        // below can emit.
        viewModel.productState.setValue(NotificationSettingsState(null))
        // The cast throws ClassCastException if repo is any other repository type; the first
        // callback takes each emitted value and the second takes the error.
        val disposable = ((viewModel.repo as GpsbProductRepository).observeProducts(thingName)).ioToMainObservable().subscribe(
            NotificationSettingsCallback(viewModel, 0),
            NotificationSettingsCallback(viewModel, 1)
        )
        viewModel.disposables.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        val thingName = thingNameDelegate.value as String
        // Logs the screen on every resume, tagged with the thing name.
        logEvent("gpsb_settings_notifications", mapOf(Pair("ps_thing_name", thingName)))
    }

    val binding: FragGpsbNotificationSettingsBinding
        get() = bindingDelegate.getValue(this, this::binding)

    companion object
}
