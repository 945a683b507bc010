/*
 * Dispatches one two-argument callback to one of three behaviours chosen by kind: dialing a
 * phone-number string, reacting to a switch toggle, or handling the result of a reminder request.
 * The captured and target fields are untyped and are cast to whatever the chosen kind expects, so
 * an instance built with the wrong kind for its arguments fails with ClassCastException on first
 * invocation. Switch changes start Rx chains whose subscriptions are added to a view model's
 * disposable collection, so their lifetime follows that collection. Kind 0 also passes the matched
 * text to the captured callback before launching the dialer.
 */
package app.schedule.ui

import actions.NotificationSaveAction
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import android.widget.TextView
import app.base2.BaseMqttActivity as BaseFragmentHost
import net.rensatix.platform.databinding.FragLteHomeBinding as FragmentHomeBinding
import errors.UnexpectedRowError
import app.lte.fence.HomeCollarUpdater
import app.lte.fence.HomeEventHandler
import extensions.completionOnMainThread
import extensions.networkOnMainThread
import extensions.observeOnMainThread
import handlers.NotificationSaveErrorHandler
import app.lte.dashboard2.LteHomeFragment as HomeFragment
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import ble.lte.commands.ScanResultMapper
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView
import notifications.AlertsNotification
import app.collar.state.FlagEventD as ChangingNotification
import notifications.NotificationSettingChanged
import notifications.StatusNotification
import notifications.UpdatesNotification
import app.devices.CollarRepository
import app.util3.addTo
import app.belnelix.ReminderFragment
import app.ui.lte.LteNotificationsFragment as NotificationsFragment
import app.dispatch.DispatchRunnable

/**
 * Merged two-argument lambda; [kind] selects the action.
 * Covers phone number dialing, switch changes and the reminder response handling.
 */
class ActionHandler(
    private val kind: Int,
    private val captured: Any?,
    private val target: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(a: Any?, b: Any?) {
        when (kind) {
            // Kind 0: dial the text when it is a phone number
            // a = String?, captured = callback, target = TextView
            0 -> {
                val value = a as String?
                value?.let { text ->
                    val phoneRegex = Pattern.compile(
                        "((([0-9]{1})[\\–|\\-]([0-9]{3})[\\–|\\-]([0-9]{3})[\\–|\\-]([0-9]{4}))|" +
                        "(\\+[0-9]{3} \\([0-9]\\) [0-9]{2} [0-9]{3} [0-9]{4})|" +
                        "([0-9]{2} [0-9]{3} [0-9]{2}( ?)[0-9]{2} [0-9]{2}( ?)[0-9]{2}))"
                    )

                    // The regex must match the whole text in one of three shapes: 1-3-3-4 digit
                    // groups joined by hyphen, en dash or '|' (the character class also admits the
                    // bar); '+' with three digits, then '(d)' and 2-3-4 digit groups; or
                    // 2-3-2-2-2-2 digit groups with an optional space at two points. Other text,
                    // and null, does nothing.
                    if (phoneRegex.matcher(text).matches()) {
                        (captured as ((String) -> Unit)?)?.invoke(text)

                        // Every hyphen is turned into an en dash, so "1-555-123-4567" becomes
                        // "1–555–123–4567".
                        val phoneNumber = text.replace("-", "–")
                        // A leading digit 1-9 gets a '+' in front ($0 is the whole match), giving
                        // "+1–555–123–4567". Text that already starts with '+' or with 0 is left
                        // as it is.
                        val pattern = Pattern.compile("^([1-9])")
                        val formattedPhone = pattern.matcher(phoneNumber).replaceAll("+$0")

                        // The DIAL intent only pre-fills the number. The launch uses the
                        // TextView's context, so target must be a TextView for kind 0.
                        val uriString = String.format("tel:%s", formattedPhone)
                        val launchIntent = Intent("android.intent.action.DIAL", Uri.parse(uriString))

                        (target as TextView).context.startActivity(launchIntent)
                    }
                }
            }

            // Kinds 1 and 2: switch changes
            // a = CompoundButton, b = Boolean (isChecked)
            1, 2 -> handleSwitchChanged(a as CompoundButton, b as Boolean)

            // Other kinds: reminder response
            // b = Throwable?, captured = ReminderFragment, target = error callback
            else -> {
                // For a reminder response, b is a nullable error and a is not read. The MQTT
                // service is stopped whether or not an error occurred.
                val throwable = b as Throwable?
                val fragment = captured as ReminderFragment
                // This is a safe cast: when the fragment's context is null or of another type,
                // stopping the service is skipped.
                val mActivity = fragment.context as? BaseFragmentHost
                mActivity?.stopMqttService()

                // Only failures reach the callback, and only on the UI thread of an attached
                // activity. A detached fragment with a null activity drops it.
                if (throwable != null) {
                    val callback = target as (() -> Unit)?
                    fragment.activity?.runOnUiThread(
                        DispatchRunnable(16, callback)
                    )
                }
            }
        }
    }

    /**
     * Handles kinds 1 and 2. Only kind 1 uses isChecked; kind 2 reads the state from the matching
     * row itself.
     */
    fun handleSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val homeFragment = captured as HomeFragment
                val viewModel = homeFragment.model
                val collar = viewModel.selectedCollar
                // Nothing is observed unless a collar is selected and it has a thing name, but the
                // switch is still flipped back below.
                if (collar != null) {
                    val thingName = collar.thingName
                    if (thingName != null) {
                        val collarRepository = viewModel.lteProductRepo as CollarRepository
                        // The updater receives the requested state. The subscription is added to
                        // alertDisposables, so clearing that collection cancels a pending update.
                        collarRepository.observeCollar(thingName)
                            .networkOnMainThread()
                            .observeOnMainThread()
                            .subscribe(HomeCollarUpdater(viewModel, isChecked, 1), HomeEventHandler(viewModel, 3))
                            .addTo(viewModel.alertDisposables)
                    }
                }
                // Undo the switch until the update arrives
                (target as FragmentHomeBinding).itemLteSwitchFence.switchChecked = !isChecked
            }
            else -> {
                val fragment = captured as NotificationsFragment
                val editViewer = fragment.viewModel as PsLteSettingsNotificationsViewModel
                val view = target as PsSettingRowView
                // The tapped row is matched by identity against the four binding rows. Its current
                // switch state becomes the payload of the matching notification type, and any
                // other view throws UnexpectedRowError.
                val fenceBindingState = when (view) {
                    fragment.binding.rowFlagEventD -> {
                        val newSetting = fragment.binding.rowFlagEventD.switchChecked
                        ChangingNotification(newSetting)
                    }
                    fragment.binding.rowFlagEventC -> {
                        val newSetting = fragment.binding.rowFlagEventC.switchChecked
                        StatusNotification(newSetting)
                    }
                    fragment.binding.rowFlagEventA -> {
                        val newSetting = fragment.binding.rowFlagEventA.switchChecked
                        AlertsNotification(newSetting)
                    }
                    fragment.binding.rowFlagEventB -> {
                        val newSetting = fragment.binding.rowFlagEventB.switchChecked
                        UpdatesNotification(newSetting)
                    }
                    else -> throw UnexpectedRowError
                }
                // The change is posted to notificationState before the save starts, so observers
                // see it even if the save later fails.
                editViewer.notificationState.postValue(NotificationSettingChanged(fenceBindingState))
                (editViewer.notifRepo as CollarRepository).getPreferences().networkOnMainThread().flatMapCompletable {
                    // ScanResultMapper turns the stored preferences and the new setting into a
                    // Completable. The success and error handlers both receive the same setting,
                    // and the subscription is tied to editViewer.disposables.
                    ScanResultMapper(25, fenceBindingState, editViewer).apply(it) as io.reactivex.rxjava3.core.CompletableSource
                }.completionOnMainThread()
                    .subscribe(
                        NotificationSaveAction(4, editViewer, fenceBindingState),
                        NotificationSaveErrorHandler(11, editViewer, fenceBindingState)
                    )
                    .addTo(editViewer.disposables)
            }
        }
    }
}
