package app.zallelia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.Base
import app.dratavel.SyncItemAdapter
import app.ui.binding.ConstraintListBinding
import app.ui.common.viewBinding
import app.util3.getParcelableCompat
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel
import androidx.lifecycle.asLiveData
import app.collar.viewdata.SavingFenceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class SavingFenceToCollarFragment() :
    Base() {
    protected val binding: ConstraintListBinding by viewBinding(ConstraintListBinding::inflate)

    val viewModel: PsGpsbSavingFenceViewModel by viewModels()

    /**
     * Read once on first access. It is null when there are no arguments or no collar under the
     * key.
     */
    protected val petCollar: PsGpsbPetCollar? by lazy { arguments?.getParcelableCompat(CONST_ARGS_COLLAR, PsGpsbPetCollar::class.java) }

    protected val thingName: String? by lazy { arguments?.getString(CONST_ARGS_COLLAR_THING_NAME) }

    /** The thing name and collar arguments, for the screen's actions (GpsbPetCollarLambda). */
    val thingNameLazy: Lazy<String?> get() = lazyOf(thingName)
    val petCollarLazy: Lazy<PsGpsbPetCollar?> get() = lazyOf(petCollar)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener comes from the parent fragment if it implements CollarAssignListener, else
        // from the host activity. If neither does, the cast throws ClassCastException.
        bindListener(parentFragment as? CollarAssignListener ?: context as CollarAssignListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the fence is refreshed again after
        // returning from the background.
        refreshFence()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = SyncItemAdapter(ErrorStatusListener(this@SavingFenceToCollarFragment)).apply { // a failed row's tap retries its base unit
                // Stable ids are off and the item animator is cleared, so item changes redraw
                // without change animations.
                setHasStableIds(false)
            }

            itemAnimator = null
        }

        viewModel.state.map { PsGpsbSavingFenceViewModel.toSaveState(it as SavingFenceState) }.observeOnView {
            when (it) {
                PsGpsbSavingFenceViewModel.State.Loading -> {

                }
                is PsGpsbSavingFenceViewModel.State.Done -> {
                    // Done is the only state that hands the result to the listener. Loading and
                    // Error do nothing here.
                    getListener().onCollarAssigned(this, it.collar)
                }
                is PsGpsbSavingFenceViewModel.State.Error -> {

                }
            }
        }

        // The rows: a collar each, as the view model's state holds them (its pet's name, its status)
        viewModel.state.observeOnView { (binding.recyclerView.adapter as SyncItemAdapter).submitList((it as SavingFenceState).savingItems) }

        binding.btnContinue.subscribeThrottledClicks {
        }

        binding.btnCancel.subscribeThrottledClicks {
        }
        
        // Save with the collar from the arguments, else with the thing name alone; with neither, finish without a collar
        petCollar?.let {
            // The collar's own thing name is used here, and any thing name passed as an argument
            // is ignored.
            viewModel.saveCollar(thingName = it.thingName, collar = it)
        } ?: thingName?.let {
            viewModel.saveCollar(thingName = it, collar = null)
        } ?: run {
            getListener().onCollarAssigned(this, null)
        }
    }

    /** Collects [this] flow while the view lives, on the main thread. */
    protected fun <T> Flow<T>.observeOnView(block: (T) -> Unit) {
        asLiveData().observe(viewLifecycleOwner) { block(it) }
    }

    protected abstract fun bindListener(listener: CollarAssignListener)

    abstract fun getListener(): CollarAssignListener

    protected abstract fun refreshFence()

    companion object {
        /** The argument keys the add-pet flow puts the collar and its base unit under. */
        const val CONST_ARGS_COLLAR = "PET_MODEL_KEY"
        const val CONST_ARGS_COLLAR_THING_NAME = "CONST_THING_NAME"
    }
}

/** Applies the base unit's boundary to [collar] (or to its collars when none is given). */
private fun PsGpsbSavingFenceViewModel.saveCollar(thingName: String, collar: PsGpsbPetCollar?) = loadBoundary(thingName, collar)
