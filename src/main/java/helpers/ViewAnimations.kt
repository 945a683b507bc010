package helpers

import android.view.View
import extensions.animateVisibility

/** View show/hide animations under the form compiled callers use. */
object ViewAnimations {
    /**
     * extensions.animateVisibility in its compiled default-argument form: each set bit of [mask]
     * (bit 0 = visible ... bit 5 = targetAlpha) takes that parameter's default instead of the
     * value passed.
     */
    fun animate(
        view: View,
        visible: Boolean,
        animate: Boolean,
        hiddenVisibility: Int,
        force: Boolean,
        duration: Long,
        targetAlpha: Float,
        mask: Int,
    ) {
        view.animateVisibility(
            visible = if (mask and 1 != 0) true else visible,
            animate = if (mask and 2 != 0) true else animate,
            hiddenVisibility = if (mask and 4 != 0) View.GONE else hiddenVisibility,
            force = if (mask and 8 != 0) false else force,
            duration = if (mask and 16 != 0) 200L else duration,
            targetAlpha = if (mask and 32 != 0) 1.0f else targetAlpha,
        )
    }
}
