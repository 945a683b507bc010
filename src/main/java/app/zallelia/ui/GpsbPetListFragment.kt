/*
 * Base for a pet picker list: it binds a RecyclerView to a PetListAdapter with stable ids, built
 * with a type list of only PsPetType.DOG, and leaves loading to three open hooks. The call order
 * matters. onViewCreated calls onPetListReady and then onPetListShown, pull-to-refresh calls
 * onPetListShown again, and each resume calls onPetListRefresh. The loading indicator's animation
 * is cleared on pause and restarted on resume only while the indicator is visible.
 */
package app.zallelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.Base
import app.collar.state.ScreenArgsResolver
import gpsb.adapter.PetCardListener
import gpsb.adapter.PetListAdapter
import app.ui.common.BindingFactory
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.databinding.FragGpsbPetListBinding

abstract class GpsbPetListFragment : Base(), PetCardListener {

    val items: ArrayList<Any?> = ArrayList()
    private val petNameLazy: Lazy<Any?> = lazy(ScreenArgsResolver(24, this))

    val binding: FragGpsbPetListBinding by ViewBindingProperty(this, BindingFactory(13))

    /**
     * Reads the lazily resolved value; null passes through, but a non-String value throws
     * ClassCastException.
     */
    val petName: String?
        get() = petNameLazy.value as String?

    open fun onPetListReady() {}

    open fun onPetListRefresh() {}

    open fun onPetListShown() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    final override fun onPause() {
        super.onPause()
        // Stops the indicator's animation while the screen is paused.
        binding.pbLoadingContent.clearAnimation()
    }

    final override fun onResume() {
        super.onResume()
        onPetListRefresh()
        if (binding.pbLoadingContent.visibility == View.VISIBLE) {
            binding.pbLoadingContent.animate()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.rvPetList.layoutManager = LinearLayoutManager(context)

        val context = requireContext()
        val adapter = PetListAdapter(
            context,
            this,
            context.getString(R.string.edit_id_select_pet),
            R.drawable.ic_check_accent,
            listOf(PsPetType.DOG),
        )
        // Set before the adapter is attached, because RecyclerView rejects a change to stable ids
        // once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.rvPetList.adapter = adapter

        binding.pbLoadingContent.animate()
        // Pull-to-refresh loads the list again (onPetListShown), not onPetListRefresh.
        this.binding.swipeRefresh.setOnRefreshListener { onPetListShown() }
        // The list's observers (onPetListReady) come first, then the load, after the list and the
        // refresh listener are in place.
        onPetListReady()
        onPetListShown()
    }
}
