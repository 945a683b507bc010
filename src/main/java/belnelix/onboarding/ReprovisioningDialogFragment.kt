package belnelix.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The dialog reprovisions an existing device (as opposed to the first setup). */
const val REPROVISIONING_MODE = 1

/** The mode of the reprovisioning dialog holding this step; 0 when it is not shown in one. */
val ReprovisioningStep1Fragment.provisioningMode: Int
    get() = (parentFragment as? ReprovisioningDialogFragment)?.mode ?: 0

/**
 * The reprovisioning dialog: its steps are child fragments shown one after the other in its
 * container, step 1 first.
 */
class ReprovisioningDialogFragment : DialogFragment() {

    /** REPROVISIONING_MODE or 0; kept in the arguments so it survives recreation. */
    val mode: Int
        get() = arguments?.getInt(ARG_MODE) ?: 0

    /** The steps, in order; step 1 is shown when the dialog's view is created. */
    var steps: List<() -> Fragment> = listOf({ ReprovisioningStep1Fragment() })

    private val dismissListeners = ArrayList<Any>()
    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) showStep(0)
    }

    /** Shows step 2; null when this dialog has no second step. */
    fun showStep2(): Fragment? = showStep(1)

    private fun showStep(index: Int): Fragment? {
        val step = steps.getOrNull(index)?.invoke() ?: return null
        childFragmentManager.beginTransaction().replace(containerId, step, step.javaClass.name).commitAllowingStateLoss()
        return step
    }

    /** [listener] is told when the dialog closes, if it is a DialogInterface.OnDismissListener. */
    fun addOnDismissListener(listener: Any) {
        dismissListeners.add(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners.forEach { (it as? DialogInterface.OnDismissListener)?.onDismiss(dialog) }
        dismissListeners.clear()
    }

    companion object {
        private const val ARG_MODE = "provisioning_mode"
        private const val KEY_CONTAINER_ID = "container_id"

        fun newInstance(mode: Int): ReprovisioningDialogFragment =
            ReprovisioningDialogFragment().apply { arguments = Bundle().apply { putInt(ARG_MODE, mode) } }
    }
}
