package actions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.functional.BiFunction2

/**
 * Link taps of a screen's HTML text (links.LinkHelper). Kind 1 (the door's update-failed screen)
 * opens the tapped address in the browser.
 */
class LinkActionLambda(val kind: Int, val fragment: Fragment) : BiFunction2 {
    override fun apply(arg1: Any?, arg2: Any?): Any? {
        val url = arg2 as String
        when (kind) {
            1 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // The tap is taken, so the text view does not handle it again.
        return true
    }
}
