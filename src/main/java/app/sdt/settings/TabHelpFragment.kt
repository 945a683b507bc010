/*
 * Lists four help entries, one for each correction type plus the static level, in a vertical
 * RecyclerView, and sets the action bar title. onViewCreated refills the view model's helpItems
 * list and then passes that same list to a MultiTypeAdapter, so the entries are rebuilt from
 * string resources each time the view is created.
 */
package app.sdt.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.MultiTypeAdapter
import app.fenbeno.items.Setting
import app.ui.binding.ConstraintListBinding2
import app.ui.common.ViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabHelpViewModel

@AndroidEntryPoint
class TabHelpFragment : HiltListFragment() {
    companion object {
        fun create(): TabHelpFragment {
            return TabHelpFragment()
        }
    }

    private val binding: ConstraintListBinding2 by ViewBindingProperty(this, BindingFactory(2))

    private val viewModel by viewModels<FragTabHelpViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { context ->
            viewModel.helpItems.apply {
                // Clearing first stops entries from doubling when the view is recreated while the
                // view model survives.
                clear()
                addAll(
                    listOf(
                        Setting(context.getString(R.string.correction_tutorial_vibration), R.drawable.ic_settings_sdt_vibrate, true),
                        Setting(context.getString(R.string.correction_tutorial_tone), R.drawable.ic_settings_sdt_tone, true),
                        Setting(context.getString(R.string.correction_tutorial_static), R.drawable.ic_settings_sdt_stimulation, true),
                        Setting(context.getString(R.string.correction_tutorial_static_level), R.drawable.ic_settings_static_lvl, false),
                    )
                )
            }

            // setActionBarTitle is invoked as a function with the localized help title.
            setActionBarTitle.invoke(context.getString(R.string.home_help))
        }

        context?.let {
            // Both steps are skipped when the fragment has no context.
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // The context is cast to ContextWrapper for the adapter, so a context of any other
            // type throws ClassCastException.
            binding.recyclerView.adapter = MultiTypeAdapter(
                it as android.content.ContextWrapper,
                viewModel.helpItems
            )
        }
    }
}
