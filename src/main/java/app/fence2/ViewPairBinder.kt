/*
 * Binds one question of BuildingHelpSheet so that a click on its header layout shows or hides the
 * answer layout and turns the arrow. Both kinds behave the same. Implementing BiConsumer lets one
 * instance be handed to Map.forEach over a map like the one SheetValueProvider builds, with each
 * key and value arriving as p1 and p2.
 */
package app.fence2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import extensions.subscribeThrottledClicks

/** Makes a question header of [BuildingHelpSheet] toggle its answer and arrow. */
internal class ViewPairBinder(
    private val sheet: BuildingHelpSheet,
    val kind: Int,
) : (Any?, Any?) -> Any?, java.util.function.BiConsumer<Any?, Any?> {
    override fun accept(p1: Any?, p2: Any?) { invoke(p1, p2) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The pairs are cast unchecked; arguments of other types throw ClassCastException.
            0 -> bindPairClick(p1 as Pair<LinearLayout, View>, p2 as Pair<LinearLayout, ImageView>)
            else -> bindPairClick(p1 as Pair<LinearLayout, View>, p2 as Pair<LinearLayout, ImageView>)
        }
        return Unit
    }

    fun bindPairClick(p1: Pair<LinearLayout, View>, p2: Pair<LinearLayout, ImageView>) {
        when (kind) {
            0 -> {
                // The question text view in the key is not used; only the header layout gets the
                // click.
                val (headerView, _) = p1
                val (answerLayout, arrow) = p2
                headerView.subscribeThrottledClicks {
                    answerLayout.isVisible = !answerLayout.isVisible
                    arrow.run {
                        // Rotation is set from the new visibility rather than added to, so
                        // repeated clicks never drift: a hidden answer is shown on the first click
                        // with the arrow at 180 degrees, and the next click hides it and returns
                        // the arrow to 0.
                        if (answerLayout.isVisible) {
                            rotation = 180f
                        } else {
                            rotation = 0f
                        }
                    }
                }
                return
            }
            else -> {
                val (headerView, _) = p1
                val (answerLayout, arrow) = p2
                headerView.subscribeThrottledClicks {
                    answerLayout.isVisible = !answerLayout.isVisible
                    arrow.run {
                        if (answerLayout.isVisible) {
                            rotation = 180f
                        } else {
                            rotation = 0f
                        }
                    }
                }
                return
            }
        }
    }
}

/** BuildingHelpSheet binds its section clicks under this name. */
internal typealias SectionClickBinder = ViewPairBinder
