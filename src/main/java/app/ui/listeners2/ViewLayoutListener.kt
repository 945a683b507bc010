/*
 * Gives one layout-change listener class four behaviours, chosen by kind, and each one casts
 * target to the type that behaviour works on. Kind 0 sizes a SearchView's suggestion drop-down to
 * its anchor. Kind 2 re-anchors a navigation item's badge to its icon. The default kind caps a
 * dialog message's height at a fraction of its container. The private extensions at the end of the
 * file map SearchView and item internals to the names these behaviours use.
 */
package app.ui.listeners2

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import net.rensatix.platform.databinding.FragCommonDialogEnableBluetoothLightBinding
import com.google.android.material.bottomappbar.BottomAppBar
import android.widget.FrameLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarItemView as ContentHost

/**
 * target must match the type that kind expects, or the cast throws ClassCastException.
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
                // A width of 0 or 1 means the anchor has not been laid out yet, so sizing waits
                // for a later pass.
                if (anchor.width > 1) {
                    val resources = searchView.context.resources
                    // The search plate's left padding decides how far the list is shifted in a
                    // left-to-right layout.
                    val dropDownListViewHorizontalOffset = searchView.v0.paddingLeft
                    val dropDownBackgroundRect = Rect()
                    // Despite its name, this is true only when the SearchView's layout direction
                    // is right-to-left.
                    val anchorIsAtLeastDoubleWidth = LayoutUtils.isLayoutRtl(searchView)
                    // When iconified by default, the widths of two dimension resources are added
                    // to make room for the icons.
                    val iconsWidth = if (searchView.Q0) {
                        resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(
                            2131165226
                        )
                    } else {
                        0
                    }
                    searchView.t0.apply {
                        getDropDownBackground().getPadding(dropDownBackgroundRect)
                        // In LTR, with plate padding 16, background left 8 and no icons, the
                        // offset is 16 - (8 + 0) = 8. In RTL it is simply -8.
                        dropDownHorizontalOffset =
                            if (anchorIsAtLeastDoubleWidth) -dropDownBackgroundRect.left else dropDownListViewHorizontalOffset - (dropDownBackgroundRect.left + iconsWidth)
                        // With an anchor of 300, background padding of 8 on each side, no icons
                        // and plate padding 16, the width is 300 + 8 + 8 - 16 = 300.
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
                // Nothing is moved while the icon is hidden, because its drawing rect would not
                // reflect where it is shown.
                if (host.contentView.visibility == View.VISIBLE) {
                    host.overlayDrawable?.let {
                        val rect = Rect()
                        host.contentView.getDrawingRect(rect)
                        // The badge bounds are matched to the icon's drawing rect before its
                        // coordinates are recalculated against that icon.
                        it.setBounds(rect)
                        it.updateAnchor(host.contentView, null)
                    }
                }
            }

            else -> {
                // The enable-Bluetooth dialog: its card and message
                val binding = target as FragCommonDialogEnableBluetoothLightBinding
                // A height of 0 means the container has not been measured, so the listener stays
                // attached until a real height arrives.
                if (binding.container.height != 0) {
                    // Detaching first makes this a one-time adjustment, so the resize below cannot
                    // trigger it again.
                    binding.container.removeOnLayoutChangeListener(this)
                    binding.message.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // The message is capped at 60% of the container, so a container height of
                        // 500 gives a maximum of 300.
                        matchConstraintMaxHeight = (binding.container.height.times(0.6)).toInt()
                    }
                    binding.message.requestLayout()
                }
            }
        }
    }
}

// AppCompat SearchView's own views, reached through their ids under the names kind 0 reads:
// t0 the query field, v0 the search plate, B0 the drop-down anchor, Q0 iconified by default.
private val SearchView.t0: SearchView.SearchAutoComplete
    get() = requireViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
private val SearchView.v0: View
    get() = requireViewById<View>(androidx.appcompat.R.id.search_plate)
private val SearchView.B0: View
    get() = requireViewById<View>(t0.dropDownAnchor)
private val SearchView.Q0: Boolean
    get() = isIconfiedByDefault

/**
 * Reports whether the view lays out right to left, which is what kind 0 uses to pick its offset
 * formula.
 */
private object LayoutUtils {
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

// Kind 2: a navigation bar item keeps its badge anchored to its icon.
private val ContentHost.contentView: View
    get() = requireViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view)
private val ContentHost.overlayDrawable: BadgeDrawable?
    get() = badge

/**
 * Passing a null parent lets the badge place itself relative to the anchor alone.
 */
private fun BadgeDrawable.updateAnchor(anchor: View, parent: FrameLayout?) = updateBadgeCoordinates(anchor, parent)
