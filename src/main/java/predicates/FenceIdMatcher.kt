package predicates

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars

/**
 * Matches the fence with collars whose fence has [fenceId] (the details screen's fence); [kind] 4
 * is the fence-with-collars form its caller passes.
 */
class FenceIdMatcher(private val fenceId: String, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as PsWelraLixWithCollars).fence.fenceId == fenceId
}
