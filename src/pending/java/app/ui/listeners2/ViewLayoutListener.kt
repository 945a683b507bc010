package app.ui.listeners2

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import net.rensatix.platform.databinding.FragCommonDialogEnableBluetoothLightBinding
import com.google.android.material.bottomappbar.BottomAppBar
import host.ContentHost

/**
 * One listener class for four targets; kind picks how target is cast and what is done.
 */
class ViewLayoutListener(
    val kind: Int,
    val target: Any,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                // SearchView drop-down sizing
                val searchView = target as SearchView
                val anchor = searchView.B0
                // Skips sizing until the anchor is wider than one pixel.
                if (anchor.width > 1) {
                    val resources = searchView.context.resources
                    val dropDownListViewHorizontalOffset = searchView.v0.paddingLeft
                    val dropDownBackgroundRect = Rect()
                    // Set from RTL layout direction; in RTL the offset only cancels the
                    // background's left padding.
                    val anchorIsAtLeastDoubleWidth = LayoutUtils.isLayoutRtl(searchView)
                    val iconsWidth = if (searchView.Q0) {
                        resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(
                            2131165226
                        )
                    } else {
                        0
                    }
                    searchView.t0.apply {
                        getDropDownBackground().getPadding(dropDownBackgroundRect)
                        dropDownHorizontalOffset =
                            if (anchorIsAtLeastDoubleWidth) -dropDownBackgroundRect.left else dropDownListViewHorizontalOffset - (dropDownBackgroundRect.left + iconsWidth)
                        dropDownWidth =
                            anchor.width + dropDownBackgroundRect.left + dropDownBackgroundRect.right + iconsWidth - dropDownListViewHorizontalOffset
                    }
                }
            }

            1 -> {
                // Always fails after the type check
                target as BottomAppBar.Behavior
                throw NullPointerException()
            }

            2 -> {
                // ContentHost listener
                val host = target as ContentHost
                // Bounds are only updated while the content view is visible.
                if (host.contentView.visibility == View.VISIBLE) {
                    host.overlayDrawable?.let {
                        val rect = Rect()
                        host.contentView.getDrawingRect(rect)
                        it.setBounds(rect)
                        it.updateAnchor(host.contentView, null)
                    }
                }
            }

            else -> {
                // The enable-Bluetooth dialog: its card and message
                val binding = target as FragCommonDialogEnableBluetoothLightBinding
                if (binding.container.height != 0) {
                    // Removed after the first nonzero height, so the resize runs once.
                    binding.container.removeOnLayoutChangeListener(this)
                    binding.message.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // 60% of the card height, truncated: 333 gives 199.
                        matchConstraintMaxHeight = (binding.container.height.times(0.6)).toInt()
                    }
                    binding.message.requestLayout()
                }
            }
        }
    }
}
