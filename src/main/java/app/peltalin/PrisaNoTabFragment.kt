/*
 * Drives one door's dashboard tab: the door's access state, an expandable door-state card, a
 * bottom sheet and a row of pet avatars. Product loads and LiveData observers registered in
 * observeProduct feed refreshProduct, applyAccessState and updateDoorStateButton, which all redraw
 * the same door-state button and label, so the order they run in decides what stays on screen. The
 * avatar row reads allPets, pets and petActivities by reference, so these lists are changed in
 * place and never reassigned. The door-state card's expanded flag and collapsed size live in a
 * DoorStateExpander that exists from the first resume after the view is created until
 * onDestroyView.
 */
package app.peltalin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.FragCsdDashboardTabPrisaNoBinding
import app.ui.common.viewBinding
import extensions.animateVisibility
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData
import app.util3.throttleClicks
import app.util3.dpToPx
import app.logging.Forest
import app.activity.feed.PetAvatarAdapter
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import androidx.lifecycle.LiveData
import java.util.Date
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class PrisaNoTabFragment : HiltDoorFragmentFinal() {

    val binding by viewBinding(FragCsdDashboardTabPrisaNoBinding::inflate)
    private var callbacks: CsdDashboardCallbacks? = null

    /**
     * Set by updateLockState. While true, updateDoorStateButton leaves the button's image and
     * label alone, and with no activities it skips the full-access fallback.
     */
    var isLocked = false
    private var doorStateExpander: DoorStateExpander? = null
    /**
     * Assigned in onViewCreated and nulled in onDestroyView. The back callback and hideBottomSheet
     * read it and handle null.
     */
    var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * The last access value from the door-state observer. The activity observer applies it again
     * so that a known access look replaces the "open" look that updateDoorStateButton sets.
     */
    private var lastAccess: PsCSDAccess? = null

    /**
     * Written only by the dashboardState observer. The value is cast to Boolean there, so an
     * emission of another type throws.
     */
    var pendingUpdate = false

    /** Set by the reset dialog's OK (DialogActionListener 1) just before it calls [retryUpdate]. */
    @JvmField var retryRequested = false

    /** The reset dialog's OK: the door is fetched again from the API, which redraws this tab. */
    fun retryUpdate() {
        // Without the flag the call does nothing. It is cleared before the refresh, so a second
        // call does nothing until the dialog sets it again.
        if (!retryRequested) return
        retryRequested = false
        viewModel.refreshProduct()
    }
    /** The door's activities of the last 24 hours, as last loaded (empty until they load). */
    var recentActivities: List<PsCSDDoorActivity> = emptyList()
    /** The door's schedule events, as last loaded (DoorStatusObserver 1; empty until they load). */
    var products: MutableList<net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent> = ArrayList()

    /**
     * The avatar row's lists (PetAvatarAdapter: each pet with its latest door activity). They are
     * val and only ever mutated in place with clear and addAll.
     */
    private val allPets = ArrayList<PsModelPet>()
    /**
     * What the adapter shows: a copy of allPets while the door is online, and empty while it is
     * offline.
     */
    private val pets = ArrayList<PsModelPet>()
    /**
     * The adapter's activity list. It is replaced in place by the activity observer so the
     * adapter's reference stays valid.
     */
    private val petActivities = ArrayList<PsCSDDoorActivity>()
    /** The avatar row's pets as profiles (DoorStatusObserver 2 reloads it): clear/addAll keep `pets` in step. */
    val adapterItems = PetProfileList(allPets, pets)
    /**
     * Runs on the main thread. onPause removes everything posted here, including the delayed
     * toggle from scheduleDelayedAction.
     */
    private val handler = Handler(Looper.getMainLooper())



    // UI State
    override fun shouldShowToolbar(): Boolean = false
    override fun getTitle(context: Context): String = ""
    override fun getSubtitle(context: Context): String = ""



    override fun onProductLoaded(product: PsCSDProduct) {
        bindProduct(product)
        refreshProduct(product, updateCalendar = true)
    }

    /**
     * Both containers follow the same online flag, which is read once. The product is bound next,
     * and a missing timezone is reported to Crashlytics as a non-fatal exception each time a
     * product arrives without one.
     */
    fun refreshProduct(product: PsCSDProduct, updateCalendar: Boolean) {
        val visible = viewModel.isDoorOnline()
        binding.mainWidgetsContainer.animateVisibility(visible, false)
        binding.bsContainer.animateVisibility(visible, false)
        bindProduct(product)

        if (product.preferences?.tz == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Timezone not available"))
        }
        viewModel.updateThingName(thingName)

        // Only onProductLoaded passes true. The observers pass false, so their emissions never
        // fetch the activities again.
        if (updateCalendar) PsCSDProductViewModel.refreshDoorActivities(viewModel, thingName)

        // Passing allPets itself only re-filters by online state. For example, going offline
        // empties pets but keeps allPets, so the avatars return on the next refresh while online.
        updatePets(allPets)
    }

    /**
     * Shows list in the avatar row while the door is online; offline the row is emptied. list may
     * be allPets itself, so it is copied only when it differs.
     */
    fun updatePets(list: List<PsModelPet>) {
        // Identity check. If list were allPets, clear() would empty it before addAll copied from
        // it, leaving the row empty.
        if (list !== allPets) {
            allPets.clear()
            allPets.addAll(list)
        }
        pets.clear()
        if (viewModel.isDoorOnline()) {
            pets.addAll(allPets)
        }
        // The adapter is null until onViewCreated sets it, and ?. then skips the refresh.
        binding.rvPairedPets.adapter?.notifyDataSetChanged()
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so it stops when the view is destroyed
     * and is registered again with the next view.
     */
    override fun observeProduct() {
        super.observeProduct()
        viewLifecycleOwner.observeLiveData(viewModel.observeDoorState(thingName), false) {
            // Only the button that equals the emitted value is selected. A value outside the four
            // clears all four buttons, and applyAccessState's else branch then leaves the image as
            // it was.
            binding.layoutAccessButtons.btnFullAccess.isSelected = it == PsCSDAccess.FULL_ACCESS
            binding.layoutAccessButtons.btnInOnly.isSelected = it == PsCSDAccess.IN_ONLY
            binding.layoutAccessButtons.btnOutOnly.isSelected = it == PsCSDAccess.OUT_ONLY
            binding.layoutAccessButtons.btnNoAccess.isSelected = it == PsCSDAccess.NO_ACCESS
            lastAccess = it
            // Runs before applyAccessState, so for the four known access values the image and text
            // set by updateDoorStateButton are overwritten. recentActivities holds the last list
            // from the activity observer below and is empty until that observer first emits.
            updateDoorStateButton(recentActivities)
            applyAccessState(it)
        }

        viewLifecycleOwner.observeLiveData(viewModel.getProduct(thingName), false) {
            // The cast throws if the LiveData emits anything but a PsCSDProduct.
            refreshProduct(it as PsCSDProduct, false)
        }
        // The door's activities of the last 24 hours (fetchActivities keeps the recent ones): they
        // set the door-state button and the avatars' latest in/out.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.observeLiveData(viewModel.fetchActivities(Date()) as LiveData<List<PsCSDDoorActivity>>, false) { items ->
            recentActivities = items
            petActivities.clear()
            petActivities.addAll(items)
            binding.rvPairedPets.adapter?.notifyDataSetChanged()
            updateDoorStateButton(items)
            // Runs after updateDoorStateButton, so once a door state is known its image and label
            // win. Before the first door-state emission lastAccess is null and the activity-based
            // look stays.
            lastAccess?.let { applyAccessState(it) }
        }
        // Any error emission closes the door-state card. If the card is not expanded,
        // collapseDoorStates changes nothing.
        viewLifecycleOwner.observeLiveData(viewModel.getError(), false) { collapseDoorStates() }
        viewLifecycleOwner.observeLiveData(viewModel.dashboardState, false) { pendingUpdate = it as Boolean }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. If it does not implement CsdDashboardCallbacks, the
        // hosting context is cast, which throws ClassCastException when it does not implement it
        // either.
        callbacks = parentFragment as? CsdDashboardCallbacks ?: context as CsdDashboardCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this fragment is started, the callback takes every back press, including those
        // sent by the header back buttons. An open bottom sheet is collapsed; otherwise, or when
        // the pairing banner is visible, the press is passed on.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Copied to a local so the null check can smart-cast a mutable property.
            val sheet = bottomSheet
            if (!binding.layoutPairingBanner.root.isVisible && sheet != null &&
                sheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                hideBottomSheet()
            } else {
                // Disabled for the re-dispatch so the dispatcher passes the press on instead of
                // calling this callback again. It is re-enabled at once so the next press comes
                // here first.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        // The account's pets for the avatar row, as stored and then as the server returns them.
        @Suppress("UNCHECKED_CAST")
        observeLiveData(viewModel.dataRepo.loadPets(false) as LiveData<List<PsModelPet>>, false) { data ->
            updatePets(data)
        }
    }

    /**
     * The root comes from the viewBinding delegate, so the inflater and container arguments are
     * not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Built on the first resume after the view is created and dropped in onDestroyView. While
        // it is null, toggleDoorStates and collapseDoorStates return at once.
        if (doorStateExpander == null) doorStateExpander = DoorStateExpander(
            requireContext(),
            binding.cvDoorState,
            binding.flDoorStatesRootView,
            binding.doorStatesContainer,
        )
        // Sent under "csd_dashboard_tab_door" on every resume, with the product type's identifier
        // and this door's thing name.
        val params = bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
            "ps_thing_name" to thingName,
        )
        logEvent("csd_dashboard_tab_door", params)
        Forest.debug("FragCSDDTabPrisaNo resumed.")
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The references are dropped and the sheet's child views removed before super.onDestroyView,
     * while binding still reaches this view.
     */
    override fun onDestroyView() {
        bottomSheet = null
        doorStateExpander = null
        binding.bsContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvPairedPets.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter keeps references to pets and petActivities, which is why updatePets and the
        // activity observer mutate those lists rather than assigning new ones.
        binding.rvPairedPets.adapter = PetAvatarAdapter(requireContext(), pets, petActivities)
            .apply { setHasStableIds(true) }
        // No item animations run when updatePets or the activities replace the whole data set.
        binding.rvPairedPets.itemAnimator = null
        // A peek height of 0 means a collapsed sheet shows nothing.
        bottomSheet = BottomSheetBehavior.from(binding.bsContainer).apply {
            peekHeight = 0
        }

        binding.layoutHeader.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.layoutOfflineHeader.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Throttled taps on either dim background, or on the states root, close whatever they
        // cover.
        binding.comingSchedulesDimBg.throttleClicks(action = { hideBottomSheet() })
        binding.flDoorStatesRootView.throttleClicks(action = { collapseDoorStates() })
        binding.doorStatesDimBg.throttleClicks(action = { collapseDoorStates() })

    }

    /**
     * These overrides hand the caller the header, offline container and label views of this tab's
     * layout.
     */
    override fun getBatteryIcon(): ImageView = binding.layoutHeader.ivBatteryLevel

    override fun getStatusContainer(): ConstraintLayout = binding.clOfflineContainer

    override fun getStatusLabel(): TextView = binding.layoutHeader.tvModeStatus

    override fun getTitleLabel(): TextView = binding.layoutOfflineHeader.tvProductOfflineTitle

    override fun getNameLabel(): TextView = binding.layoutHeader.tvProductTitle

    /**
     * Only the lock icon is redrawn now. The new flag affects the door-state button at the next
     * updateDoorStateButton call.
     */
    override fun updateLockState(locked: Boolean) {
        isLocked = locked
        setLockIcon(binding.btnDoorState)
    }


    /**
     * Used twice per branch of applyAccessState: once inside the "set to" content description and
     * once as the visible label.
     */
    fun describeAccess(doorState: PsCSDAccess) =
        doorState.Entry(requireContext()).toString()

    /**
     * Each of the four known values sets the button's selector image, a "set to" content
     * description, the label, the matching access button (by doorState.value as a string) and the
     * lock icon. Any other value falls into else and leaves the view untouched.
     */
    fun applyAccessState(doorState: PsCSDAccess) {

        when(doorState) {
            PsCSDAccess.NO_ACCESS -> {
                binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_none_selector)
                binding.btnDoorState.contentDescription = getString(R.string.connected_door_set_to, describeAccess(doorState))
                binding.tvDoorState.text = describeAccess(doorState)
                selectAccessButton(doorState.value.toString())
                setLockIcon(binding.btnDoorState)
            }
            PsCSDAccess.IN_ONLY -> {
                binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_in_selector)
                binding.btnDoorState.contentDescription = getString(R.string.connected_door_set_to, describeAccess(doorState))
                binding.tvDoorState.text = describeAccess(doorState)
                selectAccessButton(doorState.value.toString())
                setLockIcon(binding.btnDoorState)
            }
            PsCSDAccess.OUT_ONLY -> {
                binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_out_selector)
                binding.btnDoorState.contentDescription = getString(R.string.connected_door_set_to, describeAccess(doorState))
                binding.tvDoorState.text = describeAccess(doorState)
                selectAccessButton(doorState.value.toString())
                setLockIcon(binding.btnDoorState)
            }
            PsCSDAccess.FULL_ACCESS -> {
                binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_both_selector)
                binding.btnDoorState.contentDescription = getString(R.string.connected_door_set_to, describeAccess(doorState))
                binding.tvDoorState.text = describeAccess(doorState)
                selectAccessButton(doorState.value.toString())
                setLockIcon(binding.btnDoorState)
            }

            else -> {}
        }
    }

    /**
     * When collapsed, this expands the card: the collapsed width and gravity are saved in b and c
     * before they are overwritten, the card is centred at full width with a 65dp corner radius,
     * and every states child after index 0 is shown. The rest of the dashboard is then dimmed to
     * 0.4 alpha and disabled. When already expanded, it collapses instead.
     */
    fun toggleDoorStates() {
        val expander = doorStateExpander ?: return

        val isExpanding = !expander.a
        if (isExpanding) {
            binding.btnDoorState.fadeOutGone()
            // The cast to FrameLayout.LayoutParams throws if the card's parent is not a
            // FrameLayout.
            val card = expander.e as CardView
            val params = card.layoutParams as FrameLayout.LayoutParams
            // remember the collapsed size so it can be restored
            expander.b = params.width
            expander.c = params.gravity
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            card.layoutParams = params
            card.radius = dpToPx(65f, expander.d as Context).toFloat()

            (expander.g as ViewGroup).forEachIndexed { i: Int, child: View ->
                if (i > 0) child.visibility = View.VISIBLE
            }

            // Set only after the layout change, so a throw above leaves the card counted as
            // collapsed.
            expander.a = true

            binding.dashboardContent.alpha = 0.4f
            binding.rvPairedPets.isEnabled = false
            binding.layoutHeader.modeStatusContainer.isEnabled = false
            binding.dashboardContent.isEnabled = false
            binding.layoutPairedPets.root.isEnabled = false
            binding.doorStatesDimBg.animateVisibility(true, targetAlpha = 0.7f)
        } else {
            collapseDoorStates()
        }
    }

    /**
     * Does nothing unless the card is expanded, so taps and error emissions while collapsed change
     * nothing.
     */
    fun collapseDoorStates() {
        val expander = doorStateExpander ?: return

        if (expander.a){
            binding.btnDoorState.fadeIn()

            (expander.g as ViewGroup).forEachIndexed { i, child ->
                if (i > 0) child.visibility = View.GONE
            }
            val card = expander.e as CardView
            val params = card.layoutParams as FrameLayout.LayoutParams
            // Restores the width and gravity saved by toggleDoorStates and sets the collapsed
            // 100dp radius.
            params.gravity = expander.c
            params.width = expander.b
            card.layoutParams = params
            card.radius = dpToPx(100f, expander.d as Context).toFloat()
            expander.a = false


            binding.dashboardContent.alpha = 1.0F
            binding.rvPairedPets.isEnabled = true

            binding.layoutHeader.modeStatusContainer.isEnabled = true
            binding.dashboardContent.isEnabled = true
            binding.layoutPairedPets.root.isEnabled = true
            binding.doorStatesDimBg.animateVisibility(false, targetAlpha = 0.7f)
        }
    }

    /**
     * products holds door activities. With activities and unlocked, the button shows "open". With
     * activities and locked, the image and label stay as they are. With none and unlocked, the
     * full-access look is applied. Each case sets the tap to toggle the card and redraws the lock
     * icon. For example, an empty list while unlocked draws full access, which applyAccessState
     * then overwrites when a door state is known.
     */
    fun updateDoorStateButton(products: List<PsCSDDoorActivity>) {
        if (products.isNotEmpty()) {
            if (!isLocked){
                binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_on_selector)
                val state = getString(R.string.connected_door_open)
                binding.btnDoorState.contentDescription = getString(R.string.connected_door_set_to, state)
                binding.tvDoorState.text = state
                binding.btnDoorState.setOnClickListener { toggleDoorStates() }
            }
            else
            {
                binding.btnDoorState.setOnClickListener { toggleDoorStates() }
            }
            setLockIcon(binding.btnDoorState)
        } else {
            if (!isLocked){
                applyAccessState(PsCSDAccess.FULL_ACCESS)
            }
            binding.btnDoorState.setOnClickListener { toggleDoorStates() }
            setLockIcon(binding.btnDoorState)
        }
    }

    private fun scheduleDelayedAction() {
        // Toggles the card after 150 ms. onPause cancels it if it has not run yet.
        handler.postDelayed({
            toggleDoorStates()
        }, 150)

    }

    fun hideBottomSheet() {
        // If bottomSheet is null (it is nulled in onDestroyView and only assigned in onViewCreated), null
        // differs from STATE_COLLAPSED. The restore below then still runs, and the state
        // assignment is skipped.
        if (bottomSheet?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            // restore the dashboard activity's header colour and navigation bar
            val dashboard = requireActivity() as ActCSDDashboard
            dashboard.binding.root.setBackgroundColor(
                ContextCompat.getColor(dashboard, R.color.light_teal)
            )
            dashboard.binding.navigationBar.fadeIn()

            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.comingSchedulesDimBg.animateVisibility(false, targetAlpha = 0.7f)
        }
    }

    /**
     * Switches the paired-pets panel to the locked "pairing off" state: the pairing banner and
     * sheet are hidden, the avatar views are removed and hidden, the status texts and icon are
     * set, and the access buttons are wired.
     */
    fun showPairedPetsState() {
        binding.layoutPairingBanner.root.fadeOutGone()
        hideBottomSheet()
        clearPairedPetAvatars()
        binding.layoutPairedPets.pairedPetsAvatarsContainer.fadeOutGone()
        binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.ps_ic_door_lock)
        binding.layoutPairedPets.tvStatusDescription.text = getString(R.string.pairing_state_off_door_description)
        binding.layoutPairedPets.tvStatusTitle.text = getString(R.string.pairing_state_off_action)
        setLockIcon(binding.layoutPairedPets.ivDoorStatus)
        // Replaces the listener that setupDoorStateCard set, so the next tap on the panel starts
        // pet pairing instead of showing this state again.
        binding.layoutPairedPets.root.throttleClicks(action = { callbacks?.onStartPetPairing() })
        setupAccessButtons()
    }

    /**
     * Each button updates the screen before the override is sent. selectAccessButton runs first
     * because it sets the content description that the label then copies. For example, tapping In
     * only selects the button whose tag equals "I" and shows its new description as the door-state
     * label.
     */
    fun setupAccessButtons() {
        binding.layoutAccessButtons.btnFullAccess.setOnClickListener {
            selectAccessButton("D")
            binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_both_selector)
            binding.tvDoorState.text = binding.layoutAccessButtons.btnFullAccess.contentDescription

            sendAccessOverride(PsCSDAccess.FULL_ACCESS)

        }
        binding.layoutAccessButtons.btnInOnly.setOnClickListener {
            selectAccessButton("I")
            binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_in_selector)
            binding.tvDoorState.text = binding.layoutAccessButtons.btnInOnly.contentDescription

            sendAccessOverride(PsCSDAccess.IN_ONLY)

        }
        binding.layoutAccessButtons.btnOutOnly.setOnClickListener {
            selectAccessButton("O")
            binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_out_selector)
            binding.tvDoorState.text = binding.layoutAccessButtons.btnOutOnly.contentDescription

            sendAccessOverride(PsCSDAccess.OUT_ONLY)

        }
        binding.layoutAccessButtons.btnNoAccess.setOnClickListener {
            selectAccessButton("N")
            binding.btnDoorState.setImageResource(R.drawable.ps_btn_door_none_selector)
            binding.tvDoorState.text = binding.layoutAccessButtons.btnNoAccess.contentDescription

            sendAccessOverride(PsCSDAccess.NO_ACCESS)

        }
    }

    fun clearPairedPetAvatars() {
        binding.layoutPairedPets.pairedPetsAvatarsContainer.removeAllViews()
    }

    /**
     * The label is compared by equality with each button's tag, and the first match wins. No match
     * changes nothing. The matching branch selects exactly one button and gives it a "button"
     * variant description, while the other three get their plain descriptions.
     */
    private fun selectAccessButton(accessLabel: String) {
        when (accessLabel) {
            binding.layoutAccessButtons.btnFullAccess.tag -> {
                binding.layoutAccessButtons.btnFullAccess.isSelected = true
                binding.layoutAccessButtons.btnInOnly.isSelected = false
                binding.layoutAccessButtons.btnOutOnly.isSelected = false
                binding.layoutAccessButtons.btnNoAccess.isSelected = false
                binding.layoutAccessButtons.btnFullAccess.contentDescription = getString(R.string.connected_door_access_on_button)
                binding.layoutAccessButtons.btnInOnly.contentDescription = getString(R.string.connected_door_access_in_only)
                binding.layoutAccessButtons.btnOutOnly.contentDescription = getString(R.string.connected_door_access_out_only)
                binding.layoutAccessButtons.btnNoAccess.contentDescription = getString(R.string.alert_notifications_off)
            }

            binding.layoutAccessButtons.btnInOnly.tag -> {
                binding.layoutAccessButtons.btnFullAccess.isSelected = false
                binding.layoutAccessButtons.btnInOnly.isSelected = true
                binding.layoutAccessButtons.btnOutOnly.isSelected = false
                binding.layoutAccessButtons.btnNoAccess.isSelected = false
                binding.layoutAccessButtons.btnFullAccess.contentDescription = getString(R.string.connected_door_access_in_button)
                binding.layoutAccessButtons.btnInOnly.contentDescription =
                    getString(R.string.connected_door_access_in_only_button)
                binding.layoutAccessButtons.btnOutOnly.contentDescription = getString(R.string.connected_door_access_out_only)
                binding.layoutAccessButtons.btnNoAccess.contentDescription = getString(R.string.alert_notifications_off)
            }

            binding.layoutAccessButtons.btnOutOnly.tag -> {
                binding.layoutAccessButtons.btnFullAccess.isSelected = false
                binding.layoutAccessButtons.btnInOnly.isSelected = false
                binding.layoutAccessButtons.btnOutOnly.isSelected = true
                binding.layoutAccessButtons.btnNoAccess.isSelected = false
                binding.layoutAccessButtons.btnFullAccess.contentDescription = getString(R.string.connected_door_access_in_button)
                binding.layoutAccessButtons.btnInOnly.contentDescription = getString(R.string.connected_door_access_in_only)
                binding.layoutAccessButtons.btnOutOnly.contentDescription = getString(R.string.connected_door_access_off_button)
                binding.layoutAccessButtons.btnNoAccess.contentDescription = getString(R.string.alert_notifications_off)
            }

            binding.layoutAccessButtons.btnNoAccess.tag -> {
                binding.layoutAccessButtons.btnFullAccess.isSelected = false
                binding.layoutAccessButtons.btnInOnly.isSelected = false
                binding.layoutAccessButtons.btnOutOnly.isSelected = false
                binding.layoutAccessButtons.btnNoAccess.isSelected = true
                binding.layoutAccessButtons.btnFullAccess.contentDescription = getString(R.string.connected_door_access_in_button)
                binding.layoutAccessButtons.btnInOnly.contentDescription = getString(R.string.connected_door_access_in_only)
                binding.layoutAccessButtons.btnOutOnly.contentDescription = getString(R.string.connected_door_access_out_only)
                binding.layoutAccessButtons.btnNoAccess.contentDescription =
                    getString(R.string.alert_notifications_off_button)
            }
        }
    }



    private fun sendAccessOverride(access: PsCSDAccess) {
        // The screen already shows the chosen access. This only forwards the choice with this
        // door's thing name.
        viewModel.manualOverride(thingName, access)
    }

    /**
     * Only the selection is cleared. The content descriptions keep their last values.
     */
    fun clearButtonSelection() {
        binding.layoutAccessButtons.btnFullAccess.setSelected(false)
        binding.layoutAccessButtons.btnInOnly.setSelected(false)
        binding.layoutAccessButtons.btnOutOnly.setSelected(false)
        binding.layoutAccessButtons.btnNoAccess.setSelected(false)
    }

    fun setupDoorStateCard() {
        // Throttled: repeated taps in quick succession open the paired-pets state once.
        binding.layoutPairedPets.root.throttleClicks { showPairedPetsState() }
    }


}

/**
 * The door-state card while it expands: a = expanded, b and c = the card's collapsed width and
 * gravity, d = the context, e = the card, f = the root it sits in, g = the states container.
 */
class DoorStateExpander(
    @JvmField val d: Context,
    @JvmField val e: CardView,
    @JvmField val f: FrameLayout,
    @JvmField val g: ViewGroup,
) {
    /**
     * Read by toggleDoorStates to choose between expanding and collapsing. It starts false, so the
     * first toggle expands.
     */
    @JvmField var a = false
    /**
     * b and c stay 0 until the first expansion saves the collapsed size. collapseDoorStates reads
     * them only while a is true, which is after that save.
     */
    @JvmField var b = 0
    @JvmField var c = 0
}
