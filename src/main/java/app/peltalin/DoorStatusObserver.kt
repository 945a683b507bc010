/*
 * Turns observer callbacks from the no-tab door fragment into UI updates. The caseId fixed at
 * construction decides how each incoming value is cast and handled. Products and product lists go
 * straight to the owner's refresh methods, while ActivityState values go through handleState,
 * which branches on caseId again. The schedule case picks an enabled event from the product's time
 * zone and fills the door status icon, stacked pet avatars and status text, then refreshes the
 * buttons. The override case sets owner.isLocked and the access buttons, and any other caseId sets
 * up a reset-confirmation dialog builder.
 */
package app.peltalin

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.formatEventDate
import app.util3.isEventToday
import extensions.animateVisibility
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.loadCircleImage
import de.hdodenhof.circleimageview.CircleImageView
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride
import net.rensatix.platform.data.models.pet.PsModelPetProfile
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.network.Success
import app.base2.DialogActionListener
import app.renrenia.DismissOnClickListener
import app.activity.feed.PetAvatarAdapter
import app.activity.feed.ActivityAvatarAdapter
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * Each instance serves one kind of callback. If a value's runtime type does not match the cast for
 * its caseId, a ClassCastException is thrown.
 */
class DoorStatusObserver(
    private val caseId: Int,
    private val owner: PrisaNoTabFragment
) : Function1<Any?, Unit> {

    /**
     * Every call reads caseId first, so the same instance always takes the same branch for every
     * value it receives.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val product = p1 as PsCSDProduct
                owner.refreshProduct(product, false)
            }
            // Cases 1, 2, 4 and 5 share handleState, which switches on caseId again to choose the
            // UI work for the state.
            1 -> handleState(p1 as ActivityState)
            2 -> handleState(p1 as ActivityState)
            3 -> {
                // The cast to a list of nullable products is unchecked, so a wrong element type
                // only fails later, inside code that reads the elements.
                val list = p1 as kotlin.collections.List<PsCSDProduct?>
                owner.updateProductList(list)
            }
            4 -> handleState(p1 as ActivityState)
            5 -> handleState(p1 as ActivityState)
            else -> {
                // Any caseId outside 0 to 5 expects a dialog builder. This branch only sets the
                // title and both buttons and never calls create or show.
                val builder = p1 as AlertDialog.Builder
                builder.setTitle(R.string.reset_product)
                builder.setPositiveButton(
                    owner.getString(R.string.ok),
                    DialogActionListener(1, owner)
                )
                // The negative button's label is the product-reset warning text, and tapping it
                // goes to a DismissOnClickListener.
                owner.getString(R.string.warning_product_reset).let { text ->
                    val listener = DismissOnClickListener(4)
                    builder.setNegativeButton(text, listener)
                }
            }
        }
    }

    /**
     * States that are neither Right nor Left return early in every branch, so those states leave
     * the views untouched. Case 4 ignores every state.
     */
    private fun handleState(state: ActivityState) {
        val owner = owner

        when (caseId) {
            2 -> {
                if (state is Right) {
                    // The unchecked cast means the Right value must be a list of pet profiles, or
                    // the failure only shows up when an element is read.
                    val petViewData = state.value as List<PsModelPetProfile>
                    val adapter =
                        owner.binding.rvPairedPets.adapter as? PetAvatarAdapter
                    // List equality compares element by element, so an identical list skips the
                    // notify. With no PetAvatarAdapter attached, the comparison is null against a
                    // list, which is always unequal, so adapterItems is still refilled.
                    if (adapter?.items != petViewData) {
                        owner.adapterItems.clear()
                        owner.adapterItems.addAll(petViewData)
                        owner.binding.rvPairedPets.adapter?.notifyDataSetChanged()
                    }
                    // An empty pet list hides the recycler. Otherwise it is animated into view
                    // over 500 ms.
                    if (petViewData.isNotEmpty()) {
                        owner.binding.rvPairedPets.animateVisibility(duration = 500L
                        )
                    } else {
                        owner.binding.rvPairedPets.fadeOutGone()
                    }
                } else {
                    if (state !is Left) {
                        return
                    }
                    // A Left also hides the paired-pets recycler, the same as an empty list does.
                    owner.binding.rvPairedPets.fadeOutGone()
                }
                return
            }

            1 -> {
                val productData =
                    owner.productViewModel.getProduct().getValue() as PsCSDProduct?
                val tz: String = productData?.preferences?.tz ?: TimeZone.getDefault().id
                if (state is Right) {
                    val response = state.value

                    if (response is Success) {
                        // The body is cast in one unchecked step to ((events, pets by schedule
                        // id), a String for the adapter, a Boolean). The Boolean is read only when
                        // the event list is empty.
                        val nestedTriple = response.body as Triple<Pair<MutableList<PsCSDScheduleEvent>, Map<String, List<PsModelPetProfile>>>, String, Boolean>

                        // owner.products holds the schedule events. The override branch below
                        // reads this field again through updateDoorStateButton.
                        owner.products = nestedTriple.first.first
                        val isNotEmpty = owner.products.isNotEmpty()
                        if (isNotEmpty) {
                            val timeZone = TimeZone.getTimeZone(tz) ?: TimeZone.getDefault()
                            val adapter =
                                owner.binding.rvPairedPets.adapter as? ActivityAvatarAdapter
                            val adapterMap = adapter?.petsBySchedule

                            // The adapter and the whole status panel below are rebuilt only when
                            // the paired-pets list has no ActivityAvatarAdapter or its map size
                            // differs from the new map. Otherwise only the buttons after this
                            // block are refreshed.
                            if (adapterMap == null || adapterMap.size != nestedTriple.first.second.size) {
                                val activityAvatarAdapter =
                                    ActivityAvatarAdapter(
                                        owner.requireContext(),
                                        ArrayList(owner.products),
                                        nestedTriple.first.second,
                                        nestedTriple.second,
                                        PsCSDProductViewModel.isConnected(owner.productViewModel),
                                        timeZone
                                    )

                                owner.binding.rvScheduleEvents.layoutManager =
                                    LinearLayoutManager(owner.requireContext(), 1, false)
                                owner.binding.rvScheduleEvents.adapter = activityAvatarAdapter

                                val (events, avatarMap) = nestedTriple.first

                                val cardTitleRow = owner.binding.noSchedulesCard.root
                                // The empty-state card is hidden as soon as at least one event
                                // exists.
                                cardTitleRow.fadeOutGone()

                                var fallbackEvent: PsCSDScheduleEvent? = null
                                // Picks the first event that is enabled and for which isEventToday
                                // returns false. For example, with [disabled A, enabled B today,
                                // enabled C], C is chosen.
                                for (event in events) {
                                    if (event.isEnabled &&
                                        !isEventToday(
                                            event,
                                            tz
                                        )
                                    ) {
                                        fallbackEvent = event
                                        break
                                    }
                                }

                                if (fallbackEvent != null) {
                                    val context = owner.requireContext()

                                    // Each access value sets a matching icon and an accessibility
                                    // description. A value not listed here leaves the previous
                                    // icon in place.
                                    when (fallbackEvent.access) {
                                        PsCSDAccess.NO_ACCESS -> {
                                            owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.no_access)
                                            owner.binding.layoutPairedPets.ivDoorStatus.contentDescription =
                                                context.getString(R.string.access_no_access_accessibility)
                                        }

                                        PsCSDAccess.IN_ONLY -> {
                                            owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.inbound_access)
                                            owner.binding.layoutPairedPets.ivDoorStatus.contentDescription =
                                                context.getString(R.string.access_in_only_accessibility)
                                        }

                                        PsCSDAccess.OUT_ONLY -> {
                                            owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.outbound_access)
                                            owner.binding.layoutPairedPets.ivDoorStatus.contentDescription =
                                                context.getString(R.string.access_out_only_accessibility)
                                        }

                                        PsCSDAccess.FULL_ACCESS -> {
                                            owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.bi_directional_access)
                                            owner.binding.layoutPairedPets.ivDoorStatus.contentDescription =
                                                context.getString(R.string.access_full_access_accessibility)
                                        }
                                    }

                                    val statusIcon =
                                        owner.binding.layoutPairedPets.ivDoorStatus
                                    owner.setLockIcon(statusIcon)

                                    // Profiles are looked up by the chosen event's scheduleId. A
                                    // missing key gives null, so no avatars are added and the
                                    // overlap is 0.
                                    val petProfiles = avatarMap[fallbackEvent.scheduleId]

                                    // Horizontal offset between the stacked pet avatars
                                    val overlap = if (petProfiles != null) {
                                        val count = petProfiles.size
                                        // For example, 3 pets give 30 - 3 = 27, so the avatar
                                        // margins are 0, 27 and 54 px. 31 pets give 60 - 31 = 29.
                                        if (count <= 30) 30 - count else 60 - count
                                    } else 0

                                    val modeCardContainer = owner.binding.layoutPairedPets.pairedPetsAvatarsContainer
                                    modeCardContainer.fadeIn()

                                    // Clearing before adding keeps repeated updates from stacking
                                    // duplicate avatars in the container.
                                    owner.clearPairedPetAvatars()

                                    if (petProfiles != null) {
                                        var index = 0
                                        for (profile in petProfiles) {
                                            val circleImageView =
                                                LayoutInflater.from(context)
                                                    .inflate(
                                                        R.layout.connected_door_pet_avatar_image,
                                                        null, false
                                                    ) as CircleImageView

                                            // Each avatar is 100 by 100 px, with a left margin of
                                            // index times overlap.
                                            val layoutParams = RelativeLayout.LayoutParams(100, 100)
                                            layoutParams.setMargins(index * overlap, 0, 0, 0)
                                            circleImageView.layoutParams = layoutParams
                                            // The z value grows with the index, so each later
                                            // avatar is drawn above the earlier ones it overlaps.
                                            circleImageView.z = index.toFloat()
                                            RelativeLayout.LayoutParams(-1, -2).width = 100
                                            circleImageView.loadCircleImage(profile.profileImage, true)

                                            val doorImage =
                                                owner.binding.layoutPairedPets.pairedPetsAvatarsContainer
                                            doorImage.addView(circleImageView, layoutParams)
                                            index++
                                        }
                                    }

                                    // Avatars are dimmed to 40% opacity while the product view
                                    // model reports no connection.
                                    if (PsCSDProductViewModel.isConnected(owner.productViewModel)) {
                                        owner.binding.layoutPairedPets.pairedPetsAvatarsContainer.alpha = 1f
                                    } else {
                                        owner.binding.layoutPairedPets.pairedPetsAvatarsContainer.alpha = 0.4f
                                    }

                                    owner.binding.layoutPairedPets.tvStatusTitle.text =
                                        owner.getString(R.string.current_mode)
                                    val tv =
                                        owner.binding.layoutPairedPets.tvStatusDescription
                                    val timeZone1 = TimeZone.getTimeZone(tz)
                                    // formatEventDate may return null, and the safe call passes
                                    // that null on to the format arguments instead of failing.
                                    // Otherwise the date is upper-cased with US rules.
                                    val dateText = formatEventDate(fallbackEvent, timeZone1)
                                        ?.uppercase(Locale.US)

                                    val accessText =
                                        owner.describeAccess(fallbackEvent.access)
                                    tv.text = context.getString(
                                        R.string.state_switched_because,
                                        dateText,
                                        accessText
                                    )
                                }

                                // With no enabled event outside today, the panel shows the "no
                                // schedule enabled" state and its avatars are cleared.
                                if (fallbackEvent == null) {
                                    owner.clearPairedPetAvatars()
                                    owner.binding.layoutPairedPets.pairedPetsAvatarsContainer.fadeOutGone()
                                    owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.today)
                                    owner.binding.layoutPairedPets.tvStatusTitle.text =
                                        owner.getString(R.string.no_schedule_enabled_title)
                                    owner.binding.layoutPairedPets.tvStatusDescription.text =
                                        owner.getString(R.string.no_schedule_enabled_subtitle)
                                    val statusIcon =
                                        owner.binding.layoutPairedPets.ivDoorStatus
                                    owner.setLockIcon(statusIcon)
                                    owner.setupDoorStateCard()
                                }
                                owner.setupDoorStateCard()
                            }
                        } else {
                            // The Boolean in the response decides between clearing to the "no
                            // schedules" state and showing the paired-pets state.
                            if (nestedTriple.third) {
                                val adapter =
                                    owner.binding.rvScheduleEvents.adapter as? ActivityAvatarAdapter
                                if (adapter != null) {
                                    // The count is captured before clear, because the removal
                                    // notice needs the old size.
                                    val itemCount = adapter.items.size
                                    adapter.items.clear()
                                    adapter.notifyItemRangeRemoved(0, itemCount)
                                }
                                owner.binding.noSchedulesCard.root.fadeIn()
                                owner.hideBottomSheet()
                                owner.clearPairedPetAvatars()
                                owner.binding.layoutPairedPets.pairedPetsAvatarsContainer.fadeOutGone()
                                owner.binding.layoutPairedPets.ivDoorStatus.setImageResource(R.drawable.today)
                                owner.binding.layoutPairedPets.tvStatusTitle.text =
                                    owner.getString(R.string.no_schedules_title)
                                owner.binding.layoutPairedPets.tvStatusDescription.text =
                                    owner.getString(R.string.no_schedules_subtitle)
                                val statusIcon =
                                    owner.binding.layoutPairedPets.ivDoorStatus
                                owner.setLockIcon(statusIcon)
                                owner.setupDoorStateCard()
                            } else {
                                owner.showPairedPetsState()
                            }
                        }
                        // Runs for every Success response, whether or not the panel above was
                        // rebuilt.
                        owner.updateDoorStateButton(owner.products)
                        owner.setupAccessButtons()
                    } else {
                        // A Right that carries something other than Success falls back to the
                        // paired-pets state, as a Left does.
                        owner.showPairedPetsState()
                    }
                } else {
                    if (state !is Left) {
                        return
                    }
                    owner.showPairedPetsState()
                }
            }

            4 -> {
                return
            }

            else -> {
                // This branch handles caseId 5. The Right value must be a smart override.
                if (state is Right) {
                    val override = state.value as PsCSDSmartOverride
                    // A non-null override access locks the controls to that access. A null access
                    // unlocks them and restores the buttons from owner.products.
                    if (override.access != null) {
                        owner.isLocked = true
                        owner.applyAccessState(override.access)
                    } else {
                        owner.isLocked = false
                        owner.clearButtonSelection()
                        owner.updateDoorStateButton(owner.products)
                    }
                } else {
                    // A Left unlocks the controls in the same way as an override with no access.
                    if (state !is Left) {
                        return
                    }
                    owner.isLocked = false
                    owner.clearButtonSelection()
                    owner.updateDoorStateButton(owner.products)
                }
            }
        }
    }
}
