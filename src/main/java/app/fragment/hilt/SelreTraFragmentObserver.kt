/*
 * Routes observed values for the smart feed fragment into fragment state and views, with the
 * constructor index choosing how each value is cast and handled. An index 1 value (pet ids) stores
 * the pet count and, for exactly one pet, starts an index 0 observer that stores that pet. Index 2
 * stores the next meal and index 3 the feeder product; both then refresh the next-meal UI. Any
 * other index takes a Boolean and, when true, shows a full-screen prompt built from the pet count,
 * the stored pet and the first-load flag. Apart from the per-instance description cache, all state
 * lives on the fragment, so a single-pet prompt depends on the index 1 and index 0 values having
 * arrived first.
 */
package app.fragment.hilt

import app.di.AppServicesKt
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.selretra.PsSelreTraConnectionStatus
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.data.models.selretra.PsSelreTraConnectionStatusKt
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData

// Shared observer for the smart feed fragment; index selects which observed value is handled.
class SelreTraFragmentObserver(
    private val fragment: SelreTraFragment,
    private val index: Int,
) : (Any?) -> Unit {
    /**
     * Caches the feed button's content description as first read, so later food-level updates
     * append to that base rather than to the already-extended text; each observer instance keeps
     * its own copy.
     */
    private var feedButtonDescriptionBase: String? = null

    /**
     * Returns the cached base or reads the view's current description once and stores it. For
     * example, with a base of "Feed", a LOW update gives "Feed " plus the low text, and a later
     * EMPTY update gives "Feed " plus the empty text, not both texts chained.
     */
    private fun baseFeedButtonDescription(): String =
        feedButtonDescriptionBase
            ?: "${fragment.binding.vFeedButton.contentDescription}".also { feedButtonDescriptionBase = it }

    /**
     * Dispatches on the fixed index; each branch casts p1 to the type that index expects, so a
     * value of another type makes the cast throw.
     */
    override fun invoke(
        p1: Any?
    ) {
        when (index) {
            // The cast is to a non-null type, so this observer expects non-null pet values.
            0 -> fragment.pet = p1 as PsModelPet
            1 -> {
                // The element type is not checked at runtime; only the list itself is cast.
                val petIds = p1 as List<String>
                // The count is read later by the Boolean branch to choose between the no-pet,
                // single-pet and multi-pet prompts.
                fragment.pendingAmount = petIds.size
                // Only a single pet is observed individually, which is what makes fragment.pet
                // usable for the single-pet prompt; with 0 or 2 or more ids no pet observer is
                // started.
                if (petIds.size == 1) {
                    observeLiveData(
                        fragment.viewLifecycleOwner,
                        fragment.viewModel.observePetById(petIds[0]),
                        false,
                        SelreTraFragmentObserver(fragment, 0)
                    )
                }
            }

            // A null schedule keeps the previously stored next meal, but the UI is refreshed
            // either way.
            2 -> {
                (p1 as PsSelreTraSchedule?)?.apply {
                    fragment.mSelreTraNextMeal = this
                }
                SelreTraFragment.updateNextMealUi(fragment)
            }

            // A null product skips the whole block, so the header, button and analytics keep their
            // previous state.
            3 -> {
                (p1 as PsSelreTraProduct?)?.apply {
                    fragment.selreTraProduct = this
                    // Reads mSelreTra after it is assigned above, so the time zone matches this
                    // emission.
                    fragment.feederTimeZone =
                        PsSelreTraViewModel.getProductTimeZone(fragment.selreTraViewModel, this)
                    // The header listener is replaced on every product value.
                    fragment.binding.feederHeader.setOnClickListener(FeederClickListener(fragment, 6))
                    fragment.binding.tvFeederName.text = fragment.selreTraProduct!!.friendlyName

                    // The icon is faded in for a slow-feed product and hidden otherwise.
                    if (fragment.selreTraProduct!!.slowFeed) {
                        fragment.binding.ivSlowFeedIcon.fadeIn()
                    } else {
                        fragment.binding.ivSlowFeedIcon.fadeOutGone()
                    }

                    // isFoodLow is an Int matched against the FoodLevel values; a value matching
                    // none of the three leaves the icon, text and description from the previous
                    // value.
                    when (fragment.selreTraProduct!!.isFoodLow) {
                        PsSelreTraProduct.FoodLevel.NORMAL.value -> {
                            fragment.binding.ivFeedButtonIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_selretra_hopper
                                )
                            )
                            // Clearing the text for NORMAL keeps a previous LOW or EMPTY label
                            // from lingering once the view is shown again.
                            fragment.binding.tvFeedButtonText.text = ""

                            // Appends to the base description; tvFeedButtonText was set to ""
                            // just above, so only a space is added here.
                            fragment.binding.vFeedButton.contentDescription =
                                "${baseFeedButtonDescription()} " +
                                        "${fragment.binding.tvFeedButtonText.text}"

                            // For NORMAL only the hopper icon stays visible.
                            fragment.binding.tvFeedButtonText.fadeOutGone()
                        }

                        // LOW swaps in the warning icon and shows the low label.
                        PsSelreTraProduct.FoodLevel.LOW.value -> {
                            fragment.binding.ivFeedButtonIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_selretra_warning
                                )
                            )
                            fragment.binding.tvFeedButtonText.text = fragment.resources.getString(
                                R.string.feeder_low
                            )

                            // The description becomes the base plus the low label, so assistive
                            // services announce the food state.
                            fragment.binding.vFeedButton.contentDescription =
                                "${baseFeedButtonDescription()} " +
                                        "${fragment.binding.tvFeedButtonText.text}"
                            fragment.binding.tvFeedButtonText.fadeIn()
                        }

                        // EMPTY mirrors LOW with the empty icon and label.
                        PsSelreTraProduct.FoodLevel.EMPTY.value -> {
                            fragment.binding.ivFeedButtonIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_selretra_empty
                                )
                            )
                            fragment.binding.tvFeedButtonText.text = fragment.resources.getString(
                                R.string.feeder_empty
                            )

                            fragment.binding.vFeedButton.contentDescription =
                                "${baseFeedButtonDescription()} " +
                                        "${fragment.binding.tvFeedButtonText.text}"
                            fragment.binding.tvFeedButtonText.fadeIn()
                        }
                    }
                    // Any status other than ONLINE disables feeding: the click listener is removed
                    // and the button greyed. The else branch ungreys it when a later emission is
                    // ONLINE.
                    if (
                        PsSelreTraConnectionStatusKt.toSelreTraConnectionStatus(fragment.selreTraProduct!!.connectionStatus
                            ) != PsSelreTraConnectionStatus.ONLINE
                    ) {
                        // Offline path: the click listener is cleared, the offline label is shown,
                        // and both the button background and icon tint use grey_light.
                        val binding = fragment.binding
                        binding.vFeedButton.setOnClickListener(null)
                        binding.tvOfflineStatus.fadeIn()
                        binding.vFeedButtonBackground.background =
                            ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.grey_light))
                        val feedButtonIcon = binding.ivFeedButtonIcon
                        ImageViewCompat.setImageTintList(
                            feedButtonIcon,
                            ColorStateList.valueOf(ContextCompat.getColor(feedButtonIcon.context, R.color.grey_light))
                        )
                    } else {
                        // Online path: the offline label is hidden, the background uses
                        // darker_gray, and passing a null tint list removes the grey tint so the
                        // icon shows its own colours again.
                        val binding = fragment.binding
                        binding.tvOfflineStatus.fadeOutGone()
                        binding.vFeedButtonBackground.background =
                            ColorDrawable(ContextCompat.getColor(fragment.requireContext(), android.R.color.darker_gray))
                        ImageViewCompat.setImageTintList(binding.ivFeedButtonIcon, null)
                    }

                    // The thing name and the raw food level feed the hopper-status analytics event
                    // sent on each non-null product value.
                    val thingName = fragment.thingName

                    val remaining = fragment.selreTraProduct!!.isFoodLow

                    // "Status" carries the raw isFoodLow Int, the same value matched against
                    // FoodLevel above.
                    val analyticsProps = Bundle().apply {
                        putString(
                            "ps_thing_name",
                            thingName,
                        )
                        putString("ps_product_type", PsProductType.SELRETRA.productIdentifier)
                        putInt("Status", remaining)
                    }

                    // The recorder may be null, in which case only the logEvent call below records
                    // the event. Both calls receive the same Bundle.
                    PsApplication.analyticsRecorder?.record(
                        "SelreTra_Feed_Hopper_Status",
                        PsDataAnalyticType.EVENT,
                        analyticsProps,
                    )
                    // Sent whether or not the recorder above exists.
                    AppServicesKt.getAnalytics().logEvent(
                        "SelreTra_Feed_Hopper_Status",
                        analyticsProps
                    )

                    // Runs after mSelreTra and feederTimeZone are updated, so the next-meal UI
                    // uses this product's time zone.
                    SelreTraFragment.updateNextMealUi(fragment)
                }
            }

            else -> {
                // This branch serves every index other than 0 to 3 and expects a non-null Boolean.
                val isAnimationRunning = p1 as Boolean
                // A false value does nothing, including leaving isFirstLoad unchanged.
                if (isAnimationRunning) {
                    // pendingAmount holds the size of the latest pet id list: 0 gives the no-pet
                    // prompts, 1 the named single-pet prompts, and any other value the multi-pet
                    // prompts.
                    when (fragment.pendingAmount) {
                        0 -> {
                            // Show no pets dialog
                            if (fragment.isFirstLoad) {
                                (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                    fragment.requireContext()
                                        .getString(R.string.great_to_have_you_aboard),
                                    fragment.requireContext()
                                        .getString(R.string.full_screen_no_pets)
                                )
                            } else {
                                (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                    fragment.requireContext()
                                        .getString(R.string.add_feeder_for),
                                    fragment.requireContext()
                                        .getString(R.string.add_feeder_window_body_no_pets)
                                )
                            }
                        }

                        // The single-pet prompts read fragment.pet, which is set by the index 0
                        // observer started for a one-element id list.
                        1 -> {
                            // The first shown prompt uses the welcome title and the no-feeder text
                            // naming the pet; later prompts use the add-feeder title.
                            if (fragment.isFirstLoad) {
                                (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                    fragment.requireContext()
                                        .getString(R.string.great_to_have_you_aboard),
                                    fragment.requireContext()
                                        .getString(
                                            R.string.full_screen_no_feeder,
                                            fragment.pet.profile.name
                                        )
                                )
                            } else {
                                // Gender picks the body text: null uses the neutral response, 0
                                // the female response, and any other value the male response, each
                                // formatted with the pet's name.
                                when (fragment.pet.profile.gender) {
                                    null -> {
                                        (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                            fragment.requireContext()
                                                .getString(R.string.add_feeder_for),
                                            fragment.requireContext().getString(
                                                R.string.add_feeder_for_pet_response,
                                                fragment.pet.profile.name
                                            )
                                        )
                                    }

                                    0 -> {
                                        (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                            fragment.requireContext()
                                                .getString(R.string.add_feeder_for),
                                            fragment.requireContext().getString(
                                                R.string.add_feeder_for_female_response,
                                                fragment.pet.profile.name
                                            )
                                        )
                                    }

                                    else -> {
                                        (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                            fragment.requireContext()
                                                .getString(R.string.add_feeder_for),
                                            fragment.requireContext().getString(
                                                R.string.add_feeder_for_male_response,
                                                fragment.pet.profile.name
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // Reached for two or more pets (or any count other than 0 or 1);
                            // neither text names a pet.
                            if (fragment.isFirstLoad) {
                                (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                    fragment.requireContext()
                                        .getString(R.string.great_to_have_you_aboard),
                                    fragment.requireContext().getString(
                                        R.string.full_screen_no_feeder_multi_pet
                                    )
                                )
                            } else {
                                (fragment.activity as ActSmfDashboard).showFullScreenMessage(
                                    fragment.requireContext()
                                        .getString(R.string.add_feeder_for),
                                    fragment.requireContext()
                                        .getString(R.string.add_feeder_window_body)
                                )
                            }
                        }
                    }
                    // Cleared only after a prompt has been shown, so just the first true value
                    // gets the welcome title and later ones get the add-feeder title.
                    fragment.isFirstLoad = false
                }
            }
        }
    }
}
