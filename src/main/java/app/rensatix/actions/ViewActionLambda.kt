/*
 * Runs one of four UI actions chosen by kind, and each branch casts owner and target to the types
 * it needs. Kind 0 calls the owner Supplier and, when flag is true, clears the view model's
 * selected product data. Kind 1 saves a schedule event again with flag as its enabled state and
 * subscribes to the result. Kind 2 opens the fence on/off screen for a collar, and any other kind
 * shows a reminder dialog and later updates a switch. get2 runs perform and returns Unit.
 */
package app.rensatix.actions

import android.content.Intent
import app.base2.BaseFragment
import app.base2.BaseMqttActivity
import app.peltalin.ScheduleTabFragment
import app.coroutines2.BundleUtils
import app.devices.DoorRepository
import app.functional.Supplier
import kotlin.Pair
import kotlin.Unit
import app.lte.dashboard2.LteHomeFragment
import app.obledex.ScheduleResultConsumer
import app.obledex.ZoneResponseMapper
import app.belnelix.ReminderFragment
import app.belnelix.ReminderListCallback
import app.util3.addToComposites
import app.util3.ioToMainSingle
import app.widgets.SwitchStateRunnable
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff

class ViewActionLambda private constructor(
    private val kind: Int,
    private val owner: Any,
    private val target: Any?,
    private val flag: Boolean,
) : Lambda<Any?>(0), Supplier {

    /**
     * The caller supplies kind, so it must match the owner and target types that branch casts to,
     * or a ClassCastException is thrown.
     */
    constructor(kind: Int, target: Any?, owner: BaseFragment, flag: Boolean) :
        this(kind, owner, target, flag)

    /**
     * This constructor fixes kind to 0, the branch that reads owner as a Supplier and target as a
     * PsSDTProductViewModel.
     */
    constructor(owner: Supplier, flag: Boolean, model: PsSDTProductViewModel) :
        this(0, owner, model, flag)

    override fun get2(): Any {
        perform()
        return Unit
    }

    fun perform() {
        when (kind) {
            0 -> {
                (owner as Supplier).get()
                // The owner callback runs whether or not flag is set, and only the clearing
                // depends on it.
                if (flag) {
                    (target as PsSDTProductViewModel).selectedProductData.value = null
                    return
                }
            }
            1 -> {
                val fragment = owner as ScheduleTabFragment
                ScheduleTabFragment.Companion
                val activity = fragment.activity
                // The host activity must be an ActCSDDashboard, and a null or different activity
                // fails this cast.
                val dashboard: BaseMqttActivity = activity as ActCSDDashboard
                val state = BaseMqttActivity.STATE_NONE
                dashboard.showProgressDialog(true)
                val model = fragment.scheduleViewModel
                val event = target as PsCSDScheduleEvent
                val zone = fragment.productViewModel.getTimeZone()
                val scheduleFlag = PsCSDProductViewModel.isConnected(fragment.productViewModel)
                val repository = model.csdRepository as DoorRepository
                // Only isEnabled changes, and the copy's other fields go to createSchedule as they
                // are.
                val updatedEvent = event.copy(isEnabled = flag)
                val title = updatedEvent.title
                val scheduleId = updatedEvent.scheduleId
                val thingName = updatedEvent.thingName
                val enabled = updatedEvent.isEnabled
                val dayOfWeek = updatedEvent.dayOfWeek
                val startTime = updatedEvent.startTime
                val access = updatedEvent.access
                val petIds = updatedEvent.petIds
                // A null petIds becomes an empty list, and the response is mapped with the
                // product's time zone and connection state.
                val request = repository.createSchedule(
                    title, scheduleId, thingName, enabled, dayOfWeek, startTime, access, zone,
                    petIds ?: ArrayList()
                ).map(ZoneResponseMapper(zone, scheduleFlag, 4))
                // The first ScheduleResultConsumer receives the success value and the second
                // receives the error, with results delivered as set up by ioToMainSingle.
                val disposable = request.ioToMainSingle().subscribe(
                    ScheduleResultConsumer(model, 12),
                    ScheduleResultConsumer(model, 13)
                )
                // The subscription is added to the model's disposables, which ties its lifetime to
                // that collection.
                disposable.addToComposites(model.disposables)
                return
            }
            2 -> {
                val fragment = owner as LteHomeFragment
                val launcher = fragment.locationPermissionLauncher
                // When no launcher is registered, this branch does nothing.
                if (launcher != null) {
                    val context = fragment.requireContext()
                    val collar = target as PsLteCollar
                    val intent = Intent(context, ActLteTurnFenceOnOff::class.java)
                    val collarExtra = Pair("ARG_COLLAR", collar)
                    val enabledValue = flag
                    // The collar and flag travel as the ARG_COLLAR and ARG_ENABLED extras of the
                    // launched intent.
                    intent.putExtras(BundleUtils.bundleOf(collarExtra, Pair("ARG_ENABLED", enabledValue)))
                    launcher.launch(intent, null)
                    return
                }
            }
            else -> {
                val fragment = owner as ReminderFragment
                ReminderFragment.Companion
                val activity = fragment.activity
                var mqttActivity: BaseMqttActivity? = null
                // The dialog is shown only when the host is a BaseMqttActivity, and any other or
                // missing activity skips it.
                if (activity is BaseMqttActivity) {
                    mqttActivity = activity
                }
                if (mqttActivity != null) {
                    val callback = ReminderListCallback(fragment, 1)
                    val state = BaseMqttActivity.STATE_NONE
                    mqttActivity.showDialog(callback, true)
                }
                val handler = fragment.uiHandler
                val material = target as SwitchMaterial
                // The switch update is posted 500 ms later on the fragment's handler, whether or
                // not the dialog was shown.
                handler.postDelayed(SwitchStateRunnable(2, fragment, material, flag), 500L)
            }
        }
    }
}
