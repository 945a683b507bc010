/*
 * Runs the tap handler for one list row. The adapter, row position and an integer kind are fixed
 * when the action is built. invoke casts the adapter to the type that kind expects and hands the
 * row's item to a host screen. Kinds 0, 2 and 3 read a MultiTypeAdapter, kind 1 reads the pet
 * list, and any other value uses the list adapter's own callback. If the kind and the adapter
 * class don't match, invoke throws a ClassCastException.
 */
package app.activity.feed

import app.selretra.ScheduleIntents
import androidx.recyclerview.widget.RecyclerView
import app.pets.list.PetListAdapter
import belnelix.onboarding.ProductListFragment
import app.fragment.hilt.ScheduleFragment
import app.ui.adapters.MultiTypeListAdapter
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule

// Item click action shared by several list adapters; type selects the adapter kind.
class DashboardAction(
    private val param: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val a = param as MultiTypeAdapter
                // The row must hold a String and the adapter's host must implement StringListener,
                // or one of the casts throws.
                val item = a.items[position] as String
                (a.host as StringListener).onStringChanged(item)
            }

            1 -> {
                val a = param as PetListAdapter
                val item = a.pets[position]
                (a.context as ActDashboard).openPet(item as PsModelPet?)
            }

            2 -> {
                val a = param as MultiTypeAdapter
                val fragment = a.context as ProductListFragment
                val item = a.items[position] as PsModelBelneLix
                // The new flag is read from the adapter's item before the loop rewrites the
                // fragment's list. An unselected device gives true, so it alone ends up selected.
                val select = !item.deviceSelected
                fragment.selectedDevice = item
                // Only one device stays selected; tapping the selected one clears the selection.
                for (i in fragment.discoveredDevices.indices) {
                    val currentItem = fragment.discoveredDevices[i]
                    // Entries are replaced with copies by index, so the list keeps its size and
                    // order while every flag is cleared.
                    fragment.discoveredDevices[i] = currentItem.copy(deviceSelected = false)
                }
                if (select) {
                    // Assumes fragment.discoveredDevices uses the same indexing as the adapter list.
                    fragment.discoveredDevices[position] = fragment.discoveredDevices[position].copy(deviceSelected = true)
                }
                // Called once, after every list write, so the refresh sees the final single
                // selection.
                fragment.refreshDevices()
            }

            3 -> {
                val a = param as MultiTypeAdapter
                val fragment =
                    (a.context as ScheduleFragment).let { if (it.isVisible) it else null }
                if (fragment != null) {
                    val item = a.items[position] as PsSelreTraSchedule
                    // The intent carries the fragment's thing name, its time zone and the tapped
                    // schedule.
                    fragment.requireActivity().startActivity(
                        ScheduleIntents.createScheduleIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            fragment.timeZone,
                            item
                        )
                    )
                }
            }

            else -> {
                val a = param as MultiTypeListAdapter
                // The callback gets the raw item at the tapped position.
                a.callback.invoke(a.items[position])
            }
        }
    }

}
