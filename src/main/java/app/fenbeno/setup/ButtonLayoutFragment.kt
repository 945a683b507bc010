/*
 * Runs the setup step that chooses a left or right button layout. It embeds the onboarding
 * ButtonLayoutFragment as a child picker and seeds it from ARGS_ORIENTATION_IS_LEFT. Picker
 * changes arrive through onSelectionChanged and are mirrored in isLeft. The secondary button
 * reports the final value to the ButtonLayoutListener resolved in onAttach.
 */
package app.fenbeno.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragSdtCusButtonLayoutBinding
import app.sdt.onboarding.ButtonLayoutFragment as SelectionFragment
import app.sdt.onboarding.SelectionListener
import app.ui.common.ViewBindingProperty

class ButtonLayoutFragment : PermissionFragment(), SelectionListener {

    var listener: ButtonLayoutListener? = null

    /**
     * Defaults to true when no orientation argument is given. It is overwritten by that argument
     * and by every picker callback.
     */
    var isLeft = true

    private val binding: FragSdtCusButtonLayoutBinding by ViewBindingProperty(this, FragSdtCusButtonLayoutBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parent fragment is preferred over the host context. The `as` cast throws if neither
        // implements ButtonLayoutListener.
        listener = parentFragment as? ButtonLayoutListener ?: context as ButtonLayoutListener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        sendAnalytics(
            "sdt_setup_control_layout",
            bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier)
        )
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {

        super.onViewCreated(view, savedState)

        // Embeds the left/right picker, which reports changes back through onSelected. A picker
        // the child fragment manager kept (restored state, back stack) is reused, not added again.
        if (childFragmentManager.findFragmentById(R.id.fragment) == null) childFragmentManager.commit {
            add(
                R.id.fragment,
                SelectionFragment().apply {
                    // The orientation is copied only when the argument is present, under the
                    // picker's own key. Without it the picker gets an empty bundle and isLeft
                    // stays true.
                    arguments = Bundle().also { args ->
                        this@ButtonLayoutFragment.arguments?.takeIf { it.containsKey(ARGS_ORIENTATION_IS_LEFT) }
                            ?.getBoolean(ARGS_ORIENTATION_IS_LEFT)?.let { value ->
                            args.putBoolean("args_selection_is_left", value)
                            this@ButtonLayoutFragment.isLeft = value
                        }
                    }
                },
                null
            )
        } else {
            // The kept picker shows the passed orientation again, so isLeft mirrors it too.
            arguments?.takeIf { it.containsKey(ARGS_ORIENTATION_IS_LEFT) }
                ?.getBoolean(ARGS_ORIENTATION_IS_LEFT)?.let { value -> isLeft = value }
        }

        binding.buttonSecondary.setOnClickListener {
            // Reports whichever value was set last, from the arguments or the picker.
            listener?.onButtonLayoutSelected(isLeft)
        }
    }

    /**
     * Called by the child picker whenever the user switches sides.
     */
    override fun onSelectionChanged(fragment: SelectionFragment, isLeft: Boolean) {
        this.isLeft = isLeft
    }

    companion object {
        /**
         * Argument key callers use to preselect the side.
         */
        internal const val ARGS_ORIENTATION_IS_LEFT = "ARGS_ORIENTATION_IS_LEFT"
    }
}
