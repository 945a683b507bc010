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
import viewmodel.CollarListHolder

class ActLanveLioType : BaseMqttActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PickerScreenBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<CollarListHolder>()

    /**
     * First access throws a NullPointerException if the intent lacks the collar type extra,
     * because of the non-null assertion.
     */
    private val collarType: PsCollarType by lazy {
        intent.getParcelableFromIntent("CONST_INTENT_COLLAR_TYPE",
            PsCollarType::class.java
        )!!
    }
    /**
     * Read in onCreate, so a launch without the product type extra fails at startup.
     */
    val productType: PsProductType by lazy {
        intent.getParcelableFromIntent("CONST_INTENT_PRODUCT_TYPE",
            PsProductType::class.java
        )!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only GPSLTE and GPSBASIC get a header string; other product types keep the layout's
        // header text.
        productType.run {
            val headerRes = when (this) {
                PsProductType.GPSLTE -> R.string.lte_collar_setup_header
                PsProductType.GPSBASIC -> R.string.single_collar_setup_header
                else -> null
            }
            headerRes?.also {
                binding.headerTextView.text = getString(it)
            }
        }

        binding.itemList.run {
            adapter = CollarTypeAdapter(::onItemSelected)
            // With no item animator, list updates redraw without change animations.
            itemAnimator = null
        }
        // If the adapter is ever replaced by another type, the safe cast drops updates silently.
        viewModel.collarTypesState.observe(this) { state ->
            (binding.itemList.adapter as? CollarTypeAdapter)?.setList(state)
        }
        binding.btnBack.subscribeThrottledClicks(::finish)
        binding.btnContinue.subscribeThrottledClicks { LanveLioNavigationAction(this) }

        // Product types other than GPSBASIC and GPSLTE give an empty list. Every item starts
        // unselected.
        val items = when (productType) {
            PsProductType.GPSBASIC -> PsCollarType.basicCollars
            PsProductType.GPSLTE -> PsCollarType.lteCollars
            else -> emptyList()
        }.map { collarType -> SelectableCollarType(collarType, false) }

        viewModel.collarTypesListener.onNext(items)
    }

    private fun onItemSelected(item: SelectableCollarType) {

    }

    companion object

}
