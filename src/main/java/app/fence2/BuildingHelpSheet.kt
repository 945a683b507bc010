/*
 * Shows a full-screen help bottom sheet whose texts come from HTML string resources. The help type
 * and two maps of collapsible sections come from lazily evaluated SheetValueProvider values with
 * selectors 1 to 3. onViewCreated fills the texts, fades in the section group that matches the
 * type's ordinal, hides the other group, and then wires the close button and each section's
 * clicks. collapseSection is the shared helper that shrinks an open section and turns its arrow
 * back.
 */
package app.fence2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.schedule.ui.HeightAnimatorListener as LayoutSizeUpdater
import app.listeners.AnimatorEndListener
import app.ui.common.ViewBindingProperty
import extensions.applyDialogBackground
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.htmlToSpanned
import app.util3.isVisibleView
import app.util3.throttleClicks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteBuildingHelpSheetBinding

class BuildingHelpSheet : BottomSheetDialogFragment() {

    /**
     * Read on first access in onViewCreated and cast to BuildingHelpType there, so a value of any
     * other type throws at that point.
     */
    private val fenceTypeLazy = lazy(SheetValueProvider(this, 1))

    /**
     * Cast through sections() to a map keyed by (content layout, companion view) pairs; this group
     * is shown when the type's ordinal is 0.
     */
    val sectionsForTypeOne = lazy(SheetValueProvider(this, 2))

    /**
     * Same shape as sectionsForTypeOne; this group is shown when the ordinal is 1.
     */
    val sectionsForTypeTwo = lazy(SheetValueProvider(this, 3))

    val binding: FragLteBuildingHelpSheetBinding by ViewBindingProperty(this, FragLteBuildingHelpSheetBinding::inflate)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                BottomSheetShowListener(0)
            )
            // The cast holds because BottomSheetDialogFragment builds its dialog as a
            // BottomSheetDialog.
            this@BuildingHelpSheet.applyDialogBackground(this as BottomSheetDialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; it stretches the sheet's
        // window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        val titleHtml = getString(R.string.help_title)
        binding.locationTitle.text = titleHtml.htmlToSpanned()

        val body = getString(R.string.help_body)
        val bodyHtml = body.htmlToSpanned()
        binding.locationBody.text = bodyHtml

        val footerBody = getString(R.string.help_footer)
        val footerHtml = footerBody.htmlToSpanned()
        binding.locationFooter.text = footerHtml

        // The help type is read three times from the same lazy value, so every read yields the
        // same instance.
        val lStr = (fenceTypeLazy.value as BuildingHelpType).titleRes
        binding.tvListenText.text = getString(lStr)

        val bStr = (fenceTypeLazy.value as BuildingHelpType).descriptionRes
        binding.descriptionTextView.text = getString(bStr)

        val ENUM = fenceTypeLazy.value as BuildingHelpType

        // Each map key pairs a section's content layout with its companion view.
        when (ENUM.ordinal) {
            // Ordinal 0 fades in every key pair of sectionsForTypeOne and hides every pair of
            // sectionsForTypeTwo; ordinal 1 does the reverse, and any other ordinal leaves
            // visibility as laid out.
            0 -> {
                for ((layout, v) in sections(sectionsForTypeOne).keys) {
                    layout.fadeIn()
                    v.fadeIn()
                }
                for ((layout, v) in sections(sectionsForTypeTwo).keys) {
                    layout.fadeOutGone()
                    v.fadeOutGone()
                }
            }
            1 -> {
                for ((layout, v) in sections(sectionsForTypeTwo).keys) {
                    layout.fadeIn()
                    v.fadeIn()
                }
                for ((layout, v) in sections(sectionsForTypeOne).keys) {
                    layout.fadeOutGone()
                    v.fadeOutGone()
                }
            }
            else -> {}
        }

        // Close clicks go through throttleClicks to the selector-0 provider.
        binding.ivClose.throttleClicks(SheetValueProvider(this, 0))

        // Both groups get click binding whichever group is visible, each with its own binder
        // selector.
        sections(sectionsForTypeOne).forEach(SectionClickBinder(this, 0))
        sections(sectionsForTypeTwo).forEach(SectionClickBinder(this, 1))
    }

    /**
     * The cast is unchecked, so a map with other key or value types fails later, where its entries
     * are destructured or used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sections(lazyValue: Lazy<Any?>): Map<Pair<LinearLayout, View>, View> =
        lazyValue.value as Map<Pair<LinearLayout, View>, View>

    companion object {

        /** A sheet showing the help of [contentType]. */
        @JvmStatic
        fun newInstance(contentType: BuildingHelpType): BuildingHelpSheet =
            BuildingHelpSheet().apply { arguments = android.os.Bundle().apply { putSerializable("CONTENT_TYPE_KEY", contentType) } }

        /** Collapses a visible section to zero height while fading it out, and resets the arrow rotation. */
        @JvmStatic
        fun collapseSection(layout: LinearLayout, arrow: ImageView) {
            // Only a visible section is animated, but the arrow is reset to 0 degrees in every
            // case.
            if (layout.isVisibleView()) {
                // Animates from the current measured height down to 0, handing each value to
                // LayoutSizeUpdater while the alpha animator fades the layout out.
                val heightAnimator = ValueAnimator.ofInt(layout.measuredHeight, 0)
                heightAnimator.addUpdateListener(LayoutSizeUpdater(layout, 1))
                val alphaAnimator = ObjectAnimator.ofFloat(layout, View.ALPHA, 1.0f, 0.0f)
                val set = AnimatorSet()
                set.playTogether(heightAnimator, alphaAnimator)
                // 200 ms matches the arrow rotation below, so both finish together.
                set.duration = 200L
                set.addListener(AnimatorEndListener(13, layout))
                set.start()
            }
            arrow.animate().rotation(0.0f).setDuration(200L).start()
        }
    }
}
