package app.onboarding.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import fragments.OnboardingBaseFragment
import net.rensatix.platform.databinding.FragCommonObEnableBluetoothBinding

/**
 * Subclasses supply setupViews and refreshState. The lifecycle overrides are final, so the button
 * wiring cannot be skipped.
 */
abstract class EnableBluetoothFragment() : OnboardingBaseFragment() {
    lateinit var listener: ItemSelectionListener
    val binding: FragCommonObEnableBluetoothBinding by ViewBindingProperty(this, BindingInflater(0))

    abstract fun setupViews()

    abstract fun refreshState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The parent fragment wins as listener. Otherwise the host context must implement
        // ItemSelectionListener, or the cast throws.
        listener = parent as? ItemSelectionListener ?: (context as ItemSelectionListener)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        // State is refreshed on every resume, not only when the view is first created.
        refreshState()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass setup runs before the click handlers are attached.
        setupViews()
        binding.btnEnable.subscribeThrottledClicks(ObClickAction(this, 0))
        binding.btnExitSetup.subscribeThrottledClicks(ObClickAction(this, 1))
    }
}
