/*
 * Packs many small callbacks into one Function0, and caseId picks which one runs. The three
 * untyped slots, target, value and extra, are cast to whatever that case needs. invoke sends cases
 * 0 to 11 to runAction, which performs a UI or view-model side effect and yields Unit, and sends
 * every other id to loadValues, which builds a list. The list cases serve OkHttp: 12 and 13 clean
 * certificate chains for a CertificatePinner, and the other ids resolve the proxies for an
 * address. Each slot must hold the exact type its case casts to, or the call fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import app.lte.dashboard2.MultiActionLambda
import app.activity.feed.DoorScheduleAdapter
import app.schedule.ui.HeightAnimatorListener
import app.callbacks3.CorrectionType
import app.util3.awaitCompletion
import app.util3.addTo
import app.peltalin.ScheduleTabFragment
import app.devices.DoorRepository
import app.dialog.PsButtonsDialogView
import app.dialog.PsIconTitleDialogView
import app.dispatch2.DispatchConsumer
import app.fence2.BuildingHelpSheet
import app.zallelia.ChangeCorrectionFragment
import app.zallelia.ChangeCorrectionFragment2
import app.zallelia.fence.GpsbFenceFragment
import okhttp3.CertificatePinner as CertPinner
import okhttp3.HttpUrl as HttpAddress
import okhttp3.Address as ServerAddress
import okhttp3.Handshake as TlsHandshake
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import app.obledex.ScheduleListItem
import app.obledex.ScheduleResultConsumer
import app.obledex.ZoneResponseMapper
import app.ui.adapters.MultiTypeListAdapter
import app.ui.adapters.WifiNetworkHolder
import app.util3.CollectionUtils
import app.util3.AppUtilsKt
import app.util3.ViewExtensions
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

/**
 * Only the branch for caseId reads the slots, so one instance carries one action; the Lambda arity
 * is 0 because invoke takes no arguments.
 */
class ActionLambda(
    val target: Any?,
    val value: Any?,
    val extra: Any?,
    val caseId: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds certificate case 12 with the pinner in target, the hostname string in value and the
     * raw certificate list in extra, matching the casts in loadValues.
     */
    constructor(
        g: CertPinner,
        certificateList: List<*>,
        s: String
    ) : this(g, s, certificateList, 12)

    /**
     * Ids 0 through 11 return Unit after their side effect; 12, 13 and any id outside 0..13,
     * including negative ones, return the list from loadValues.
     */
    override fun invoke(): Any? = when (caseId) {
        in 0..11 -> {
            runAction()
            Unit
        }
        12 -> loadValues()
        13 -> loadValues()
        else -> loadValues()
    }

    fun loadValues(): List<*> {
        return when (caseId) {
            12 -> {
                val g = target as CertPinner
                val cVar = g.certificateChainCleaner
                // Without a chain cleaner the certificates pass through as given; with one, the
                // chain is first cleaned for the hostname held in value.
                val certificates = if (cVar != null) {
                    cVar.clean(extra as List<Certificate>, value as String)
                } else {
                    extra as List<*>
                }
                // Each element must be an X509Certificate, or the map throws a ClassCastException.
                certificates.map { it as X509Certificate }
            }
            13 -> {
                val g = target as CertPinner
                // Unlike case 12, this case requires a chain cleaner, and a null one throws a
                // NullPointerException.
                val cVar = g.certificateChainCleaner!!
                val peerCertificates = (value as TlsHandshake).peerCertificates
                // Here the hostname comes from the address URL rather than from a string slot.
                cVar.clean(peerCertificates, (extra as ServerAddress).url.host)
            }
            else -> {
                // An explicit proxy wins; otherwise ask the proxy selector for the address
                val proxySingleton = value as Proxy?
                if (proxySingleton != null) {
                    CollectionUtils.singletonList(proxySingleton)
                } else {
                    val uri = (extra as HttpAddress).toUri()
                    // The selector cannot resolve a URI without a host, so such an address goes
                    // direct.
                    if (uri.host == null) {
                        immutableListOf(Proxy.NO_PROXY)
                    } else {
                        val proxiesOrNull = (target as ServerAddress).proxySelector.select(uri)
                        // A selector answer of null or an empty list also means direct; for
                        // example, an address with no explicit proxy whose selector returns []
                        // yields [Proxy.NO_PROXY], so this branch always returns at least one
                        // entry.
                        if (!proxiesOrNull.isNullOrEmpty()) {
                            proxiesOrNull.toImmutableList()
                        } else {
                            immutableListOf(Proxy.NO_PROXY)
                        }
                    }
                }
            }
        }
    }

    /** The name AccountHandler runs this action by (called directly, not posted). */
    fun run() {
        invoke()
    }

    fun runAction() {
        // Read once up front; cases 4 to 7 all reset their correction value to it.
        val correctionReset = CorrectionType.RESET
        when (caseId) {
            0 -> {
                val model = target as PsAccountViewModel
                model.stateLiveData.value = value as String
                // A missing first name is published as an empty string rather than null.
                val firstName = (extra as PsGetAccountResponse).data.firstName ?: ""
                model.eventLiveData.value = firstName
            }
            1 -> {
                val fragment = target as ScheduleTabFragment
                val a = fragment.activity as ActCSDDashboard
                // The progress dialog is shown before the delete request is built.
                a.showProgressDialog(true)
                val adapter = value as DoorScheduleAdapter
                // The holder must still be bound, because an unbound holder reports position -1
                // (RecyclerView.NO_POSITION) and the list lookup then throws.
                val listItem = adapter.getCurrentList()[
                        (extra as RecyclerView.ViewHolder).bindingAdapterPosition
                ] as ScheduleListItem
                val model = fragment.scheduleViewModel
                val event = listItem.schedule
                val zone = listItem.timeZone
                val request = (model.repository as DoorRepository)
                    .deleteScheduleEvent(event.scheduleId, event.thingName)
                    .map(ZoneResponseMapper(zone, listItem.isDoorOnline, 1))
                // Results and failures go to the two consumers, and the subscription's disposable
                // is added to the model's disposables so the model holds it.
                val disposable = AppUtilsKt.applySchedulers(request)
                    .subscribe(DispatchConsumer(14, model, event), ScheduleResultConsumer(model, 2))
                addTo(disposable, model.disposables)
            }
            2 -> {
                (target as PsIconTitleDialogView).getDialog().dismiss()
                val activity = value as ActCSDAddEditSchedule
                activity.setPetsValueVisible(true)
                // Before the pets list is shown, the title edit is committed and the time, repeat
                // and access choosers are collapsed, so only the pets section stays open.
                activity.commitTitleEdit()
                activity.collapseStartTimePicker()
                activity.collapseRepeatChooser()
                activity.collapseAccessChooser()
                ViewExtensions.fadeInWithOptions(activity.binding.rvPets, true, true)
                // The chevron animates only when it is not already at 90 degrees, so repeated taps
                // do not restart the rotation.
                if (activity.binding.ivPetsChevron.rotation != 90.0f) {
                    activity.binding.ivPetsChevron.animate().rotation(90.0f)
                }
                // The list is rebuilt from the activity's tempList and the pets passed in extra.
                activity.setupPetsList(activity.tempList, extra as List<PsModelPet>)
            }
            3 -> {
                val fragment = target as GpsbFenceFragment
                // Opens the collar connection screen for the collar in extra, passing the string
                // from value as its first argument.
                fragment.startActivity(
                    ActGpsbConnectingCollar.newIntent(
                        fragment.requireContext(),
                        value as String,
                        true,
                        false,
                        extra as PsGpsbPetCollar
                    )
                )
            }
            4 -> {
                val fragment = target as ChangeCorrectionFragment
                val binding = (value as PsButtonsDialogView).getBinding()
                (value as PsButtonsDialogView).getDialog().dismiss()
                // Cases 4 to 7 share one order: dismiss the dialog, reset the correction value,
                // then run the callback in extra; 4 and 6 accept a null callback, while 5 and 7
                // cast it as non-null and fail when it is null.
                fragment.viewModel.correctionState.value = correctionReset
                (extra as Function0<Unit>?)?.invoke()
            }
            5 -> {
                val fragment = target as ChangeCorrectionFragment
                val binding = (value as PsIconTitleDialogView).getBinding()
                (value as PsIconTitleDialogView).getDialog().dismiss()
                fragment.viewModel.correctionState.value = correctionReset
                (extra as Function0<Unit>).invoke()
            }
            6 -> {
                val fragment = target as ChangeCorrectionFragment2
                val binding = (value as PsButtonsDialogView).getBinding()
                (value as PsButtonsDialogView).getDialog().dismiss()
                // Mirrors case 4 for ChangeCorrectionFragment2, whose view model is reset through
                // correctionEvent instead of correctionState.
                fragment.getViewModel().correctionEvent.value = correctionReset
                (extra as Function0<Unit>?)?.invoke()
            }
            7 -> {
                val fragment = target as ChangeCorrectionFragment2
                val binding = (value as PsIconTitleDialogView).getBinding()
                (value as PsIconTitleDialogView).getDialog().dismiss()
                fragment.getViewModel().correctionEvent.value = correctionReset
                (extra as Function0<Unit>).invoke()
            }
            8 -> {
                val container = target as LinearLayout
                // The arrow turns to 180 degrees when the container was hidden and is being
                // opened, and back to 0 when it was already showing.
                val containerWasGone = !ViewExtensions.isVisible(container)
                val gNewArrowRotation = if (containerWasGone) 180f else 0f
                val helpSheet = value as BuildingHelpSheet
                // Every section in both maps is collapsed first; each key is a pair of a section
                // layout and its arrow.
                for (pair in (helpSheet.sectionsForTypeOne.value as Map<*, *>).keys) {
                    BuildingHelpSheet.collapseSection((pair as Pair<*, *>).first as LinearLayout, pair.second as ImageView)
                }
                for (pair in (helpSheet.sectionsForTypeTwo.value as Map<*, *>).keys) {
                    BuildingHelpSheet.collapseSection((pair as Pair<*, *>).first as LinearLayout, pair.second as ImageView)
                }
                val arrow = extra as ImageView
                arrow.animate().rotation(gNewArrowRotation).setDuration(200).start()
                if (containerWasGone) {
                    val parentView = container.getParent() as View
                    // The width is fixed to the parent's width, and a height spec of 0 is
                    // MeasureSpec.UNSPECIFIED, so the measured height is the full natural height
                    // of the content.
                    container.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentView.width,
                            View.MeasureSpec.EXACTLY
                        ), 0
                    )
                    val gHeights = intArrayOf(0, container.getMeasuredHeight())
                    // Height and alpha are zeroed before setVisibility(0), which is View.VISIBLE,
                    // so the container does not flash at full size before the animation starts.
                    container.getLayoutParams().height = 0
                    container.setAlpha(0.0f)
                    container.setVisibility(0)
                    val heightAnimator = ValueAnimator.ofInt(*gHeights)
                    heightAnimator.addUpdateListener(HeightAnimatorListener(container, 0))
                    val alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 0.0f, 1.0f)
                    val animatorSet = AnimatorSet()
                    // Height grows from 0 to the measured value while alpha goes from 0 to 1, both
                    // over 200 ms to match the arrow rotation.
                    animatorSet.playTogether(heightAnimator, alphaAnimator)
                    animatorSet.duration = 200L
                    animatorSet.start()
                }
            }
            9 -> {
                // A null pet leaves the scroll position untouched.
                val pet = target as PsModelPet?
                if (pet != null) {
                    val pets = value as List<*>
                    val recyclerView = extra as PsSDTRecyclerViewBottomFade
                    // Position of the pet in the list, falling back to the first item
                    val index = pets.indexOfFirst { (it as PsModelPet).petId == pet.petId }
                    // For pets with ids 5, 8 and 3, a pet with id 8 scrolls to position 1, and an
                    // id not in the list scrolls to 0.
                    recyclerView.scrollToPosition(if (index != -1) index else 0)
                }
            }
            10 -> {
                val fragment = target as ActSDTDashboard
                val wrapper = value as PsSDTMigratedProduct
                val lambdaC = extra as Function0<Unit>
                // The product is submitted with flag true, and MultiActionLambda receives the
                // fragment and the callback from extra.
                fragment.productViewModel
                    .submitProduct(wrapper.product, true, MultiActionLambda(9, fragment, lambdaC))
            }
            else -> {
                // Runs for 11 and also for any id outside 0..10 when runAction is called directly;
                // it marks the tapped network as selected before notifying.
                val holder = target as WifiNetworkHolder
                val adapter = value as MultiTypeListAdapter
                val network = extra as PsModelWifiNetwork
                ViewExtensions.fadeIn(holder.tick)
                holder.tick.setImageResource(R.drawable.ic_check_wifi)
                holder.tick.setContentDescription(
                    adapter
                        .context.getString(R.string.the_accessibility_halo_wifi_selected_network_content)
                )
                // The adapter callback runs last, after the tick, icon and accessibility text are
                // set.
                adapter.callback.invoke(network)
            }
        }
    }
}
