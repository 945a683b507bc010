package app.onboarding.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding
import zone.ErrorFragmentBase

abstract class ErrorLocationFragment() : ErrorFragmentBase() {
    /**
     * When this is null, both buttons still run their hooks and dismiss; they just notify nobody.
     */
    var listener: DialogClickListener? = null
    val binding: FragCommonObCerrorLocationBinding by ViewBindingProperty(this, BindingInflater(1))

    open fun onSetupViews() {}

    open fun onBeforeEnable() {}

    open fun onBeforeFinish() {}

    open fun onRefresh() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        // This onRefresh hook runs on every resume of the dialog.
        onRefresh()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass setup runs before both buttons get their click handlers.
        onSetupViews()
        val binding = this.binding
        binding.btnEnable.subscribeThrottledClicks(ClickEnableAdapter(0, this))
        binding.btnExitSetup.subscribeThrottledClicks(ClickEnableAdapter(1, this))
    }

    /**
     * The order is hook first, then dismiss, then the listener's secondary click. The listener is
     * notified only after the dialog is dismissed.
     */
    open fun clickEnable() {
        onBeforeEnable()
        dismiss()
        listener?.onSecondaryClick()
    }
}
