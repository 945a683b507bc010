package links

import android.widget.TextView
import app.functional.BiFunction2
import app.schedule.ui.ResultCallbacks
import app.ui.common.LinkClickMethod

/** Routes the taps on a text view's links to the screen's own handlers. */
object LinkHelper {
    /**
     * A tap on a link hands (textView, url) to onLinkClick; a tap beside the links goes to
     * onOtherTap (LinkClickMethod's gesture listener decides which).
     */
    @JvmStatic
    fun setLinkHandler(textView: TextView, onLinkClick: BiFunction2, onOtherTap: (Any?) -> Any?) {
        textView.movementMethod = LinkClickMethod(ResultCallbacks(onLinkClick, onOtherTap), textView.context)
    }
}
