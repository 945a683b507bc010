package selectors

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars

/** Takes the matched list entry as the fence with its collars the details screen shows. */
class FenceWithCollarsSelector private constructor() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item as PsWelraLixWithCollars

    companion object {
        @JvmField
        val INSTANCE = FenceWithCollarsSelector()
    }
}
