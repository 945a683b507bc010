/*
 * A FAQ screen fragment that resolves its host on attach, returns the binding's root as its view,
 * logs the gpsb_ob_placement_faq event on every resume and hands each click to a FaqClickListener
 * tagged with an index. setupFaqViews puts all four FAQ entries back in the same state by
 * resetting their title icons and hiding their descriptions.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base2.BaseFragment
import app.base2.logEventFor
import app.zallelia.onboarding.GpsbPlacementFragment.PlacementFaqHost
import app.zallelia.velnonix.ViewBindingFactory
import app.ui.binding.FragGpsbObPlacementFaqBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeOutGone

class GpsbPlacementFaqFragment : BaseFragment() {

    /**
     * Assigned in onAttach; reading it before then throws.
     */
    lateinit var host: PlacementFaqHost

    val bindingDelegate =
        ViewBindingProperty(
            this,
            ViewBindingFactory(19)
        )

    val binding: FragGpsbObPlacementFaqBinding by bindingDelegate

    companion object {
        fun newInstance(): GpsbPlacementFaqFragment = GpsbPlacementFaqFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing PlacementFaqHost wins; otherwise the context is cast,
        // which throws ClassCastException if it does not implement PlacementFaqHost either.
        val parentHost = parentFragment as? PlacementFaqHost
        host = parentHost ?: context as PlacementFaqHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor("gpsb_ob_placement_faq")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Indices 0 to 4 map to the close button and then the four titles in order, so one
        // listener class can tell the clicks apart.
        binding.btnClose.setOnClickListener(FaqClickListener(this, 0))
        binding.tvFaTitleOne.setOnClickListener(FaqClickListener(this, 1))
        binding.tvFaTitleTwo.setOnClickListener(FaqClickListener(this, 2))
        binding.tvFaTitleThree.setOnClickListener(FaqClickListener(this, 3))
        binding.tvFaTitleFour.setOnClickListener(FaqClickListener(this, 4))
    }

    fun setupFaqViews() {
        fun setDrawable(textView: TextView) {
            // Only the right-side drawable is set; the zeros leave left, top and bottom without a
            // drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131231184, 0
            )
        }
        setDrawable(binding.tvFaTitleOne)
        setDrawable(binding.tvFaTitleTwo)
        setDrawable(binding.tvFaTitleThree)
        setDrawable(binding.tvFaTitleFour)

        binding.tvFaDescriptionOne.fadeOutGone()
        binding.tvFaDescriptionTwo.fadeOutGone()
        binding.tvFaDescriptionThree.fadeOutGone()
        binding.tvFaDescriptionFour.fadeOutGone()
    }
}
