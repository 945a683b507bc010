/*
 * Pet list for a base unit. It combines the pet stream with the unit's collar stream, filters the
 * result with DOG_FILTER, and feeds it to the adapter. Tapping a pet saves the pet-collar link
 * when a collar argument exists, and the view model's result then drives busy, error and
 * onboarding. Without a collar argument, the tap goes straight to onboarding. The listener comes
 * from the parent fragment or the host activity, and several paths cast it to ActGpsbAddPet.
 */
package app.zallelia.addpet

import android.content.Context
import androidx.fragment.app.createViewModelLazy
import app.actions.ViewModelAction
import app.analytics.AnalyticsTracker
import app.authentication.ExtrasProducer
import app.authentication.FactoryProducer
import app.authentication.StoreProducer
import app.util3.showErrorDialog
import ble.lte.commands.CallbackHandler
import app.collar.state.ScreenArgsResolver
import app.debug.options.FragmentViewModelSource
import app.devices.GpsbProductRepository
import app.devices.PetRepository
import app.devices.PairCombiner
import app.dispatch2.DispatchConsumer
import app.flowmap.ActionWrapper
import app.zallelia.ui.GpsbPetListFragment
import app.pet.filter.DogObleDex
import app.pet.filter.ErrorState
import app.pet.filter.LoadingState
import app.pet.filter.RefreshingPetsState
import app.pet.filter.SelectedPetState
import app.util3.asFlowable
import app.util3.clearActivityBusy
import app.util3.ioToMainCompletable
import app.util3.ioToMainSingle
import app.util3.observeLiveData
import app.util3.setActivityBusy
import androidx.core.os.bundleOf
import gpsb.adapter.PetListAdapter
import app.util3.subscribeBy
import app.util3.transformWith
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet
import net.rensatix.platform.views.pets.ActPetEdit

class GpsbAddPetFragment : GpsbPetListFragment() {
    private lateinit var listener: AddPetListener

    /**
     * Null when no collar was passed in. onPetClicked uses this to choose between saving a link
     * and opening onboarding directly.
     */
    private val collarLazy: Lazy<PsGpsbPetCollar?> = lazy {
        ScreenArgsResolver(20, this).invoke() as PsGpsbPetCollar?
    }

    private val viewModel: Lazy<PsGpsbAddPetViewModel> = run {
        val provider = FragmentViewModelSource(this, 2)
        val delegate = lazy(LazyThreadSafetyMode.NONE, ActionWrapper(provider, 15))
        createViewModelLazy(
            PsGpsbAddPetViewModel::class,
            StoreProducer(delegate, 11),
            ExtrasProducer(this, delegate, 12),
            FactoryProducer(delegate, 12)
        )
    }

    override fun onAddPetClicked() {
        val activity = listener as ActGpsbAddPet
        activity.startActivity(ActPetEdit.createIntent(activity, null))
    }

    override fun onPetListShown() {
        val model = viewModel.value
        val petNameValue = petName
        // Posted before the sync starts. The result observer stops the swipe spinner only for a
        // RefreshingPetsState whose isRefreshing is false.
        model.mutableResult.postValue(RefreshingPetsState(true))
        val completable = (model.repository as GpsbProductRepository)
            .syncPetCollars(petNameValue)
            .ioToMainCompletable()
        // The subscription is held in the view model's disposables, not tied to the view's
        // lifecycle.
        model.disposables.add(
            completable.subscribeBy(
                onComplete = ViewModelAction(24, model)
            )
        )
    }

    override fun onPetListRefresh() {
        AnalyticsTracker.trackScreen(
            requireContext(),
            "gpsb_pets_add_list",
            bundleOf("ps_thing_name" to petName)
        )
    }

    override fun onPetListReady() {
        val lifecycleOwner = viewLifecycleOwner
        val model = viewModel.value
        val petNameValue = petName
        val repository = model.repository as GpsbProductRepository
        val petRepository = repository.petRepo as PetRepository
        val petFlowable = petRepository.observePets()
        // !! throws on a null petName before any observer is registered.
        val collars = repository.observePetCollars(petNameValue!!)
        // combineLatest waits for one item from each stream, then emits again whenever either
        // stream changes.
        val combined = Observable.combineLatest(petFlowable, collars, PairCombiner.PET_COLLAR_FILTER)
        // DROP discards items the downstream has not requested yet.
        val liveData = combined.asFlowable(BackpressureStrategy.DROP)
        observeLiveData(
            lifecycleOwner,
            liveData.transformWith(DogObleDex.DOG_FILTER),
            false
        ) { pets ->
            (binding.rvPetList.adapter as PetListAdapter).submitList(pets as List<Any?>)
            // Every list update also ends a pull-to-refresh spinner.
            binding.swipeRefresh.setRefreshing(false)
        }
        viewModel.value.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> setActivityBusy(true)
                ErrorState.INSTANCE -> {
                    clearActivityBusy()
                    showErrorDialog()
                }
                is RefreshingPetsState -> {
                    // The spinner is stopped only when it is still showing, and nothing here
                    // restarts it.
                    if (!state.isRefreshing && binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.setRefreshing(false)
                    }
                }
                is SelectedPetState -> {
                    clearActivityBusy()
                    (listener as ActGpsbAddPet).launchOnboarding(this, state.selectedPet)
                }
            }
        }
    }

    override fun onCollarClicked(collar: PsGpsbPetCollar) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentListener = parentFragment as? AddPetListener
        // Throws ClassCastException when neither the parent fragment nor the context implements
        // AddPetListener.
        listener = parentListener ?: context as AddPetListener
    }

    override fun onPetClicked(pet: PsModelPet) {
        val collar = collarLazy.value
        if (collar != null) {
            val model = viewModel.value
            val thingName = collar.thingName
            val collarSerial = collar.collarSerial
            // Busy shows before the save starts. On success, DispatchConsumer receives the pet,
            // and on failure CallbackHandler runs; both are bound to the view model.
            model.mutableResult.postValue(LoadingState.INSTANCE)
            val savePetProduct = (model.repository as GpsbProductRepository).savePetProduct(
                pet.petId,
                thingName,
                collarSerial
            )
            val subscription = savePetProduct.ioToMainSingle().subscribe(
                DispatchConsumer(22, model, pet),
                CallbackHandler(10, model)
            )
            model.disposables.add(subscription)
            // Returning here keeps the collar path from also launching onboarding directly.
            return
        }
        (listener as ActGpsbAddPet).launchOnboarding(this, pet)
    }

    companion object {
        /** The add-pet screen for [thingName]'s base unit, editing [collar] when given. */
        fun newInstance(thingName: String, collar: PsGpsbPetCollar?): GpsbAddPetFragment =
            GpsbAddPetFragment().apply {
                // The collar goes under PET_MODEL_KEY, the key ArgumentResolver reads. A null
                // collar is stored as a null entry.
                arguments = bundleOf("CONST_THING_NAME" to thingName, "PET_MODEL_KEY" to collar)
            }
    }
}
