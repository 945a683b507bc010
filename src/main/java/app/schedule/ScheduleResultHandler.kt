/*
 * Handles callbacks for the add/edit schedule screen, with the branch passed at construction
 * choosing what each call does. Branch 0 configures a skip-schedule dialog builder, branches 1 and
 * 2 repopulate the screen from its event, and higher branches consume an ActivityState. Branch 3
 * reports the outcome of creating or editing a schedule through dialogs or snackbars, branch 4
 * closes the screen on a successful response, and any higher branch loads fetched pets into the
 * screen's pet list. invoke returns Unit whatever the branch.
 */
package app.schedule

import app.dialog.AlertDialogBuilder
import app.base2.DialogActionListener
import app.renrenia.DismissOnClickListener
import app.dialog.PsButtonsDialogView as ButtonDialog
import app.dialog.DialogAccessor
import app.dialog.PsIconTitleDialogView
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.logging.Forest
import app.mqtt.ConnectedState
import app.network.ApiError
import app.network.NetworkError
import app.network.Success
import app.permission.ActionLambda
import app.util3.TimeUtilsKt
import net.rensatix.platform.R
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule

class ScheduleResultHandler(
    private val schedule: ActCSDAddEditSchedule,
    private val branch: Int
) : (Any?) -> Any {

    /**
     * Branch 0 casts its argument to AlertDialogBuilder and branch 1 ignores it. Branches 2 and
     * above cast it to ActivityState, so an argument of another type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {
            // The builder gets the skip-schedule message, an OK button and a cancel button whose
            // listener is bound to the screen; the result of apply is discarded.
            0 -> (p1 as AlertDialogBuilder).apply {
                setMessage(R.string.txt_skip_schedule_dialog_description)
                setPositiveButton(R.string.txt_Ok, DismissOnClickListener(7))
                setNegativeButton(R.string.ps_cancel, DialogActionListener(2, schedule))
            }
            1 -> schedule.populateFromEvent()
            2 -> onResult(p1 as ActivityState)
            3 -> onResult(p1 as ActivityState)
            4 -> onResult(p1 as ActivityState)
            else -> onResult(p1 as ActivityState)
        }
        return Unit
    }

    /**
     * Only branches 2 and above arrive here, so the final else covers branch 5 and every larger
     * value.
     */
    private fun onResult(c: ActivityState) {
        when (branch) {
            2 -> schedule.populateFromEvent()
            3 -> {
                // Dismissed first so the progress dialog closes for every outcome, including a
                // Left.
                schedule.dismissProgressDialog()
                if (c is Right) {
                    // A Right carries a NetworkResponse, and Success, ApiError and NetworkError
                    // each take their own path below.
                    val result = c.value as NetworkResponse<*, *>
                    when (result) {
                        is Success -> {
                            // The repeat, start time and pet texts come from the form's visible
                            // views, while the repeat days value comes from the view model.
                            val days = schedule.binding.tvRepeatValue.text.toString()
                            val time = schedule.binding.tvStartTimeValue.text.toString()
                            val access = schedule.accessValue
                            val value = schedule.viewModel.repeat
                            val pet = schedule.binding.tvPetsValue.text.toString()
                            PsIconTitleDialogView(schedule).run {
                                val thing = schedule.getString(PsProductType.PRISANO.productTitle)
                                val repo = schedule.viewModel.csdRepository
                                // The device is named by the friendly name stored for this thing
                                // name. If no product row or no friendly name is found, the
                                // product type's title is used instead.
                                val product = repo.productDao.findByThingName(schedule.thingName)
                                val name = product?.preferences?.friendlyName ?: thing

                                // Edit mode formats six arguments into the description template
                                // and create mode formats five into the label template; the
                                // template also depends on whether more than one pet is selected.
                                // String.format throws if a placeholder has no argument, so each
                                // template and its argument list must change together.
                                val secondary = if (schedule.isEditMode()) {
                                    val string = run {
                                        val s = schedule.getAccessDescription(access, schedule.selectedPets.size > 1)
                                        val descDay = TimeUtilsKt.describeDaysOfWeek(schedule, value)
                                        val format = s.format(days, descDay, time, pet,
                                            PsCSDScheduleViewModel.describeSchedule(PsCSDAccess.fromString(access), schedule), name)
                                        format
                                    }
                                    Pair(schedule.getString(R.string.txt_schedule_edited), string)
                                } else {
                                    val string = run {
                                        val t = schedule.getAccessLabel(access, schedule.selectedPets.size > 1)
                                        val descDay = TimeUtilsKt.describeDaysOfWeek(schedule, value)
                                        val format = t.format(descDay, time, pet,
                                            PsCSDScheduleViewModel.describeSchedule(PsCSDAccess.fromString(access), schedule), name)
                                        format
                                    }
                                    Pair(schedule.getString(R.string.ps_schedule_created), string)
                                }

                                // The first element of the pair becomes the title and the second
                                // becomes the message, under the confirm icon with an OK button.
                                PsIconTitleDialogView.bindContent(this, R.drawable.icon_confirm, false, secondary.first, null,
                                    secondary.second, null, schedule.getString(R.string.txt_ok), null, null, 0)
                                setFirstButtonClickListener(ActionLambda(15, this, schedule))
                                // The OK listener receives both this dialog and the screen, and
                                // the dialog is shown at once.
                                showDialog(false, true).show()
                            }
                        }
                        is ApiError -> {
                            // Only the two ScheduleErrorCode values get their own handling. Any
                            // other API code shows the snackbar with the disconnected state, while
                            // the other failure paths pass the connected state.
                            when (result.code) {
                                ScheduleErrorCode.PETS_CONFLICTS.code -> {
                                    val r = result.body as PsWebServiceResult?
                                    val cause = r?.detail
                                    // This holds the start time text and is passed to
                                    // showConfirmDialog together with the conflict's day of week.
                                    val days = schedule.binding.tvStartTimeValue.text.toString()
                                    val matched = cause?.let {
                                        val content = schedule.viewModel.hydrateDuplicateEvents(it)
                                        // Each conflicting id is looked up in the local pet
                                        // repository, and ids without a local pet are dropped. For
                                        // example, ids a and b with only a stored give a one-pet
                                        // list. If nothing matches, control goes to the snackbar
                                        // below.
                                        content.petIds.orEmpty().mapNotNull { id ->
                                            schedule.viewModel.petRepository.getPet(id)
                                        }.takeIf { localPets -> localPets.isNotEmpty() }
                                            ?.let { localPets ->
                                                val dog = schedule.viewModel.hasDog(localPets)
                                                val cat = schedule.viewModel.hasCat(localPets)
                                                // The image follows the species, and a dog together
                                                // with a cat gives the combined picture. A list with
                                                // neither yields Unit, which is non-null, so no
                                                // dialog, snackbar or log appears.
                                                when {
                                                    dog and cat -> schedule.showConfirmDialog(days, content.dayOfWeek, R.drawable.cat_and_dog, localPets)
                                                    dog -> schedule.showConfirmDialog(days, content.dayOfWeek, R.drawable.dog, localPets)
                                                    cat -> schedule.showConfirmDialog(days, content.dayOfWeek, R.drawable.cat, localPets)
                                                    else -> Unit
                                                }
                                            } ?: run {
                                            // Reached when none of the conflicting ids matches a
                                            // stored pet.
                                            schedule.showNetworkSnackbar(ConnectedState.connected,
                                                schedule.getString(R.string.txt_unable_to_connect_try_again),
                                                schedule.getString(R.string.txt_network_alert_message))
                                            Forest.broadcaster.error("No matched conflicted pet found on local")
                                        }
                                    } ?: run {
                                        // Reached when the error body or its detail is null.
                                        schedule.showNetworkSnackbar(ConnectedState.connected,
                                            schedule.getString(R.string.txt_unable_to_connect_try_again),
                                            schedule.getString(R.string.txt_network_alert_message))
                                        Forest.broadcaster.error("Detail is not received. Check API")
                                    }
                                }
                                ScheduleErrorCode.SCHEDULE_LIMIT_REACHED.code -> {
                                    // The limit dialog shows a title, a message and the
                                    // maximum-count text, and it is shown at once.
                                    ButtonDialog(schedule).apply {
                                        bindContent(schedule.getString(R.string.txt_limit_reached_title),
                                            schedule.getString(R.string.txt_limit_reached_msg),
                                            schedule.getString(R.string.txt_limit_reached_max_num))
                                        setPrimaryClickListener(DialogAccessor(this, 6))
                                        showDialog(false, true).show()
                                    }
                                }
                                else -> {
                                    schedule.showNetworkSnackbar(ConnectedState.disconnected,
                                        schedule.getString(R.string.txt_unable_to_connect_try_again),
                                        schedule.getString(R.string.txt_network_alert_message))
                                }
                            }
                        }
                        is NetworkError -> schedule.showNetworkSnackbar(ConnectedState.connected,
                            schedule.getString(R.string.txt_unable_to_connect_try_again),
                            schedule.getString(R.string.txt_network_alert_message))
                    }
                } else if (c is Left) {
                    // A Left shows the same connected-state snackbar as a NetworkError.
                    schedule.showNetworkSnackbar(ConnectedState.connected,
                        schedule.getString(R.string.txt_unable_to_connect_try_again),
                        schedule.getString(R.string.txt_network_alert_message))
                }
            }
            4 -> {
                schedule.dismissProgressDialog()
                if (c is Right) {
                    val result = c.value as NetworkResponse<*, *>
                    when (result) {
                        is Success -> {
                            schedule.dismissProgressDialog()
                            // Only a Success closes the screen; any other response leaves it open
                            // behind the snackbar.
                            schedule.finish()
                        }
                        else -> {
                            schedule.dismissProgressDialog()
                            schedule.showNetworkSnackbar(ConnectedState.connected,
                                schedule.getString(R.string.txt_unable_to_connect_try_again),
                                schedule.getString(R.string.txt_network_alert_message))
                        }
                    }
                } else if (c is Left) {
                    schedule.showNetworkSnackbar(ConnectedState.connected,
                        schedule.getString(R.string.txt_unable_to_connect_try_again),
                        schedule.getString(R.string.txt_network_alert_message))
                }
            }
            else -> {
                schedule.dismissProgressDialog()
                if (c is Right) {
                    // The cast is unchecked, so elements of another type cause an error only when
                    // they are used.
                    val pets = c.value as Collection<PsModelPet>
                    // An empty collection or a Left leaves tempList and the displayed list
                    // unchanged.
                    if (pets.isNotEmpty()) {
                        schedule.tempList.apply {
                            // Clearing before adding keeps tempList equal to the latest fetch, so
                            // pets from earlier calls do not pile up.
                            clear()
                            addAll(pets)
                        }
                        // The list is rebuilt from tempList, with an empty list as the second
                        // argument.
                        schedule.setupPetsList(schedule.tempList, listOf())
                    }
                }
            }
        }
    }
}
