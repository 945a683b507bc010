package app.lanvelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.product2.CollarListHolder
import collar.select.CollarTypeAdapter
import collar.select.SelectableCollarType
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The collar-type picker's list (ActLanveLioType) under the names its screen and actions read:
 * CollarListHolder keeps it in uiState.
 */

/** The collar types on offer, each with its selected flag. */
@Suppress("UNCHECKED_CAST")
val CollarListHolder.collars: MutableStateFlow<List<SelectableCollarType>>
    get() = uiState as MutableStateFlow<List<SelectableCollarType>>

/** [collars] as LiveData for the screen's list. */
val CollarListHolder.collarTypesState: LiveData<List<SelectableCollarType>>
    get() = collars.asLiveData()

/** Shows [list] in the picker (ListAdapter's submitList). */
fun CollarTypeAdapter.setList(list: List<SelectableCollarType>) = submitList(list)
