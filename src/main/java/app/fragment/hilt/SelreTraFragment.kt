/*
 * Drives the feeder dashboard tab. onViewCreated hides the host toolbar, shows a progress dialog,
 * and subscribes observers tied to the view lifecycle to the Drs status, schedule, feed status and
 * product pets. It then builds a horizontal serving-size pager whose side padding lets
 * neighbouring pages peek in. selectedAmount holds the chosen serving index, and updateAmountLabel
 * compares it with indexOfThing(thingName). The product, next meal and lazily computed thingName
 * are fields shared with the observer, click and page-change helpers, and updateNextMealUi renders
 * the next-meal footer from them.
 */
package app.fragment.hilt

import app.base2.BaseFragment
import feeder.HiltSelreTraFragment as HiltBaseFragmentX
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.util.TimeZone

import kotlin.math.roundToInt

import app.schedule.ui.CheckableAccessibilityDelegate
import app.pets.list.BreedAndPetAdapter
import app.dispatch3.TaskDispatcher as ActivityResultCallbacks
import app.fragment.hilt.defaultFeedAmount as indexOfThing
import app.accessibility.AccessibilityAction
import pager.AmountPageChangeCallback
import app.binding.DispatchLambda as ThingNameProvider
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.formatTimeOfDay
import app.util3.observeLiveData
import app.util3.parseDateOrNow
import app.ui.common.ViewBindingProperty

import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.databinding.FragTabFeederBinding
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard

class SelreTraFragment : HiltBaseFragmentX() {

    companion object FragmentCompanion {
        @JvmStatic
        fun updateNextMealUi(f: SelreTraFragment) {
            f.run {
                val selreTraProduct = selreTraProduct
                // The isInitialized check keeps the lateinit next meal from throwing when it is
                // read before any schedule has been assigned. A missing or paused product also
                // hides the footer.
                if (selreTraProduct == null || !this::mSelreTraNextMeal.isInitialized || selreTraProduct.paused) {
                    binding.tlBottomContainer.fadeOutGone()
                    // The hidden footer is removed from accessibility so screen readers skip it.
                    binding.tlBottomContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    // The meal time is read with the HH:mm pattern in the device's default time
                    // zone.
                    val date = mSelreTraNextMeal.time.parseDateOrNow("HH:mm", TimeZone.getDefault())
                    // Amount is 1-based: amount 1 picks the first serving-size string. It must
                    // therefore lie between 1 and the array length, or the array lookup throws.
                    binding.tvNextMeal.text = getString(
                        R.string.main_feed_next_desc2,
                        date.formatTimeOfDay(),
                        resources.getStringArray(R.array.smart_feed_serving_sizes_next_meal)[mSelreTraNextMeal.amount - 1]
                    )

                    binding.tlBottomContainer.fadeIn()
                    ViewCompat.setAccessibilityDelegate(binding.tlBottomContainer, AccessibilityAction(9, this))

                    // The spoken description joins the schedule label and the next-meal text, in
                    // the form "label, text.".
                    val content = getString(R.string.desc_feed_schedule) + ", " +
                            binding.tvNextMeal.text + "."
                    ViewCompat.setAccessibilityDelegate(
                        binding.tlBottomContainer,
                        CheckableAccessibilityDelegate(
                            getString(R.string.button),
                            null
                        )
                    )
                    // Focusable and important for accessibility, so a screen reader reads the
                    // container as one unit using the description below.
                    binding.tlBottomContainer.isFocusable = true
                    binding.tlBottomContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    binding.tlBottomContainer.contentDescription = content
                }
            }
        }
    }

    /**
     * Built through ViewBindingProperty with BindingFactory(1). onCreateView returns its root, so
     * this binding's layout is the fragment's view.
     */
    val binding: FragTabFeederBinding by ViewBindingProperty(this, BindingFactory(1))
    var pendingAmount = 0
    var selreTraProduct: PsSelreTraProduct? = null
    lateinit var mSelreTraNextMeal: PsSelreTraSchedule
    var selectedAmount = 0
    var isFirstLoad = false
    /**
     * Holds the schedule LiveData last observed, so that observeSchedule can detach its observers
     * before attaching a new one.
     */
    var scheduleObserver: LiveData<*>? = null
    val selreTraViewModel: PsSelreTraViewModel by viewModels()
    val viewModel: PsPetViewModel by viewModels()
    var pet: PsModelPet = PsModelPet()
    /** The time zone for the feeder providing the data. */
    var feederTimeZone: TimeZone = TimeZone.getDefault()
    /**
     * Computed once on first access and then reused for every view-model call, log event and pager
     * index in this fragment.
     */
    val thingName: String by lazy { ThingNameProvider(26, this).invoke() as String }

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is created. Every result goes to ActivityResultCallbacks built with code
     * 6.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultCallbacks(6, this).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first, with the product identifier and thingName.
        logEvent("smf_dashboard", bundleOf(
            "ps_product_type" to PsProductType.SELRETRA.productIdentifier
            , "ps_thing_name" to thingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActSmfDashboard).run {
            // hide header from Act host
            getBinding().toolbar.fadeOutGone()
            showProgressDialog(false)
        }
        // Each observer is bound to viewLifecycleOwner, so it stops receiving updates when the
        // view is destroyed, even while the fragment lives on.
        observeLiveData(viewLifecycleOwner, selreTraViewModel.observeDrsStatus(thingName), false, SelreTraFragmentObserver(this, 3))
        observeSchedule()
        observeLiveData(
            viewLifecycleOwner,
            selreTraViewModel.feedStatus,
            false,
            SelreTraFragmentObserver(this, 4)
        )
        val servingSizes = arrayListOf(*context?.resources!!.getStringArray(R.array.smart_feed_serving_sizes_next_meal))
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = BreedAndPetAdapter(requireContext(), servingSizes, 1)

        // Jumps straight to the thing's current amount without a scroll animation.
        binding.pager.setCurrentItem(
            indexOfThing(thingName),
            false
        )
        // Starts equal to indexOfThing(thingName), so updateAmountLabel shows the "today" label
        // until the pager moves.
        selectedAmount = indexOfThing(thingName)
        // Keeps one page on each side laid out, so the neighbours showing in the padding are
        // already bound.
        binding.pager.offscreenPageLimit = 1
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; the padding
        // is applied to that view.
        val recyclerView: RecyclerView = binding.pager.getChildAt(0) as RecyclerView
        val nextItemVisibleOffset = 0.3

        // window metrics to get screen size
        val displayMetrics = DisplayMetrics()
        // From API 30 the width comes from the window bounds. Older versions read the default
        // display's metrics instead.
        val width = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val displayBounds = windowMetrics.bounds
            // size of insets
            val internalBounds = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars())
            // in landscape on smaller screens, leave out the system bar insets
            if (requireActivity().resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && requireActivity().resources
                        .configuration.smallestScreenWidthDp < 600)
                // Only in landscape with a smallest width under 600dp are the left and right
                // system-bar insets subtracted. For example, a 2400px window with a 120px right
                // inset gives 2280.
                displayBounds.width() - (internalBounds.right + internalBounds.left)
            else
                displayBounds.width()
        } else {
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // 30% of the width on each side. For example, 1080px gives a padding of 324px, leaving a
        // 432px-wide centre page.
        val offset = ((width).toDouble() * nextItemVisibleOffset).roundToInt()
        recyclerView.setPadding(offset,0,offset,0)
        // Without this, pages would be clipped at the padding edge and the neighbouring pages
        // would not show.
        recyclerView.clipToPadding = false

        // Page changes are handed to AmountPageChangeCallback, which receives this fragment.
        binding.pager.registerOnPageChangeCallback(AmountPageChangeCallback(this))
        observeLiveData(
            viewLifecycleOwner,
            viewModel.productPetsLiveData(),
            false,
            SelreTraFragmentObserver(this, 1)
        )
        // The pets observer is attached first, and then the refresh is requested for this thing.
        viewModel.refreshPet(thingName)

        // Each button gets a FeederClickListener that shares this fragment and is told apart only
        // by its integer code.
        binding.btnFeedNowAction.setOnClickListener(FeederClickListener(this, 0))

        binding.btnFeedSchedule.setOnClickListener(FeederClickListener(this, 1))

        binding.btnFeederControls.setOnClickListener(FeederClickListener(this, 2))

        binding.btnFoodTracker.setOnClickListener(FeederClickListener(this, 3))

        binding.feedMinus.setOnClickListener(FeederClickListener(this, 4))

        binding.tvAmountPlate.setOnClickListener(FeederClickListener(this, 5))
    }

    fun updateAmountLabel() {
        // Highlight the label when the selected amount differs from the current one
        if(selectedAmount != indexOfThing(thingName)) {

            binding.tvAmountPlate.text = resources.getString(R.string.amount_tomorrow)
            binding.tvAmountPlate.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.bright_orange,
                    null
                )
            )
        }else{
            binding.tvAmountPlate.text = resources.getString(R.string.amount_today)
            binding.tvAmountPlate.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.brownish_grey,
                    null
                )
            )
        }
    }

    /**
     * The amount is passed through unchanged, together with thingName and the slow-feed flag.
     */
    fun sendFeedAmount(amount: Int) {
        // With no product loaded yet, slow feed defaults to false.
        val isSlowFeed: Boolean = selreTraProduct?.slowFeed ?: false
        selreTraViewModel.sendFeedAmount(thingName, amount, isSlowFeed)
    }

    /**
     * Show the feed now and schedule buttons.
     */
    fun showFeedControls() {
        (activity as ActSmfDashboard).getBinding().bottomNavigation.fadeIn()
        binding.btnFeedNow.fadeIn()
        // Both buttons are set fully opaque whatever alpha they were left at.
        binding.btnFeedNow.alpha = 1f
        binding.btnFeedSchedule.alpha = 1f
        binding.ivFeedIconOpacity.fadeOutGone()
        binding.llFeedAmountPicker.fadeOutGone()
    }

    fun observeSchedule() {
        // Clears every observer registered under the view lifecycle on the previously observed
        // schedule LiveData, so repeated calls do not stack observers. On the first call nothing
        // is removed.
        scheduleObserver?.removeObservers(viewLifecycleOwner)
        val scheduleLiveData = selreTraViewModel.getScheduleLiveData(thingName)
        observeLiveData(
            viewLifecycleOwner,
            scheduleLiveData,
            false,
            SelreTraFragmentObserver(this, 2)
        )
        // Remembered so that the next call can detach from this LiveData.
        scheduleObserver = scheduleLiveData
    }
}
