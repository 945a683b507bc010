/*
 * Styles the tooltip text in the clicked view from the SpotlightView's config and animation state.
 * When positionText is set, it also sizes the text and places it on the larger side of the focus
 * area. That placement reads centerY, focusHeight, radius and viewportHeight from the presenter,
 * so those values must be set before onClick runs.
 */
package app.spotlight

import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.util3.WindowUtils
import net.rensatix.platform.R
import ui.listeners.ViewClickListener

class TooltipViewBinder(private val host: SpotlightView) : ViewClickListener {
    override fun onClick(view: View) {
        val tooltipText = view.findViewById<View>(R.id.toolTipText) as TextView
        val contentFrame = view.findViewById<RelativeLayout>(R.id.content_frame)!!

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tooltipText.setTextAppearance(host.config.textAppearanceRes)
        } else {
            tooltipText.setTextAppearance(SpotlightView.activityOf(host), host.config.textAppearanceRes)
        }

        host.animations.typeface?.let { tooltipText.typeface = it }
        val sizeValue = host.config.textSizeUnit
        // A unit of -1 leaves the size given by the text appearance and layout untouched.
        if (sizeValue != -1) {
            tooltipText.setTextSize(sizeValue, host.config.textSize.toFloat())
        }

        contentFrame.gravity = host.config.gravity

        if (host.config.topInsetEnabled) {
            (tooltipText.layoutParams as RelativeLayout.LayoutParams).setMargins(0, WindowUtils.statusBarHeight(host.context), 0, 0)
        }

        // Text from the animation state is used when it is non-null, and the config text
        // otherwise.
        tooltipText.text = host.animations.text ?: host.config.text

        if (host.config.positionText) {
            val presenter = host.presenter
            val cy = presenter.centerY
            val focusTop = (cy - presenter.focusHeight / 2 - 0.0f).toInt()
            val focusBottom = (cy + presenter.focusHeight / 2 + 0.0f).toInt()
            val belowHeight = presenter.viewportHeight - focusBottom
            var textAreaHeight = focusTop
            val offset = if (presenter.shape == FocusShape.ROUNDED_RECTANGLE) presenter.focusHeight / 2 else presenter.radius

            var topMargin = 0
            var bottomMargin = 0

            // Put the text on whichever side of the focus area has more room
            if (textAreaHeight > belowHeight) {
                bottomMargin = presenter.viewportHeight - (cy + offset)
            } else {
                textAreaHeight = presenter.viewportHeight - focusBottom
                topMargin = cy + offset
            }

            val params = tooltipText.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = topMargin
            params.bottomMargin = bottomMargin
            params.height = textAreaHeight
            tooltipText.layoutParams = params
        }
    }
}
