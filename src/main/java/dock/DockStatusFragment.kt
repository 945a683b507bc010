package dock

import androidx.fragment.app.Fragment

/** The dock status screen: whether the collar sits in its dock (w0_2 code 27 binds the flag). */
open class DockStatusFragment : Fragment() {
    var isDocked = false

    /** Leaving the dock runs [onUndocked]; a repeated or docking flag does not. */
    fun bindDocked(docked: Boolean, onUndocked: Runnable) {
        val wasDocked = isDocked
        isDocked = docked
        if (wasDocked && !docked) onUndocked.run()
    }
}
