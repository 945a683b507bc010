/*
 * Fills in a spotlight tooltip bubble when onClick receives the bubble view. It reads the
 * spotlight from a shared Ref at click time, so a view stored after construction is still used. It
 * does nothing if the Ref is empty, the view is not a ConstraintLayout, or its params are not
 * FrameLayout params. Otherwise it posts a positioning task, fades in the arrow for the anchor,
 * sets the texts, makes the action text hide the spotlight and routes icon clicks to the hide
 * action.
 */
package app.schedule.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.FocusRunnable
import app.dispatch3.PositionRunnable
import app.flowmap.ActionWrapper
import app.functional.Supplier
import app.spotlight.SpotlightView
import ui.listeners.ViewClickListener
import extensions.fadeIn
import extensions.subscribeThrottledClicks
import kotlin.jvm.internal.Ref
import net.rensatix.platform.R

class TooltipViewBinder(
    val receiver: Ref.ObjectRef<SpotlightView?>,
    val positionAdapter: VerticalEdge,
    val position: PopupAnchor,
    val titleText: String,
    val subtitleText: String,
    val detailText: String,
    val actionText: String?,
    hideAction: FocusRunnable,
) : ViewClickListener {

    /**
     * The FocusRunnable is kept under its Supplier type, which is what ActionWrapper receives for
     * the icon.
     */
    val hideAction: Supplier = hideAction

    override fun onClick(view: View) {
        val receiverObject = receiver.element
        if (receiverObject == null) {
        } else {
            val bubble = view as? ConstraintLayout
            if (bubble == null) {
            } else {
                val params = bubble.layoutParams as? FrameLayout.LayoutParams
                if (params == null) {
                } else {
                    // Positioning is posted, not run at once, so it runs on a later pass of the
                    // view's message queue.
                    bubble.post(PositionRunnable(positionAdapter, params, receiverObject, bubble, 7))
                    // With no else branch, this when compiles only if these cases cover every
                    // PopupAnchor.
                    val arrowId = when (position) {
                        PopupAnchor.TopEnd -> R.id.arrow_up_right
                        PopupAnchor.TopCenter -> R.id.arrow_up_center
                        PopupAnchor.BottomCenter -> R.id.arrow_down_center
                    }
                    // The !! throws if the layout lacks the chosen arrow.
                    val arrow = bubble.findViewById<View>(arrowId)!!
                    arrow.fadeIn()
                    val titleView = bubble.findViewById<View>(R.id.tv_title) as TextView
                    titleView.text = titleText
                    val subtitleView = bubble.findViewById<View>(R.id.tv_subtitle) as TextView
                    subtitleView.text = subtitleText
                    val detailView = bubble.findViewById<View>(R.id.tv_text) as TextView
                    detailView.text = detailText
                    val actionView = bubble.findViewById<View>(R.id.tv_action) as TextView
                    // A null actionText keeps the layout's own text, and the click handler below
                    // is attached either way.
                    actionText?.let { value -> actionView.text = value }
                    actionView.subscribeThrottledClicks(ReceiverHideAdapter(receiverObject))
                    val iconView = bubble.findViewById<View>(R.id.iv_icon)!!
                    iconView.subscribeThrottledClicks(ActionWrapper(hideAction, 3))
                }
            }
        }
    }
}
