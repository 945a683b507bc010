/*
 * Turns one list into another according to mode. Mode 0 copies it through ActivityTextFormatter,
 * mode 1 flattens activity groups into feed items, and any other mode sorts it with
 * OnboardingStepAdapter(2). The companion holds one shared instance per mode.
 */
package app.mivodex

import app.feeditems.SelreTraActivityItem
import app.feeditems.SelreTraHeaderItem
import app.util3.ActivityTextFormatter
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityGroup

class SelreTraGroupMapper(private val mode: Int) : Function1<List<*>, List<*>> {

    override fun invoke(input: List<*>): List<*> {
        when (mode) {
            0 -> {
                return ActivityTextFormatter.copy(input)
            }
            1 -> {
                val result = ArrayList<Any>()
                for (obj in input) {
                    // Every element must be a PsSelreTraActivityGroup, or the cast throws.
                    obj as PsSelreTraActivityGroup
                    obj.title
                    // Each group yields a header item built from its key and isoTime, followed by
                    // one activity item per entry, so a group with 3 activities adds 4 items.
                    result.add(SelreTraHeaderItem(obj.key, obj.isoTime))
                    for (act in obj.list) {
                        result.add(SelreTraActivityItem(act))
                    }
                }
                return result
            }
            else -> {
                return input.sortedWith(
                    OnboardingStepAdapter(2)
                )
            }
        }
    }

    companion object {
        val copyMapper: SelreTraGroupMapper = SelreTraGroupMapper(0)
        val groupMapper: SelreTraGroupMapper = SelreTraGroupMapper(1)
        val sortMapper: SelreTraGroupMapper = SelreTraGroupMapper(2)
    }
}
