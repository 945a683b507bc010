/*
 * Lists every PsCSDFinalAct value as a row and keeps track of which behaviour the door uses when
 * it loses power. onViewCreated sets up the list, shows the progress dialog and loads the product.
 * The product's shadow.power.finalAct becomes finalAct, and the list is redrawn.
 * onFinalActSelected sends a new choice through updateFinalAct. powerLossState then either stores
 * the returned value and redraws the list or shows an error dialog. The adapter gets this fragment
 * as its DoorItemListener.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import app.base2.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.DoorItemAdapter
import app.activity.feed.DoorItemListener
import app.decor.DividerDecoration
import app.either.Left
import app.either.Right
import app.ui.common.ViewBindingProperty
import app.util3.buildPrisaNoBundle
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdDoorPowerLossBehaviorBinding
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DoorPowerLossFragment : SettingsBaseFragment(), DoorItemListener {
    private val binding: FragCsdDoorPowerLossBehaviorBinding by ViewBindingProperty(this, FragCsdDoorPowerLossBehaviorBinding::inflate)

    private val psCSDProductViewModel: PsCSDDoorPowerLossViewModel by viewModels()
    /**
     * Returns the same instance as psCSDProductViewModel, so the base class and this fragment
     * share one view model.
     */
    override val viewModel: PsCSDProductViewModel get() = psCSDProductViewModel

    /**
     * Null until loadProduct delivers. Until then each read falls back to the "ARGS_PRODUCT"
     * argument, and the !! throws if that is missing.
     */
    private var product: PsCSDProduct? = null
    /**
     * The door's current behaviour, null until the product or an update result gives one.
     */
    @JvmField var finalAct: PsCSDFinalAct? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "csd_settings_power_loss_behavior",
            buildPrisaNoBundle((product ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!).thingName, (product ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!).shadow?.systemStatus?.firmware)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With stable ids off, every change is shown through a full notifyDataSetChanged redraw.
        binding.recyclerView.adapter = DoorItemAdapter(requireContext(), PsCSDFinalAct.values(), this).apply {
            setHasStableIds(false)
        }
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), 1))

        (requireActivity() as ActCSDSettings).showProgressDialog(true)
        observeLiveData(
            viewLifecycleOwner,
            psCSDProductViewModel.loadProduct((product ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!).thingName),
            false
        ) {
            product = it
            (requireActivity() as ActCSDSettings).dismissProgressDialog()

            // If the shadow, power or finalAct is missing, finalAct keeps its value and the list
            // is not redrawn.
            product?.shadow?.power?.finalAct?.let { finalAct ->
                this.finalAct = finalAct
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        observeLiveData(viewLifecycleOwner, psCSDProductViewModel.powerLossState, false) { state ->
            (requireActivity() as ActCSDSettings).dismissProgressDialog()
            when(state) {
                is Right -> {
                    // The cast is nullable, so a Right holding null clears the current behaviour.
                    finalAct = state.value as PsCSDFinalAct?

                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                is Left -> BaseFragment.showErrorDialog(this, message = getString(R.string.err_power_loss_update))
            }
        }
    }

    /**
     * A row was tapped (DoorItemAdapter's card, ActionLambda 13): a behaviour other than the
     * current one is sent to the door behind the progress dialog; powerLossState brings the result.
     */
    fun onFinalActSelected(selected: PsCSDFinalAct) {
        // Picking the current behaviour sends nothing and shows no dialog. While finalAct is null,
        // any pick is sent.
        if (selected == finalAct) return
        val thingName = (product ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!).thingName
        (requireActivity() as ActCSDSettings).showProgressDialog(true)
        // The answer comes back through powerLossState, which dismisses the dialog.
        psCSDProductViewModel.updateFinalAct(thingName, selected)
    }

    companion object
}
