/*
 * Shows and toggles the "dayOf" and "early" reminders of one device, which is identified by the
 * `thingName` argument. On resume it calls `getData()` and observes the view model's reminder list
 * for that thing. Each emission goes to `ReminderListCallback` kind 0, which fills the views and
 * calls `updateHeaderStyle`. Switch changes go through `setReminderPaused`, which posts a JSON
 * body to `viewModel.updateReminders`. The code casts the host activity to `ActScfDashboard` in
 * several places, so it only works inside that activity.
 */
package app.belnelix

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.BaseMqttActivity
import compat.ColorCompat
import app.rensatix.actions.ViewActionLambda
import app.schedule.ui.ActionHandler
import app.ui.binding.FragScfTabReminderBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

class ReminderFragment : HiltFragmentBaseTwo() {

    /**
     * Scoped to this fragment by the `viewModels` delegate, so it is retained across configuration
     * changes of this fragment.
     */
    private val viewModel: PsReminderViewModel by viewModels<PsReminderViewModel>()
    /**
     * Inflated by `ViewBindingProperty`; `onCreateView` only hands back its root, and
     * `ReminderListCallback` writes into it directly.
     */
    val binding: FragScfTabReminderBinding by ViewBindingProperty(this, FragScfTabReminderBinding::inflate) // Initialize binding
    /**
     * Bound to the main looper; `onPause` clears it, so nothing posted here runs while the
     * fragment is paused.
     */
    val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Read once and then cached. `requireArguments()` throws if the fragment has no arguments,
     * while a missing "CONST_THING_NAME" key gives an empty string.
     */
    val thingName : String by lazy {
        val belneLixDetail = requireArguments()
            .getString("CONST_THING_NAME")
        belneLixDetail.orEmpty()
    }

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No inflation happens here, because the binding delegate creates the view.
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message of this handler, not just one
        // token.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the screen view with the product identifier and the current `thingName`.
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        logEvent("scf_reminders", bundleOf("ps_product_type" to productIdentifier, "ps_thing_name" to thingName))

        (activity as ActScfDashboard).updateToolbarTitle(getString(R.string.pet_profile_reminders))
        // Handle click events
        with(binding) {
            // Opens ActScfRemindersEdit for this thing.
            editBtn.setOnClickListener(ClickListener(0, this@ReminderFragment))

            // A checked switch means the reminder is running, so the flag is negated, and turning
            // the switch off sends paused = true for "dayOf".
            switchDayOf.setOnCheckedChangeListener { _, isChecked ->
                setReminderPaused(switchDayOf, !isChecked, "dayOf")
            }

            switchEarly.setOnCheckedChangeListener { _, isChecked ->
                setReminderPaused(switchEarly, !isChecked, "early")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // `getData()` runs only while the fragment is attached to a context.
        context?.let { getData() }

        // Tied to the view lifecycle, so updates stop when the view is destroyed; each list is
        // handled by `ReminderListCallback` kind 0.
        observeLiveData(viewLifecycleOwner, viewModel.getRemindersForProduct(thingName), false, ReminderListCallback(this@ReminderFragment, 0))
    }

    /**
     * When `allPaused` is true, it sets the title text, uses `reminders_off_color` and a
     * transparent status bar. Otherwise it uses `reminders_color` and `setupStatusBar(..., false)`
     * and leaves the title alone. Nothing happens when the fragment is detached.
     */
    fun updateHeaderStyle(allPaused: Boolean) {
        context?.let { context ->
            if (allPaused) {
                // When both reminders are paused
                with(binding) {
                    titleTxt.setText(getString(R.string.reminders_upcoming))
                    headerLayout.setBackgroundColor(ColorCompat.getColor(context, R.color.reminders_off_color))
                }
                val dashboard = activity as ActScfDashboard
                dashboard.setupTransparentStatusBar(dashboard.binding.toolbar)
                (activity as ActScfDashboard).binding.toolbar.setBackgroundResource(R.color.reminders_off_color)
            } else {
                // When both reminders are running or one is paused
                with(binding) {
                    headerLayout.setBackgroundColor(ColorCompat.getColor(context, R.color.reminders_color))
                }
                val dashboard = activity as ActScfDashboard
                dashboard.setupStatusBar(dashboard.binding.toolbar, false)
                (activity as ActScfDashboard).binding.toolbar.setBackgroundResource(R.color.reminders_color)
            }

        }
    }

    /**
     * Example: turning off the early switch sends {"thingName": thingName, "paused": true,
     * "reminderType": "early"}. The result goes through an `ActionHandler` wrapping a
     * `ViewActionLambda` that holds the switch and the requested state.
     */
    fun setReminderPaused(switch: SwitchMaterial, isPaused: Boolean, reminderType:String) {
        val callback = ViewActionLambda(3, switch, this, isPaused)

        // The progress dialog is shown only when the context is a `BaseMqttActivity`; otherwise
        // the safe call does nothing.
        with(context as? BaseMqttActivity) {
            this?.showProgressDialog(true)
        }
        // Request body for pausing or resuming one reminder
        val body = JsonObject()
        body.addProperty("thingName", thingName)
        body.addProperty("paused", isPaused)
        body.addProperty("reminderType", reminderType)
        viewModel.updateReminders(
            thingName,
            body, ActionHandler(
                3,
                this, callback))
    }

    /** The alert switches' toggle (AlertSwitchListener): the same reminder update as [setReminderPaused]. */
    fun saveAlertSetting(switch: SwitchMaterial, isPaused: Boolean, reminderType: String) =
        setReminderPaused(switch, isPaused, reminderType)
}
