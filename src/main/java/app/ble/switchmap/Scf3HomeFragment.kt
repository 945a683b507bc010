/*
 * Loads and shows one litter box's home screen. loadData subscribes to the view model's home state
 * for the view's lifetime and then asks the view model to load the thing name taken from the
 * fragment arguments. Each state that arrives redraws every label from scratch, and fields the
 * product lacks become empty text.
 */
package app.ble.switchmap

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.base3.BaseAction
import app.belnelix.ui.HomeUiState
import app.belnelix.ui.OfflineState
import net.rensatix.platform.data.models.torsavo.PsScf3Cat
import net.rensatix.platform.data.models.torsavo.PsScf3ProductKt
import net.rensatix.platform.databinding.FragScf3HomeBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3HomeViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.loadHome

/**
 * The litter box 3 home's overview tab (ActScf3Home, R.id.scf_action_overview): the product of
 * CONST_THING_NAME with its tray, rake count and cats, from PsScf3HomeViewModel's home state.
 */
class Scf3HomeFragment : BaseAction<FragScf3HomeBinding>(FragScf3HomeBinding::inflate) {

    val viewModel: PsScf3HomeViewModel by viewModels()

    /**
     * A missing argument or bundle becomes an empty string, not null.
     */
    private val thingName: String by lazy { arguments?.getString("CONST_THING_NAME").orEmpty() }

    override fun loadData() {
        // Because the observer is bound to viewLifecycleOwner, it stops when the view is destroyed
        // and resubscribes when the view is recreated.
        viewModel.homeState.asLiveData().observe(viewLifecycleOwner) { render(it as HomeUiState) }
        viewModel.loadHome(thingName)
    }

    private fun render(state: HomeUiState) = with(binding) {
        val product = state.product
        tvProductName.text = product?.friendlyName ?: PsScf3ProductKt.defaultScf3FriendlyName(null, requireContext())
        // The offline label shows for every dialog state except None.
        tvOffline.isVisible = state.dialogState != OfflineState.None
        // A trayLife of 80 gives "Tray life: 80%", and a null gives an empty label rather than
        // "Tray life: null%".
        tvTrayLife.text = product?.trayLife?.let { "Tray life: $it%" }.orEmpty()
        tvLastReplacement.text = product?.lastReplacementFormatted?.let { "Last replaced: $it" }.orEmpty()
        tvRakeCount.text = product?.rakeCount?.let { "Rakes: $it" }.orEmpty()
        // Only PsScf3Cat entries are kept, one name per line.
        tvCats.text = state.cats.filterIsInstance<PsScf3Cat>().joinToString("\n") { it.name }
    }
}
