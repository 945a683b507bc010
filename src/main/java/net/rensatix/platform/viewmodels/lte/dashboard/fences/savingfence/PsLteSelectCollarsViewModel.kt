package net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence

import androidx.lifecycle.MutableLiveData
import app.devices.CollarRepository
import app.devices.FenceSaveFactory
import ble.lte.commands.ScanResultMapper
import collar.support.ClickedNext
import collar.support.FenceWithCollarsViewData
import collar.support.Loaded
import collar.support.SelectCollarsViewData
import collar.support.SimpleState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.PsBaseViewModel

/**
 * Picks the collars that wear a fence. The fence's own collars are selected first (ScanResultMapper
 * kind 19) until the user changes the selection; Next is enabled while the selection differs from
 * the one saved with the fence.
 */
class PsLteSelectCollarsViewModel(val repository: FenceSaveFactory) : PsBaseViewModel() {
    /** The same repository, under the name the collar mappers read. */
    val lteRepository: FenceSaveFactory get() = repository

    var fence: PsWelraLix? = null
    val selectedThingNames: MutableList<String> = ArrayList()
    val savedThingNames: MutableList<String> = ArrayList()
    var selectionChanged = false
    val collarItems: MutableList<SelectCollarsViewData> = ArrayList()

    /** Loaded(view data), SimpleState.failed or SimpleState.empty. */
    @JvmField
    val mutableMessage = MutableLiveData<Any>()
    val items = MutableLiveData<List<SelectCollarsViewData>>()
    val isNextEnabled = MutableLiveData(false)
    var isLoaded = false
    val events = MutableLiveData<Any>()
    val loadDisposables = CompositeDisposable()

    /** Loads fence [fenceId] with the collars that can wear it; a later call replaces a running load. */
    @Suppress("UNCHECKED_CAST")
    fun loadCollars(fenceId: String) {
        isLoaded = false
        loadDisposables.clear()
        val load = (repository as CollarRepository).observeCollars().firstOrError()
            .flatMapObservable { ScanResultMapper(20, this, fenceId).apply(it) as Observable<Any> }
            .subscribe({ onLoaded(it as FenceWithCollarsViewData) }, { mutableMessage.postValue(SimpleState.failed) })
        loadDisposables.add(load)
        disposables.add(load)
    }

    /**
     * Next: the collars newly given the fence (selected, not saved with it) and those taken from it
     * (saved, no longer selected) go on to the saving screen (ClickedNext on events).
     */
    fun onClickNext() {
        val toAdd = selectedThingNames.filter { it !in savedThingNames }
        val toDisable = savedThingNames.filter { it !in selectedThingNames }
        events.value = ClickedNext(fence, toAdd, toDisable)
    }

    /** The loaded fence with its collars (the select-collars screen's own load hands it here). */
    fun onCollarsLoaded(viewData: FenceWithCollarsViewData) = onLoaded(viewData)

    @Suppress("UNCHECKED_CAST")
    private fun onLoaded(viewData: FenceWithCollarsViewData) {
        isLoaded = true
        val collars = viewData.collars as List<SelectCollarsViewData>
        items.postValue(collars)
        mutableMessage.postValue(if (collars.isEmpty()) SimpleState.empty else Loaded(viewData))
        isNextEnabled.postValue(selectedThingNames.toSet() != savedThingNames.toSet())
    }
}
