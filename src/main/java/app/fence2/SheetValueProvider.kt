/*
 * Supplies values to BuildingHelpSheet, chosen by kind: 0 collapses the sheet and adds a callback,
 * 1 reads the content type, and every other kind returns a map from each question header to its
 * answer and arrow. Kind 2 maps questions 1 to 4 and any other kind maps questions 5 to 7. For
 * example, kind 3 falls past the when to the final buildViewMap call and gets three entries.
 */
package app.fence2

import B3.HideClosesSheetCallback
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util3.getSerializableFromBundle as getSerializableCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sheet setup, content type and question-to-answer view maps of [BuildingHelpSheet], chosen by [kind]. */
internal class SheetValueProvider(
    private val sheet: BuildingHelpSheet,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (sheet.dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { view ->
                        BottomSheetBehavior.from(view)
                            .apply {
                                // Starts collapsed, unlike the sheets set up by
                                // BottomSheetShowListener, which all expand.
                                state = BottomSheetBehavior.STATE_COLLAPSED
                                addBottomSheetCallback(HideClosesSheetCallback(3, sheet))
                            }
                    }
                return Unit
            }
            1 -> {
                // FENCE_BUILDING_HELP is the fallback whenever the lookup yields null, as it does
                // when there are no arguments.
                return sheet.arguments?.getSerializableCompat("CONTENT_TYPE_KEY", FenceType::class.java)
                    ?: FenceType.FENCE_BUILDING_HELP
            }
            2 -> return buildViewMap()
        }
        return buildViewMap()
    }

    /**
     * Keys pair a question layout with its text view, and values pair the answer layout with its
     * arrow, which is the shape ViewPairBinder takes.
     */
    fun buildViewMap(): Map<Pair<LinearLayout, View>, Pair<LinearLayout, ImageView>> =
        when (kind) {
            2 -> with(sheet.binding) {
                mapOf(
                    (llQuestion1 to tvQuestion1) to (llAnswer1 to ivArrow1),
                    (llQuestion2 to tvQuestion2) to (llAnswer2 to ivArrow2),
                    (llQuestion3 to tvQuestion3) to (llAnswer3 to ivArrow3),
                    (llQuestion4 to tvQuestion4) to (llAnswer4 to ivArrow4),
                )
            }
            else -> with(sheet.binding) {
                mapOf(
                    (llQuestion5 to tvQuestion5) to (llAnswer5 to ivArrow5),
                    (llQuestion6 to tvQuestion6) to (llAnswer6 to ivArrow6),
                    (llQuestion7 to tvQuestion7) to (llAnswer7 to ivArrow7),
                )
            }
        }
}
