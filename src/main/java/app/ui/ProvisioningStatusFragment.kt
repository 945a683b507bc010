/*
 * Base screen for one provisioning status step: the host (parent fragment or activity) supplies an
 * ItemListener, and each user action is reported to it together with this step's viewType.
 * Subclasses fill in setupViews, called in onViewCreated, and refreshStatus, run on every resume;
 * the lifecycle overrides are final, so that order stays fixed.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.base2.BaseFragment
import extensions.subscribeThrottledClicks
import app.util3.getParcelableFromBundle
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragCommonObProvisioningStatusBinding
import app.ui.BaseParcelable

abstract class ProvisioningStatusFragment : BaseFragment() {

    val binding: FragCommonObProvisioningStatusBinding by ViewBindingProperty(this, FragCommonObProvisioningStatusBinding::bind)
    lateinit var listener: ItemListener

    /**
     * Read lazily from the arguments on first use, so a missing ARG_VIEW_TYPE only fails (via !!)
     * when back or a button first needs it.
     */
    val viewType: BaseParcelable by lazy {
        requireArguments().getParcelableFromBundle(
            ARG_VIEW_TYPE, BaseParcelable::class.java
        )!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity; if neither implements ItemListener, the cast
        // throws at attach.
        listener = parentFragment as? ItemListener ?: context as ItemListener
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    abstract fun setupViews()

    abstract fun refreshStatus()

    final override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Back behaviour is decided by the view type, not by this fragment: the host handles it as
        // the screen's close action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Off first: the host's own going back (onBackPressed) then leaves this step.
            isEnabled = false
            listener.onItemRemoved(this@ProvisioningStatusFragment, viewType)
        }

        // Runs after the back callback is registered and before the click handlers, which read
        // each button's isEnabled at click time, so subclasses may set button state here.
        setupViews()

        binding.btnPrimary.subscribeThrottledClicks {
            if (!binding.btnPrimary.isEnabled) return@subscribeThrottledClicks Unit

            listener.onItemUpdated(this@ProvisioningStatusFragment, viewType)
        }

        binding.btnSecondary.subscribeThrottledClicks {
            if (!binding.btnSecondary.isEnabled) return@subscribeThrottledClicks Unit

            listener.onItemClicked(this@ProvisioningStatusFragment, viewType)
        }
    }

    fun setPrimaryIcon() {
        binding.ivPrimaryIcon.setImageResource(2131231214)
    }

    companion object {
        const val ARG_VIEW_TYPE = "args_view_type"
    }
}
