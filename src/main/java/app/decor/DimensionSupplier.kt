/*
 * Returns a dimension from the overlay view's resources on each invocation, choosing one of four
 * resource ids by kind.
 */
package app.decor

class DimensionSupplier(
    private val view: net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView, private val kind: Int
) : () -> Float {

    override fun invoke() = readDimension()

    fun readDimension() = when (kind) {
        0 -> view.resources.getDimension(2131166041)
        1 -> view.resources.getDimension(2131166114)
        2 -> view.resources.getDimension(2131166083)
        else -> view.resources.getDimension(2131166117)
    }
}
