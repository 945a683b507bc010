/*
 * Serves as a callback for SmfTimeZoneFragment, with kind choosing the branch. Kind 0 receives the
 * loaded product, stores it in the fragment and shows its time zone. Any other kind receives a
 * picked time-zone string. It closes the search, shows the choice and sends a JSON update with
 * thingName, path "timezone" and the new value. It then clears the query, resets the filter and
 * refreshes the list.
 */
package app.pelvetec

import com.google.gson.JsonObject
import app.util3.clearSearchQuery
import app.util3.underscoresToSpaces
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct

// kind 0 shows the loaded product's time zone; any other kind applies a picked time zone
class TimezoneSelectAction(private val kind: Int, private val fragment: SmfTimeZoneFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    (p1 as PsSelreTraProduct?)?.let {
                        product = it
                        // With an empty time zone the text is left unset, so the hint set below is
                        // what shows.
                        if (product!!.timezone.isNotEmpty()) {
                            binding.tvTimezoneValue.text = underscoresToSpaces(product!!.timezone)
                        }
                        // The hint is set only when this entry is in timeZones. Otherwise indexOf
                        // returns -1 and the takeIf skips it.
                        timeZones.indexOf("America/New_York").takeIf { it != -1 }?.let { targetIndex ->
                            binding.tvTimezoneValue.hint = timeZones[targetIndex] as String
                        }
                    }
                }
            }
            else -> with(fragment) {
                // The cast throws if the picked value is not a String.
                val selectedTimezone = p1 as String
                toggleSearch()
                binding.tvTimezoneValue.text = underscoresToSpaces(selectedTimezone)
                viewModel.updateProductSettings(thingName, JsonObject().apply {
                    addProperty("thingName", thingName)
                    addProperty("path", "timezone")
                    addProperty("value", selectedTimezone)
                })
                binding.svTimezone.clearSearchQuery()
                filterTimeZones(null)
                // Every row is redrawn after the filter reset. If the list has no adapter, nothing
                // happens.
                binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
            }
        }
    }
}
