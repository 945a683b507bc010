package ltesettingsscreens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import header.ScreenHeader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ltesettings.CollarDetailsListener
import ltesettings.CollarSettingsBack
import ltesettings.CollarSettingsIdle
import ltesettings.CollarSettingsLoaded
import ltesettings.CollarSettingsLoading
import ltesettings.CollarSettingsShowLoading
import ltesettings.CollarSettingsState
import ltesettings.CollarSettingsToDashboard
import ltesettings.ConfirmVelnoNix
import ltesettings.OpenCollarCorrection
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

/**
 * The settings of one LTE collar: its name, serial number and firmware, the correction row and
 * removing the collar. DispatchingLambda kind 19 draws the view model's [LteCollarSettingsViewModel.state].
 */
class LteCollarSettingsFragment : BaseFragment() {
    private val thingNameArg: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /** The pet of the collar, for the removal's analytics. */
    val petName: Lazy<String?> = lazy { arguments?.getString("CONST_PET_NAME") }

    /** The settings activity (ActLteSettings), set on attach. */
    var listener: CollarDetailsListener? = null

    /** The settings host whose product list reloads after a collar dialog is dismissed; null outside ActLteSettings. */
    var settingsHost: Any? = null

    var header: ScreenHeader? = null

    /** The collar repository the injected details view model holds. */
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    private val settingsViewModel: LteCollarSettingsViewModel by viewModels {
        viewModelFactory { initializer { LteCollarSettingsViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    private var viewBinding: FragLteCollarSettingsBinding? = null

    fun thingName(): String = thingNameArg

    fun viewModel(): LteCollarSettingsViewModel = settingsViewModel

    fun binding(): FragLteCollarSettingsBinding = viewBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as CollarDetailsListener
        settingsHost = context as? net.rensatix.platform.views.lte.settings.ActLteSettings
        header = (context as? android.app.Activity)?.let { ScreenHeader(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteCollarSettingsBinding.bind(inflater.inflate(R.layout.frag_lte_collar_settings, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        binding.itemChangeCorrection.setOnClickListener { viewModel().state.value = OpenCollarCorrection }
        binding.btnVelnoNix.setOnClickListener { viewModel().confirmRemoval() }
        observeLiveData(viewLifecycleOwner, viewModel().state, false, DispatchingLambda(19, this))
        viewModel().load(thingName())
    }

    /** The location permissions were answered; a grant loads the collar again. */
    fun onPermissionsResult(granted: Boolean, fromSettings: Boolean) {
        if (granted) viewModel().load(thingName()) else viewModel().state.value = CollarSettingsIdle
    }

    /** The removal was confirmed in the dialog. */
    fun removeCollar() = viewModel().removeCollar(thingName())

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

/** Loads one LTE collar into [state] and removes it. */
class LteCollarSettingsViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    val state = MutableLiveData<CollarSettingsState>(CollarSettingsIdle)

    private var collar: PsLteCollar? = null

    private var loadSubscription: Disposable? = null

    fun load(thingName: String) {
        state.value = CollarSettingsLoading
        loadSubscription?.dispose()
        loadSubscription = AppUtilsKt.ioToMainObservable(repository.observeCollar(thingName)).subscribe({ loaded ->
            val collar = loaded as PsLteCollar
            this.collar = collar
            val petName = collar.pet?.profile?.name
            state.value = CollarSettingsLoaded(
                title = petName ?: collar.thingName,
                name = petName ?: collar.thingName,
                // Without a pet name the collar is shown under the default collar name pattern.
                isDefaultName = petName == null,
                serialNumber = collar.thingName,
                firmwareVersion = collar.friendlyFirmwareVersion,
            )
        }, { state.value = CollarSettingsIdle }).also { disposables.add(it) }
    }

    /** The dialog of the loaded settings was shown: it is not shown again. */
    fun clearDialog() {
        val current = state.value as? CollarSettingsLoaded ?: return
        state.value = current.copy(dialog = null)
    }

    /** Asks to confirm the removal; the last collar (no other collar stored) gets its own texts. */
    fun confirmRemoval() {
        val collar = collar ?: return
        disposables.add(AppUtilsKt.ioToMainSingle(repository.observeCollarsFromDb().firstOrError()).subscribe({ collars ->
            val others = (collars as List<*>).count { (it as PsLteCollar).thingName != collar.thingName }
            state.value = ConfirmVelnoNix(collar.pet?.profile?.name ?: collar.thingName, others == 0, collar.productType)
        }, { state.value = CollarSettingsIdle }))
    }

    /** Removes the collar on the server and here; with the last product gone the dashboard opens. */
    fun removeCollar(thingName: String) {
        state.value = CollarSettingsShowLoading
        val removal: Single<*> = repository.observeCollar(thingName).firstOrError()
            .flatMap { collar ->
                repository.observeCradles().firstOrError().flatMap { cradles ->
                    repository.observeCollarsFromDb().firstOrError().flatMap { collars ->
                        app.devices.ConnectionFlowFunction(repository, thingName, collar.productType, cradles, 1).apply(collars) as Single<*>
                    }
                }
            }
        disposables.add(AppUtilsKt.ioToMainSingle(removal).subscribe({ result ->
            state.value = if (result == PsLteProductDeletionResult.ALL_PRODUCTS_DELETED) CollarSettingsToDashboard else CollarSettingsBack
        }, { state.value = CollarSettingsIdle }))
    }
}

/** View binding of layout frag_lte_collar_settings, in the shape of the generated ones. */
class FragLteCollarSettingsBinding(
    private val rootView: View,
    @JvmField val pbLoading: View,
    @JvmField val lytContentView: View,
    @JvmField val itemName: PsSettingRowView,
    @JvmField val itemSerialNumber: PsSettingRowView,
    @JvmField val itemFirmwareVersion: PsSettingRowView,
    @JvmField val itemChangeCorrection: PsSettingRowView,
    @JvmField val btnVelnoNix: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragLteCollarSettingsBinding(
            root,
            root.findViewById<View>(R.id.pbLoading)!!,
            root.findViewById<View>(R.id.lytContentView)!!,
            root.findViewById<PsSettingRowView>(R.id.itemName)!!,
            root.findViewById<PsSettingRowView>(R.id.itemSerialNumber)!!,
            root.findViewById<PsSettingRowView>(R.id.itemFirmwareVersion)!!,
            root.findViewById<PsSettingRowView>(R.id.itemChangeCorrection)!!,
            root.findViewById<Button>(R.id.btnVelnoNix)!!,
        )
    }
}
