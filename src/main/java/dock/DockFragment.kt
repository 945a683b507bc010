package dock

import android.app.Dialog
import androidx.fragment.app.Fragment

/** A dock screen; keeps the collar-undocked dialog it shows so a later false can dismiss it. */
open class DockFragment : Fragment() {
    var undockedDialog: Dialog? = null
}
