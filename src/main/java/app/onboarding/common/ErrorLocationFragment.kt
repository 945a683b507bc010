package app.onboarding.common

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding
import zone.ErrorFragmentBase

/**
 * Dialog shown when location services are off. Subclasses name their binding as the type
 * argument (its inflate is found by reflection); the class itself, used directly, shows
 * frag_common_ob_cerror_location. Enable runs [clickEnable], exit runs [clickFinish].
 */
open class ErrorLocationFragment<B : ViewBinding> : ErrorFragmentBase() {
    /**
     * When this is null, both buttons still run their hooks and dismiss; they just notify nobody.
     */
    @JvmField
    var listener: DialogClickListener? = null

    private var viewBinding: B? = null

    /** The binding of the current view; valid from onCreateView to onDestroyView. */
    val binding: B
        get() = checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    /** Subclass setup, run before the buttons get their click handlers. */
    open fun onSetupViews() {}

    /** Runs on every resume, so a change made while away (settings) is picked up. */
    open fun onEnableStateChanged() {}

    /** Runs on every resume after [onEnableStateChanged] (subclasses log their screen view here). */
    open fun onRefresh() {}

    /** Runs before the enable click dismisses; the default opens the location settings. */
    open fun onBeforeEnable() {
        runCatching { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
    }

    open fun onBeforeFinish() {}

    /** Inflates [B]; override when the binding can't be found from the type argument. */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        (inflateTypedBinding(ErrorLocationFragment::class.java, inflater, container)
            ?: FragCommonObCerrorLocationBinding.inflate(inflater, container, false)) as B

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
        onEnableStateChanged()
        onRefresh()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onSetupViews()
        primaryButtonOf(view)?.subscribeThrottledClicks(ClickEnableAdapter(0, this))
        secondaryButtonOf(view)?.subscribeThrottledClicks(ClickEnableAdapter(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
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

    /** Exit: hook, then dismiss, then the listener's primary click. */
    open fun clickFinish() {
        onBeforeFinish()
        dismiss()
        listener?.onPrimaryClick()
    }
}
