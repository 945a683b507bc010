/*
 * Sets up a Material bottom sheet dialog each time it is shown. The dialog is cast to
 * BottomSheetDialog, its design_bottom_sheet view is looked up, and that view's
 * BottomSheetBehavior is set to expanded. The kind value decides how much more is done: kinds 0 to
 * 3 also skip the collapsed state, fit the content, clear the background and stretch the sheet to
 * full height, while kinds 4, 5 and any other value only expand it. A dialog of another type makes
 * the cast throw ClassCastException, and a missing sheet view skips all setup through the safe
 * call.
 */
package app.fence2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Expands the sheet of a shown [BottomSheetDialog], set up according to [kind]. */
internal class BottomSheetShowListener(
    val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface) {
        when (kind) {
            // Kind 0 is the strictest setup: it matches kind 1, but the user also cannot drag the
            // sheet.
            0 -> (p0 as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                        isDraggable = false
                        // With skipCollapsed set, a zero peek height leaves the sheet no visible
                        // collapsed height.
                        peekHeight = 0
                    }
                    it.setBackgroundResource(android.R.color.transparent)
                    // The height is changed in place on the existing layout params, so
                    // requestLayout is needed for the new MATCH_PARENT height to be measured.
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            // Kind 1 matches kind 0 except that dragging stays enabled.
            1 -> (p0 as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                        peekHeight = 0
                    }
                    it.setBackgroundResource(android.R.color.transparent)
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            // Kinds 2 and 3 are identical; they keep the default peek height and draggability.
            2 -> (p0 as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                    }
                    it.setBackgroundResource(android.R.color.transparent)
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            3 -> (p0 as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                    }
                    it.setBackgroundResource(android.R.color.transparent)
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            // Kinds 4, 5 and the else branch only expand the sheet; background, height, peek
            // height and dragging are left unchanged.
            4 -> (p0 as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).apply {
                        state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            5 -> (p0 as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.let {
                BottomSheetBehavior.from(it).apply {
                    state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> (p0 as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
