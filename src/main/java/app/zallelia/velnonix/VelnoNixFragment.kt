package app.zallelia.velnonix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.base2.BaseFragment
import app.devices.GpsbProductRepository
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix
import removecollarevents.ProductLoadedEvent
import removecollarevents.VelnoNixEvent
import removecollarevents.VelnoNixSignals

/**
 * The collar removal's loading step: reads the base unit the collar belongs to into the
 * activity's product, then DispatchingLambda kind 0 opens the product (result) step; a removal
 * posted as Removed opens the removal progress instead. A failed read shows the error dialog and
 * goes back a step.
 */
class VelnoNixFragment : BaseFragment() {
    /** The removal activity (ActGpsbVelnoNix), set on attach. */
    var listener: VelnoNixListener? = null

    /** The injected removal view model, whose repository reads the base unit. */
    private val removingViewModel by viewModels<PsGpsbVelnoNixRemovingViewModel>()

    val events = MutableLiveData<VelnoNixEvent>(VelnoNixSignals.Idle)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? VelnoNixListener ?: context as VelnoNixListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewLifecycleOwner, events, false, DispatchingLambda(0, this))
        val activity = listener as ActGpsbVelnoNix
        val repository = removingViewModel.repo as GpsbProductRepository
        removingViewModel.disposables.add(
            AppUtilsKt.ioToMainSingle(repository.observeProductByThingName(activity.petNameLookup).firstOrError())
                .subscribe({ product ->
                    activity.product.value = product as PsGpsbProduct
                    events.value = ProductLoadedEvent
                }, {
                    // A failed read (no such base unit, a network or database error) shows the
                    // error dialog and goes back to the step before.
                    showErrorDialog()
                    activity.onBackPressedDispatcher.onBackPressed()
                })
        )
    }
}

/** The product step: the removal result for [product]'s [collar] (GpsbProductFragmentFactory builds it). */
object VelnoNixProductFragment {
    fun newInstance(product: PsGpsbProduct?, collar: PsGpsbPetCollar?, success: Boolean, collarFound: Boolean): VelnoNixResultFragment =
        GpsbProductFragmentFactory.newInstance(product, collar, success, collarFound)
}
