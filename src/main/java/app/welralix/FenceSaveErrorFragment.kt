/*
 * Shows the fence-save error screen for one collar. The collar name, thing name and fence are read
 * lazily from the fragment arguments through FenceSaveErrorLambda modes 2, 3 and 4. The two
 * buttons send throttled clicks to modes 0 and 1 of the same class. Both button modes cast the
 * listener to ActLteCollarSavingFence, so onAttach must have run before a click.
 */
package app.welralix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BundleUtils
import app.ui.binding.FragWelraLixSaveErrorBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import viewmodel.base.ViewModelBase

internal class FenceSaveErrorFragment : ViewModelBase() {

    private val binding: FragWelraLixSaveErrorBinding by ViewBindingProperty(this, LteCollarBindingFactory(1))
    lateinit var listener: FenceSaveListener
    /**
     * Each lazy runs its lambda once, on the first value read, so the arguments must be set by
     * then; a missing key throws from the lambda's non-null assertion.
     */
    val collarThingName = lazy(FenceSaveErrorLambda(3, this)::get)
    val collarName = lazy(FenceSaveErrorLambda(2, this)::get)
    val fence = lazy(FenceSaveErrorLambda(4, this)::get)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? FenceSaveListener) ?: (context as FenceSaveListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        logEvent(
            "gpslte_fence_save_error",
            BundleUtils.toBundle("ps_collar_thingname" to (collarThingName.value as String))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collar name fills the placeholder of the message string resource.
        binding.tvMessage.text = getString(2131953296, collarName.value as String)
        binding.btnCancel.subscribeThrottledClicks(FenceSaveErrorLambda(0, this))
        binding.btnNext.subscribeThrottledClicks(FenceSaveErrorLambda(1, this))
    }

    companion object
}
