/*
 * Shows and edits one LTE charging base. The fragment inflates and binds the layout, routes taps
 * through CradleSettingsAction, observes the view model's state and starts a load. The view model
 * caches the base from its first emission. That cached base is what editName, confirmRemoval and
 * saveName need: before it arrives, those three do nothing. Renaming goes through the API and then
 * reads the base back from the server. Removal deletes the base on the server, then locally, and
 * then checks whether any product is left.
 */
package ltesettingsscreens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.data.dao.LteCradleDao
import app.devices.CollarRepository
import app.tasks.BackgroundTask
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import com.google.gson.JsonObject
import header.EditTextDialog
import header.ScreenHeader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ltesettings.ConfirmRemoveCradle
import ltesettings.CradleError
import ltesettings.CradleLoading
import ltesettings.CradleNameSaved
import ltesettings.CradleRemoved
import ltesettings.CradleBack
import ltesettings.CradleSaving
import ltesettings.CradleSettingsIdle
import ltesettings.CradleSettingsLoaded
import ltesettings.CradleSettingsShowLoading
import ltesettings.CradleSettingsState
import ltesettings.CradlesListener
import ltesettings.EditCradleName
import ltesettings.OpenCradleDetails
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteCradleKt
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

/**
 * The settings of one LTE charging base: model, name (edited in an EditTextDialog), serial
 * number, its details and removing it. DispatchingLambda kind 21 draws the view model's state.
 */
class LteCradleSettingsFragment : BaseFragment(), EditTextDialog.Listener {
    /**
     * The arguments must hold CONST_THING_NAME: they are read on the first thingName() call, and a
     * missing key throws there.
     */
    private val thingNameArg: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /** The settings activity (ActLteSettings), set on attach. */
    var listener: Any? = null

    var header: ScreenHeader? = null

    /** The name dialog on screen, closed once the name is saved. */
    var editDialog: EditTextDialog? = null

    /**
     * The activity-scoped details view model is shared with the activity's other fragments, and
     * only its collarRepo is used here.
     */
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    /**
     * The view model is fragment-scoped and built lazily on first access. If collarRepo is not a
     * CollarRepository, the cast throws at that point.
     */
    private val settingsViewModel: LteCradleSettingsViewModel by viewModels {
        viewModelFactory { initializer { LteCradleSettingsViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding() throws outside that window.
     */
    private var viewBinding: FragLteCradleSettingsBinding? = null

    fun thingName(): String = thingNameArg

    fun viewModel(): LteCradleSettingsViewModel = settingsViewModel

    fun binding(): FragLteCradleSettingsBinding = viewBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement CradlesListener makes attaching throw
        // ClassCastException.
        listener = context as CradlesListener
        header = (context as? android.app.Activity)?.let { ScreenHeader(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteCradleSettingsBinding.bind(inflater.inflate(R.layout.frag_lte_cradle_settings, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        // Action ids: 0 edits the name, 1 opens the details and 2 asks to confirm removal.
        binding.itemName.setOnClickListener { CradleSettingsAction(this, 0)() }
        binding.itemDetails.setOnClickListener { CradleSettingsAction(this, 1)() }
        binding.btnVelnoNix.setOnClickListener { CradleSettingsAction(this, 2)() }
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before the binding is
        // cleared.
        observeLiveData(viewLifecycleOwner, viewModel().state, false, DispatchingLambda(21, this))
        // Runs each time the view is created; load disposes the previous subscription, so streams
        // do not pile up.
        viewModel().load(thingName())
    }

    override fun onTextSaved(tag: String, text: String) {
        // Dialogs with any other tag are ignored.
        if (tag == "TAG_EDIT_CRADLE_NAME") viewModel().saveName(thingName(), text)
    }

    /** Saving or removing failed. */
    fun showError() {
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held after the view is destroyed.
        viewBinding = null
        super.onDestroyView()
    }
}

/**
 * The actions of the charging base settings: 0 name row (edit), 1 details row, 2 remove button
 * (confirm), 4 location permissions granted (load again), 5 removal confirmed.
 */
class CradleSettingsAction(val fragment: LteCradleSettingsFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel()
        // Any id without a branch, 3 included, throws IllegalArgumentException.
        when (id) {
            0 -> viewModel.editName()
            1 -> viewModel.state.value = OpenCradleDetails
            2 -> viewModel.confirmRemoval()
            4 -> viewModel.load(fragment.thingName())
            5 -> viewModel.removeCradle(fragment.thingName())
            else -> throw IllegalArgumentException("CradleSettingsAction id $id")
        }
    }
}

/** The location permissions a charging base's settings need were answered: the screen goes on as it was. */
object CradleLocationAction : () -> Unit {
    /**
     * Changes no state.
     */
    override fun invoke() = Unit
}

/** Loads one charging base into [state], renames and removes it. */
class LteCradleSettingsViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    val state = MutableLiveData<CradleSettingsState>(CradleSettingsIdle)

    /**
     * Set by load and saveName; stays null until load's first matching emission.
     */
    private var cradle: PsLteCradle? = null

    private var loadDisposable: Disposable? = null

    fun load(thingName: String) {
        // The earlier load stream is stopped first so two streams never post into state.
        loadDisposable?.dispose()
        state.value = CradleLoading
        // Each emitted list is split into its bases and only the one with this thing name passes.
        // With [A, B] and thingName B, only B is posted. If a list lacks the base, nothing is
        // posted and the state stays CradleLoading.
        val cradle = repository.observeCradles()
            .flatMapIterable { it as List<PsLteCradle> }
            .filter { it.thingName == thingName }
        val subscription = AppUtilsKt.ioToMainObservable(cradle).subscribe({ loaded ->
            val found = loaded as PsLteCradle
            this.cradle = found
            // The model row shows the product type's enum name. The name falls back to the thing
            // name when no friendly name is set.
            state.value = CradleSettingsLoaded(found.productType.name, found.preferences?.friendlyName ?: found.thingName, found.thingName)
        }, { state.value = CradleError })
        // The subscription is kept here for disposal on reload and in disposables for clearing
        // with the view model.
        loadDisposable = subscription
        disposables.add(subscription)
    }

    /** The one-shot state was handled. */
    fun clearEvent() {
        state.value = CradleSettingsIdle
    }

    fun editName() {
        val cradle = cradle ?: return
        // The dialog opens prefilled with the current display name.
        state.value = EditCradleName(cradle.preferences?.friendlyName ?: cradle.thingName)
    }

    fun confirmRemoval() {
        val cradle = cradle ?: return
        state.value = ConfirmRemoveCradle(cradle.preferences?.friendlyName ?: cradle.thingName)
    }

    /** Sends the new name to the server and shows the name the server then holds. */
    fun saveName(thingName: String, name: String) {
        // The cached base supplies the productIdentifier the save call needs.
        val cradle = cradle ?: return
        state.value = CradleSaving
        val body = JsonObject()
        // The body sent is {"friendlyName": name}.
        body.addProperty("friendlyName", name)
        // Once the save completes, the base is fetched again, so the saved name shown is the
        // server's. The typed name is used only when the returned preferences have no friendly
        // name.
        val saved = repository.api
            .saveFriendlyName(thingName, body, cradle.productType.productIdentifier)
            .andThen(repository.api.getLteCradleByThingName(thingName))
            .map { response -> response.product }
        disposables.add(AppUtilsKt.ioToMainSingle(saved).subscribe({ product ->
            val updated = product as PsLteCradle
            // The cache is updated so a later edit prefills the new name.
            this.cradle = updated
            state.value = CradleNameSaved(updated.preferences?.friendlyName ?: name)
        }, { state.value = CradleError }))
    }

    /** Removes the base on the server and from lte_cradle; with no product left the dashboard opens. */
    fun removeCradle(thingName: String) {
        state.value = CradleSettingsShowLoading
        // This cast throws if the repository's cradleDao is of another type.
        val cradleDao = repository.cradleDao as LteCradleDao
        // Steps run in order: server removal, local deletion, then the check for remaining
        // products. A failure at any step skips the rest and posts CradleError. Only an empty
        // cradle list and an empty collar list give ALL_PRODUCTS_DELETED. For example, no bases
        // but one collar gives PRODUCT_DELETED.
        val removed: Single<*> = repository.api.removeCradle(thingName)
            .andThen(Completable.fromCallable(BackgroundTask(19, cradleDao, thingName)))
            .andThen(Single.zip(repository.observeCradles().firstOrError(), repository.fetchCollars()) { cradles, collars ->
                if ((cradles as List<*>).isEmpty() && (collars as List<*>).isEmpty()) PsLteProductDeletionResult.ALL_PRODUCTS_DELETED
                else PsLteProductDeletionResult.PRODUCT_DELETED
            })
        // With everything deleted the screen posts CradleRemoved; otherwise it posts CradleBack.
        disposables.add(AppUtilsKt.ioToMainSingle(removed).subscribe({ result ->
            state.value = if (result == PsLteProductDeletionResult.ALL_PRODUCTS_DELETED) CradleRemoved else CradleBack
        }, { state.value = CradleError }))
    }
}

/** View binding of layout frag_lte_cradle_settings, in the shape of the generated ones. */
class FragLteCradleSettingsBinding(
    private val rootView: View,
    @JvmField val pbLoading: View,
    @JvmField val lytContentView: View,
    @JvmField val itemModel: PsSettingRowView,
    @JvmField val itemName: PsSettingRowView,
    @JvmField val itemSerialNumber: PsSettingRowView,
    @JvmField val itemDetails: PsSettingRowView,
    @JvmField val btnVelnoNix: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each view must exist in the layout; a missing id throws NullPointerException when
         * binding.
         */
        @JvmStatic
        fun bind(root: View) = FragLteCradleSettingsBinding(
            root,
            root.findViewById<View>(R.id.pbLoading)!!,
            root.findViewById<View>(R.id.lytContentView)!!,
            root.findViewById<PsSettingRowView>(R.id.itemModel)!!,
            root.findViewById<PsSettingRowView>(R.id.itemName)!!,
            root.findViewById<PsSettingRowView>(R.id.itemSerialNumber)!!,
            root.findViewById<PsSettingRowView>(R.id.itemDetails)!!,
            root.findViewById<Button>(R.id.btnVelnoNix)!!,
        )
    }
}
