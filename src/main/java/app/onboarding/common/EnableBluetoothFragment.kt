package app.onboarding.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base2.BaseDialogFragment
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragCommonObEnableBluetoothBinding

/**
 * Dialog asking to turn Bluetooth on (or to grant its permissions). Subclasses supply setupViews
 * and refreshState and name their binding as the type argument; the lifecycle overrides are
 * final, so the button wiring cannot be skipped. Enable reports the fragment as selected to the
 * listener, exit as deselected.
 */
abstract class EnableBluetoothFragment<B : ViewBinding> : BaseDialogFragment() {
    lateinit var listener: ItemSelectionListener

    private var viewBinding: B? = null

    /** The binding of the current view; valid from onCreateView to onDestroyView. */
    val binding: B
        get() = checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    abstract fun setupViews()

    abstract fun refreshState()

    /** Inflates [B]; override when the binding can't be found from the type argument. */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        (inflateTypedBinding(EnableBluetoothFragment::class.java, inflater, container)
            ?: FragCommonObEnableBluetoothBinding.inflate(inflater, container, false)) as B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins as listener. Otherwise the host context must implement
        // ItemSelectionListener, or the cast throws.
        listener = parentFragment as? ItemSelectionListener ?: (context as ItemSelectionListener)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val created = createBinding(inflater, container)
        viewBinding = created
        return created.root
    }

    final override fun onResume() {
        super.onResume()
        // State is refreshed on every resume, not only when the view is first created.
        refreshState()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass setup runs before the click handlers are attached.
        setupViews()
        primaryButtonOf(view)?.subscribeThrottledClicks(ObClickAction(this, 0))
        secondaryButtonOf(view)?.subscribeThrottledClicks(ObClickAction(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
