package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import net.rensatix.platform.R

/** Host of [FenceInfoPageOneFragment] (the GPS onboarding activity). */
interface FenceInfoPageOneListener

/** Host of [FenceInfoPageTwoFragment]. */
interface FenceInfoPageTwoListener

/** Host of [FenceInfoPageThreeFragment]. */
interface FenceInfoPageThreeListener

/**
 * The fence info pages: a swipe on a page moves the flow (SwipeTouchListener.dispatchSwipe
 * positions 0 the first page, 2 the second, 1 the third: left opens the next page, the third
 * opens the boundary drawing; right on the second or third leaves onboarding).
 */
private fun BaseFragment.fenceInfoPage(inflater: LayoutInflater, container: ViewGroup?, position: Int): View {
    val view = inflater.inflate(R.layout.frag_gpsb_fence_info_page, container, false)
    view.setOnTouchListener(OnboardingSwipeListener(position, this, inflater.context))
    return view
}

class FenceInfoPageOneFragment : BaseFragment() {
    lateinit var listener: FenceInfoPageOneListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host activity; the cast throws if neither is a host.
        listener = (parentFragment as? FenceInfoPageOneListener) ?: context as FenceInfoPageOneListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        fenceInfoPage(inflater, container, 0)

    companion object
}

class FenceInfoPageTwoFragment : BaseFragment() {
    lateinit var listener: FenceInfoPageTwoListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? FenceInfoPageTwoListener) ?: context as FenceInfoPageTwoListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        fenceInfoPage(inflater, container, 2)

    companion object
}

class FenceInfoPageThreeFragment : BaseFragment() {
    lateinit var listener: FenceInfoPageThreeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? FenceInfoPageThreeListener) ?: context as FenceInfoPageThreeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        fenceInfoPage(inflater, container, 1)

    companion object
}
