/*
 * Shows a list of collar types for the product type passed in the intent, with a header, a back
 * button and a continue action handed to LanveLioNavigationAction. onCreate gives the adapter a
 * CollarSelectionUpdater bound to this activity and pushes every collarTypesState emission into it
 * with setList. The starting list comes from PsCollarType's basic or LTE set and is put into the
 * view model only while it holds no collars.
 */
package net.rensatix.platform.views.rensatix.lanvelio

import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.lanvelio.LanveLioNavigationAction
import app.ui.binding.PickerScreenBinding
import app.util3.getParcelableFromIntent
import extensions.subscribeThrottledClicks
import collar.select.CollarTypeAdapter
import collar.select.SelectableCollarType
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsProductType
import app.product2.CollarListHolder
import app.lanvelio.CollarSelectionUpdater
import app.lanvelio.LanveLioTypeIntents
import app.lanvelio.collarTypesState
import app.lanvelio.collars
import app.lanvelio.setList
import android.content.Context
import android.content.Intent
import net.rensatix.platform.data.models.rensatix.PsBleDevice

class ActLanveLioType : BaseMqttActivity() {

    /**
     * Inflated on first use in onCreate; NONE skips locking since only main-thread code reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PickerScreenBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<CollarListHolder>()

    private val collarType: PsCollarType by lazy {
        intent.getSerializableExtra("CONST_INTENT_COLLAR_TYPE"
        ) as PsCollarType
    }
    /**
     * The intent must carry a PsProductType under CONST_PRODUCT_TYPE: the hard cast throws on
     * first read when the extra is missing or of another type.
     */
    val productType: PsProductType by lazy {
        intent.getSerializableExtra("CONST_PRODUCT_TYPE"
        ) as PsProductType
    }

    /** The product type, as LanveLioNavigationAction reads it. */
    val productTypeLazy: Lazy<PsProductType> = lazy { productType }

    /** The collar found by the scan (LanveLioTypeIntents' CONST_DEVICE_FOUND), null when none was passed. */
    val collarTypeLazy: Lazy<PsBleDevice?> = lazy {
        intent.getParcelableFromIntent("CONST_DEVICE_FOUND", PsBleDevice::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        productType.run {
            // GPSLTE and GPSBASIC get their own header; any other type keeps the title the layout
            // sets.
            val headerRes = when (this) {
                PsProductType.GPSLTE -> R.string.lte_collar_setup_header
                PsProductType.GPSBASIC -> R.string.single_collar_setup_header
                else -> null
            }
            headerRes?.also {
                binding.title.text = getString(it)
            }
        }

        binding.itemList.run {
            adapter = CollarTypeAdapter(CollarSelectionUpdater(this@ActLanveLioType))
            // With no item animator, rows redraw in place when setList hands the adapter a new
            // list.
            itemAnimator = null
        }
        viewModel.collarTypesState.observe(this) { state ->
            (binding.itemList.adapter as? CollarTypeAdapter)?.setList(state)
        }
        binding.btnBack.subscribeThrottledClicks(::finish)
        binding.btnContinue.subscribeThrottledClicks(LanveLioNavigationAction(this))

        // GPSBASIC lists basicCollars, GPSLTE lists lteCollars, any other type nothing; each item
        // starts with its flag false.
        val items = when (productType) {
            PsProductType.GPSBASIC -> PsCollarType.basicCollars
            PsProductType.GPSLTE -> PsCollarType.lteCollars
            else -> emptyList()
        }.map { collarType -> SelectableCollarType(collarType, false) }

        // The view model outlives a configuration change, so a recreated screen keeps its list
        // instead of being reset.
        if (viewModel.collars.value.isEmpty()) {
            viewModel.uiState.value = items
        }
    }

    private fun onItemSelected(item: SelectableCollarType) {

    }

    companion object {
        /** Opens the collar-type picker for [productType] with the collar [device] found. */
        @JvmStatic
        fun newIntent(context: Context, productType: PsProductType, device: PsBleDevice?): Intent =
            LanveLioTypeIntents.newIntent(context, productType, device)
    }

}
