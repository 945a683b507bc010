package extensions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/** The inflater look-up that ViewBindingFactory (app.selretra.onboarding) calls in this form. */
object FragmentExtensions {
    /** The fragment's layout inflater; [receiverName] and [call] only name the checked expression. */
    @JvmStatic
    fun requireLayoutInflater(fragment: Fragment, receiverName: String, call: String): LayoutInflater = fragment.layoutInflater
}
