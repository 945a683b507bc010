/*
 * Runs the pet edit screen's dialogs, photo actions and save or delete results through one class,
 * where the constructor index picks the behavior. invoke casts its argument according to the
 * index. It passes the value to handleAction (an Int), showDialog (a builder) or handleResult (an
 * ActivityState), or stores it in a bitmap field of the activity. Dialog kinds wire their buttons
 * to new instances of this class: kind 1 leads to kind 0, kinds 10 and 14 lead to photo actions
 * 7–9 and 11–13, and failed results 4–6 open kind 15. All state lives on the ActPetEdit instance,
 * and the handler holds only its index.
 */
package app.pet.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.analytics.AnalyticsRecorder
import app.base2.HandleClickListener
import app.dialog.setNegativeButton
import app.dialog.setNegativeButtonWithDefaultText
import app.dialog.setPositiveButton
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.navigation.ServiceConfig
import app.pets2.PetViewModelConsumer
import app.di.AppServicesKt.getAnalytics as analytics
import app.util3.CodeHelpers.createService
import app.util3.ioToMainObservable
import com.google.android.material.button.MaterialButton
import app.util3.addTo
import net.rensatix.platform.api.services.PsApiPetService
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.rensatix.ActDashboard

// Each index selects a separate callback of the pet edit screen.
class PetEditHandler(private val edit: ActPetEdit, private val index: Int) :
    Function1<Any?, Unit> {
    /** The error alert of the form (kind 15). */
    private val ERROR_DIALOG: PetEditHandler get() = PetEditHandler(edit, 15)

    companion object {
        /** Buttons that only close their dialog. */
        val NO_OP_POSITIVE: (Any?) -> Unit = {}
        val NO_OP_NEGATIVE: (Any?) -> Unit = {}
        val NO_OP_CANCEL: (Any?) -> Unit = {}
        val NO_OP_CONFIRM: (Any?) -> Unit = {}
    }

    /**
     * The argument must match the type that its index expects. Indices 0, 7–9 and 11–13 take an
     * Int, indices 4–6 take an ActivityState, and indices 2 and 3 take a nullable Bitmap. Any
     * other index takes a builder. A mismatch throws ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                handleAction(p1 as Int)
                return
            }
            1 -> {
                showDialog(p1 as AlertDialog.Builder)
                return
            }
            2 -> {
                // A null value is stored as is and clears the background bitmap.
                edit.backgroundBitmap = p1 as Bitmap?
                return
            }
            3 -> {
                edit.profileBitmap = p1 as Bitmap?
                return
            }
            4 -> {
                handleResult(p1 as ActivityState)
                return
            }
            5 -> {
                handleResult(p1 as ActivityState)
                return
            }
            6 -> {
                handleResult(p1 as ActivityState)
                return
            }
            7 -> {
                handleAction(p1 as Int)
                return
            }
            8 -> {
                handleAction(p1 as Int)
                return
            }
            9 -> {
                handleAction(p1 as Int)
                return
            }
            10 -> {
                showDialog(p1 as AlertDialog.Builder)
                return
            }
            11 -> {
                handleAction(p1 as Int)
                return
            }
            12 -> {
                handleAction(p1 as Int)
                return
            }
            13 -> {
                handleAction(p1 as Int)
                return
            }
            14 -> {
                showDialog(p1 as AlertDialog.Builder)
                return
            }
            15 -> {
                showDialog(p1 as AlertDialog.Builder)
                return
            }
            else -> {
                // Reached by index 16 and by any index not listed, including negatives, so every
                // unknown index is treated as a dialog kind.
                showDialog(p1 as AlertDialog.Builder)
            }
        }
    }

    /**
     * The branch is chosen by this handler's index, not by action, and the action value is never
     * read. Index 13 and any index not listed fall through to the else branch.
     */
    fun handleAction(action: Int) {
        when (index) {
            0 -> {
                // Deletion flow, reached from the positive button of dialog kind 1. The toolbar's
                // right button is disabled and a progress dialog shown until one of the
                // PetViewModelConsumer kinds (0 for items, 1 for errors) receives the request's
                // outcome.
                val binding = edit.binding
                (binding.includedToolbar.btnRight as MaterialButton).isEnabled = false
                edit.showProgressDialog(true)
                val vm: PsPetViewModel = edit.petViewModel
                val petId: String = edit.petToSave.petId
                val petService: PsApiPetService =
                    createService(ServiceConfig.petService, true, PsApiPetService::class.java, "create(...)") as PsApiPetService
                val deletePet = petService.deletePet(petId)
                val doDelete = deletePet.ioToMainObservable()
                val onNext = PetViewModelConsumer(vm, 0)
                val onError = PetViewModelConsumer(vm, 1)
                val subscription = doDelete.subscribe(onNext, onError)
                // The subscription is added to the view model's disposables, so its lifetime is
                // held by the view model rather than by this short-lived handler.
                subscription.addTo(vm.disposables)
            }
            7 -> {
                // Indices 7 and 8 pass false and come from dialog kind 10, whose remove button
                // clears the background image. Indices 11 and 12 pass true and come from dialog
                // kind 14, whose remove button clears the profile image.
                edit.launchCamera(false)
            }
            8 -> {
                edit.launchGallery(false)
            }
            9 -> {
                val petToSave = edit.petToSave
                val profile = petToSave.profile
                // Clears every copy of the background image held in the profile, the URI and the
                // base64 string before updateBackgroundImage refreshes the view.
                profile.profileImageBackground = null
                edit.backgroundImageUri = null
                edit.hasLaunchedGallery.set(true)
                edit.backgroundImageBase64 = ""
                edit.updateBackgroundImage()
            }
            11 -> {
                edit.launchCamera(true)
            }
            12 -> {
                edit.launchGallery(true)
            }
            else -> {
                // Same clearing as index 9, but for the profile image, and it sets
                // hasLaunchedCamera rather than hasLaunchedGallery.
                val petToSave = edit.petToSave
                val profile = petToSave.profile
                profile.profileImage = null
                edit.profileImageUri = null
                edit.hasLaunchedCamera.set(true)
                edit.profileImageBase64 = ""
                edit.updateProfileImage()
            }
        }
    }

    fun handleResult(a: ActivityState) {
        when (index) {
            // Result of creating a pet. The toolbar button is re-enabled and the progress dialog
            // dismissed before branching, so this happens on failure too. A Left opens the error
            // dialog. A state that is neither Left nor Right returns silently.
            4 -> {
                val binding = edit.binding
                (binding.includedToolbar.btnRight as MaterialButton).isEnabled = true
                edit.dismissProgressDialog()
                if (a is Left) {
                    edit.showDialog(ERROR_DIALOG, true)
                    return
                }
                if (a !is Right) return
                val curTime = System.currentTimeMillis()
                val t: Long = edit.createdAt
                val diff = curTime - t
                val second = 1000
                // Integer division truncates. For example, 95,500 ms since createdAt gives
                // ps_duration 95.
                val toSeconds = (diff / second).toInt()
                val p: Int = toSeconds
                val petToSave = edit.petToSave
                val profile = petToSave.profile
                val type = profile.petType
                val pairOfAnyType1 = Pair("ps_duration", p)
                val pairOfString = Pair("ps_pet_type", type)
                val extras = bundleOf(pairOfAnyType1, pairOfString)
                val name = PsDataAnalyticType.EVENT
                val services: AnalyticsRecorder? = PsApplication.appServices
                // The event goes to the app's own recorder only when appServices is set, and
                // always to analytics().
                if (services != null) {
                    services.saveAnalytic("app_pet_profile_created", name, extras)
                }
                analytics().logEvent("app_pet_profile_created", extras)
                // A Right here must carry a PsModelPet, or the cast throws. The pet is returned to
                // the caller under the CREATED_PET extra.
                val petData = a.value as PsModelPet
                val returnIntent = Intent()
                returnIntent.putExtra("CREATED_PET", petData)
                edit.setResult(-1, returnIntent)
                edit.finish()
            }
            // Result of updating a pet. It behaves like index 4, but it logs with an empty bundle
            // and finishes without a result intent.
            5 -> {
                val binding = edit.binding
                (binding.includedToolbar.btnRight as MaterialButton).isEnabled = true
                edit.dismissProgressDialog()
                if (a is Left) {
                    edit.showDialog(ERROR_DIALOG, true)
                    return
                }
                if (a !is Right) return
                val type: PsDataAnalyticType = PsDataAnalyticType.EVENT
                val extras = Bundle()
                val services: AnalyticsRecorder? = PsApplication.appServices
                if (services != null) {
                    services.saveAnalytic("app_pet_profile_updated", type, extras)
                }
                analytics().logEvent("app_pet_profile_updated", extras)
                edit.setResult(-1)
                edit.finish()
            }
            else -> {
                val binding = edit.binding
                (binding.includedToolbar.btnRight as MaterialButton).isEnabled = true
                edit.dismissProgressDialog()
                if (a is Left) {
                    edit.showDialog(ERROR_DIALOG, true)
                    return
                }
                if (a !is Right) return
                val type: PsDataAnalyticType = PsDataAnalyticType.EVENT
                val extras = Bundle()
                val services: AnalyticsRecorder? = PsApplication.appServices
                if (services != null) {
                    services.saveAnalytic("app_pet_profile_removed", type, extras)
                }
                analytics().logEvent("app_pet_profile_removed", extras)
                val dashboardIntent = ActDashboard.createIntent(edit, null, null)
                dashboardIntent.setFlags(268468224)
                edit.startActivity(dashboardIntent)
            }
        }
    }

    /**
     * Only configures the builder that is passed in. It neither creates nor shows the dialog, and
     * the branch is chosen by this handler's index.
     */
    fun showDialog(t: AlertDialog.Builder) {
        when (index) {
            1 -> {
                val d = t
                val title = edit.getString(2131953714)
                d.setTitle(title)
                d.setMessage(edit.getString(2131953713))
                val yes = edit.getString(2131951999)
                // Confirming starts the deletion in handleAction index 0. Cancel only closes the
                // dialog.
                setPositiveButton(d, yes, PetEditHandler(edit, 0))
                setNegativeButtonWithDefaultText(edit, d, NO_OP_NEGATIVE)
            }
            10 -> {
                val d = t
                val title = edit.getString(2131953721)
                d.setTitle(title)
                d.setMessage(edit.getString(2131953716))
                val textAddPhoto = edit.getString(2131953712)
                setPositiveButton(d, textAddPhoto, PetEditHandler(edit, 7))
                val choosePhoto = edit.getString(2131953715)
                setNegativeButton(d, choosePhoto, PetEditHandler(edit, 8))
                val removePhoto = edit.getString(2131953717)
                val handleClick = PetEditHandler(edit, 9)
                // The neutral button is wired through HandleClickListener because only the
                // positive and negative buttons have helpers here.
                val listener = HandleClickListener(2, handleClick)
                d.setNeutralButton(removePhoto, listener)
            }
            14 -> {
                val d = t
                val title = edit.getString(2131953720)
                d.setTitle(title)
                d.setMessage(edit.getString(2131953716))
                val textAddPhoto = edit.getString(2131953712)
                // Same layout as kind 10, except for the title and the photo actions, which are
                // indices 11–13 instead of 7–9.
                setPositiveButton(d, textAddPhoto, PetEditHandler(edit, 11))
                val choosePhoto = edit.getString(2131953715)
                setNegativeButton(d, choosePhoto, PetEditHandler(edit, 12))
                val removePhoto = edit.getString(2131953717)
                val handleClick = PetEditHandler(edit, 13)
                val listener = HandleClickListener(2, handleClick)
                d.setNeutralButton(removePhoto, listener)
            }
            15 -> {
                val d = t
                val title = edit.getString(2131953723)
                d.setTitle(title)
                d.setMessage(edit.getString(2131953722))
                val yes = edit.getString(2131952000)
                // The error dialog offers retry-free buttons only. Both sides dismiss it without
                // further action.
                setPositiveButton(d, yes, NO_OP_POSITIVE)
                setNegativeButtonWithDefaultText(edit, d, NO_OP_CANCEL)
            }
            else -> {
                // Kind 16 and any unknown kind get a single confirming button that does nothing
                // else, and no negative button.
                val d = t
                val title = edit.getString(2131953719)
                d.setTitle(title)
                d.setMessage(edit.getString(2131953718))
                val like = edit.getString(2131951999)
                setPositiveButton(d, like, NO_OP_CONFIRM)
            }
        }
    }
}
