/*
 * Shows four toggle rows whose state comes from the notifications view model. onAttach resolves
 * the host callback. onViewCreated sets the description, observes notificationLive, gives each row
 * a change listener and calls onLoad last, after the observer and listeners are in place.
 * getRowForState maps a state subtype to its row, and setRowsEnabled switches all four rows at
 * once.
 */
package app.ui.lte

import ltesettings.NotificationsListener as SettingsTabHost
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.collar.state.FlagEventA
import app.collar.state.FlagEventB
import app.collar.state.FlagEventC
import app.collar.state.FlagEventD
import app.schedule.ui.FunctionObserverAdapter as FenceObserver
import app.fragments.ToolbarConfig
import app.lte.fence.FenceViewState
import app.schedule.ui.ActionHandler
import app.ui.binding.ConstraintSettingsBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

class LteNotificationsFragment : BaseFragment(), ToolbarConfig {
    /**
     * Set only in onAttach; reading listener before attach throws
     * UninitializedPropertyAccessException, since the lateinit property is still unset.
     */
    private lateinit var parentCallback: SettingsTabHost
    /** The host resolved in onAttach; read by the back action of this screen. */
    val listener: SettingsTabHost get() = parentCallback

    companion object {}

    val viewModel: PsLteSettingsNotificationsViewModel by viewModels()
    /**
     * onCreateView returns this binding's root, so the screen's view comes from the binding
     * delegate rather than from the inflater argument.
     */
    val binding: ConstraintSettingsBinding by ViewBindingProperty(this, FragmentBindingFactory(6))

    override fun hasToolbar(): Boolean = true
    override fun isTitleAutoSizeEnabled(): Boolean = true
    override fun getTitle(context: Context): String =
        context.getString(2131953593)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the host interface wins. Otherwise the context is
        // cast, which throws ClassCastException if it does not implement the interface either.
        parentCallback = parentFragment as? SettingsTabHost ?: context as SettingsTabHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "gpslte_settings_notifications")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The description string is formatted with a second string resource as its argument.
        binding.tvDescription.text = getString(2131953594, getString(2131953753))

        viewModel.notificationLive.observe(viewLifecycleOwner, FenceObserver(7, NotificationsStateHandler(1, this)))

        binding.run {
            // Each row gets its own ActionHandler built from this fragment and that row.
            listOf(rowFlagEventD, rowFlagEventC, rowFlagEventA, rowFlagEventB).forEach { row ->
                row.setOnCheckedChangeListener(ActionHandler(2, this@LteNotificationsFragment, row))
            }
        }

        viewModel.onLoad()
    }

    /**
     * Uses the same four rows as the listener wiring in onViewCreated. A new row must be added to
     * both lists and to getRowForState.
     */
    fun setRowsEnabled(enabled: Boolean) {
        binding.run {
            listOf(rowFlagEventD, rowFlagEventC, rowFlagEventA, rowFlagEventB).forEach { it.isEnabled = enabled }
        }
    }

    fun getRowForState(state: FenceViewState): PsSettingRowView {
        // Every FenceViewState subtype maps to a row; a subtype without a row fails here.
        return when (state) {
            is FlagEventD -> binding.rowFlagEventD
            is FlagEventC -> binding.rowFlagEventC
            is FlagEventA -> binding.rowFlagEventA
            is FlagEventB -> binding.rowFlagEventB
            else -> throw IllegalArgumentException("No notification row for $state")
        }
    }

    override fun getStartFlag(): Boolean? = true
}
