/*
 * Lists charging bases (cradles) in a pull-to-refresh list. onViewCreated installs a
 * CradleListAdapter with stable ids, observes the view model's cradleLive states, hooks the
 * refresh gesture to loadCradles and starts the first load. Loading, loaded and error states turn
 * the refresh spinner on or off, and a loaded list replaces the adapter's contents. A tapped
 * cradle reaches onUnitSelected through CradleListCallbacks and opens a new ActLteSettings
 * activity for that thing.
 */
package app.ui.lte

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.fragments.ToolbarConfig
import app.lte.cradles.CradleListAdapter
import app.lte.cradles.CradleListCallbacks
import app.collar.state.CradleListError
import app.collar.state.LoadedCradles
import app.collar.state.SubscriptionStep
import app.lte.screens.ThingSettingsScreen
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteCradleKt
import net.rensatix.platform.views.lte.settings.ActLteSettings
import app.ui.binding.FragLteCradlesBinding as ConstraintRefreshBinding
import app.ui.common.ViewBindingProperty
import app.util3.observe
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleViewModel

class LteCradlesFragment : BaseFragment(), ToolbarConfig, CradleListCallbacks {
  override fun hasToolbar() = true
  override fun isTitleAutoSizeEnabled() = true

  val binding: ConstraintRefreshBinding by ViewBindingProperty(this, ConstraintRefreshBinding::inflate)
  override fun getStartFlag(): Boolean? = true

  private val vm: PsLteSettingsCradleViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    logEvent("gpslte_settings_bases")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.list.run {
      adapter = CradleListAdapter(this@LteCradlesFragment).apply {
        // This runs inside apply, before the adapter is assigned, because a RecyclerView adapter
        // cannot change its stable-id mode once it has observers.
        setHasStableIds(true)
      }
    }

    observe(viewLifecycleOwner, vm.cradleLive, false, ::onVelnoNixResult)

    binding.refresh.setOnRefreshListener { vm.loadCradles() }

    // The observer is already registered, so this first load's states drive the spinner just like
    // a pull-to-refresh does.
    vm.loadCradles()
  }

  override fun getTitle(context: Context): String = context.getString(R.string.gpslte_bases)

  /** Loading shows the refresh spinner; the loaded bases fill the list; an error stops the spinner. */
  private fun onVelnoNixResult(state: Any?) {
    when (state) {
      SubscriptionStep.third -> binding.refresh.isRefreshing = true
      is LoadedCradles -> {
        binding.refresh.isRefreshing = false
        (binding.list.adapter as CradleListAdapter).submitList(state.cradles as List<PsLteCradle>)
      }
      // On error the spinner stops and the list keeps whatever it showed before.
      CradleListError.INSTANCE -> binding.refresh.isRefreshing = false
    }
  }

  /** Opens the tapped charging base's details (name, Wi-Fi, removal) as its own settings screen. */
  override fun onUnitSelected(cradle: PsLteCradle) {
    val context = requireContext()
    // The friendly name, or the default one when it is absent, is resolved here and passed to the
    // new screen along with the thing name.
    startActivity(ActLteSettings.newIntent(context, ThingSettingsScreen(cradle.thingName, PsLteCradleKt.friendlyNameOrDefaultName(cradle, context))))
  }

  companion object
}
