package savingfencescreens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.collar2.PetAvatarAdapter
import app.devices.CollarRepository
import app.onboarding.common.DialogClickListener
import app.util.hasPreciseLocationPermission
import app.util3.AppUtilsKt
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import callbacks.PermissionResult
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel
import savingfence.CollarSelectionContentReady
import savingfence.CollarSelectionLoaded
import savingfence.CollarSelectionLoading
import savingfence.CollarSelectionPermissionNeeded
import savingfence.CollarSelectionSave
import savingfence.CollarSelectionState
import savingfence.isReady

/**
 * Before a fence is saved to collars: the collars it goes to (pet avatars, a message, an advisory
 * for collars not ready) and the buttons to go on. DispatchingLambda kind 12 draws the view
 * model's events; going on opens the fence saving (ActLteCollarSavingFence.openSavingFence). The
 * arguments are the ones ActLteCollarSavingFence gives its saving screens.
 */
class CollarSelectionFragment : BaseFragment(), DialogClickListener {
    /** The collars the fence is saved to. */
    private val selected: List<String> by lazy { requireArguments().getStringArrayList("args_collar_thingNames_add").orEmpty() }

    /** The collars the fence is taken off. */
    val existingCollars: Lazy<List<String>> = lazy { requireArguments().getStringArrayList("args_collar_thingNames_disable").orEmpty() }

    /** The saving mode (collar.support.SaveMode value). */
    val fenceIndex: Lazy<Int> = lazy { requireArguments().getInt("args_collar_saving_mode") }

    val fence: Lazy<PsWelraLix> = lazy { requireArguments().getParcelableFromBundle("CONST_BOUNDARY", PsWelraLix::class.java)!! }

    /** A fence being switched or fixed rather than an existing one edited. */
    val isNewFence: Lazy<Boolean> = lazy { requireArguments().getBoolean("extra_is_switching_or_fixing_fence") }

    /** The fence saving activity, set on attach. */
    var listener: Any? = null

    /** The progress shown while the selection is handed over; closed before the saving opens. */
    var progressDialog: DialogFragment? = null

    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    private val selectionViewModel: CollarSelectionViewModel by viewModels {
        viewModelFactory { initializer { CollarSelectionViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    private var viewBinding: FragLteCollarSelectionBinding? = null

    fun selectedCollars(): List<String> = selected

    fun viewModel(): CollarSelectionViewModel = selectionViewModel

    fun binding(): FragLteCollarSelectionBinding = viewBinding!!

    fun buttons(): SelectionButtons = SelectionButtons(binding().btnPrimary, binding().btnSecondary)

    /** Shows a sheet or dialog over the selection. */
    fun showSheet(sheet: DialogFragment) {
        sheet.show(childFragmentManager, sheet.javaClass.name)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteCollarSelectionBinding.bind(inflater.inflate(R.layout.frag_lte_collar_selection, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (button in buttons().all) {
            button.setOnClickListener { viewModel().save(hasPreciseLocationPermission(requireContext())) }
        }
        observeLiveData(viewLifecycleOwner, viewModel().events, false, DispatchingLambda(12, this))
        viewModel().load(selected)
    }

    /** The hard-deny dialog's primary button: the app's settings, where the permission is given. */
    override fun onPrimaryClick() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    override fun onSecondaryClick() {
        viewModel().events.value = CollarSelectionContentReady
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

/** The two buttons of the selection; [all] both. */
class SelectionButtons(val primary: Button, val secondary: Button) {
    val all: List<Button> get() = listOf(primary, secondary)
}

/**
 * The location permissions asked before the fence is saved were answered: the selection is shown
 * again and the next tap on save reads the answer.
 */
object PendingCollarAction : PermissionResult {
    override fun onPermissionResult(granted: Boolean) = Unit
}

/** Loads the collars a fence goes to into [events]. */
class CollarSelectionViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    val events = MutableLiveData<CollarSelectionState>()

    fun load(thingNames: List<String>) {
        events.value = CollarSelectionLoading
        disposables.add(AppUtilsKt.ioToMainObservable(repository.observeCollars()).subscribe({ all ->
            val collars = (all as List<*>).filterIsInstance<PsLteCollar>().filter { it.thingName in thingNames }
            val hasPending = collars.any { it.isUpdating }
            val hasWarnings = collars.any { it.shouldShowCollar2PairingInstructions() }
            val hasErrors = collars.any { !it.isActivatedOrPending }
            events.value = CollarSelectionLoaded(collars, hasPending, hasWarnings, hasErrors, collars.all { it.isReady() })
        }, { events.value = CollarSelectionContentReady }))
    }

    /** Saving needs the location permission; without it that is asked first. */
    fun save(hasLocationPermission: Boolean) {
        events.value = if (hasLocationPermission) CollarSelectionSave else CollarSelectionPermissionNeeded
    }
}

/** The row of overlapping pet avatars over the selection. */
class AvatarHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(@JvmField val rvAvatars: RecyclerView)

    @JvmField
    val binding = Binding(RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        it.adapter = PetAvatarAdapter()
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL))
    })
}

/** A note under the selection's message. */
class InfoMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setMessage(message: String) {
        text = message
    }
}

/** View binding of layout frag_lte_collar_selection, in the shape of the generated ones. */
class FragLteCollarSelectionBinding(
    private val rootView: View,
    @JvmField val pbLoadingContent: View,
    @JvmField val llContent: View,
    @JvmField val widgetHeaderAvatarArrowIcon: AvatarHeaderView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvMessage: TextView,
    @JvmField val infoMessageViewAdvisory: InfoMessageView,
    @JvmField val btnPrimary: Button,
    @JvmField val btnSecondary: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragLteCollarSelectionBinding(
            root,
            root.findViewById<View>(R.id.pbLoadingContent)!!,
            root.findViewById<View>(R.id.llContent)!!,
            root.findViewById<AvatarHeaderView>(R.id.widgetHeaderAvatarArrowIcon)!!,
            root.findViewById<TextView>(R.id.tvTitle)!!,
            root.findViewById<TextView>(R.id.tvMessage)!!,
            root.findViewById<InfoMessageView>(R.id.infoMessageViewAdvisory)!!,
            root.findViewById<Button>(R.id.btnPrimary)!!,
            root.findViewById<Button>(R.id.btnSecondary)!!,
        )
    }
}
