/*
 * Routes each value a flow emits to one of four behaviours chosen by kind, with captured holding
 * whatever that behaviour needs: a downstream collector, a snapshot holder, or a fragment. Kind 0
 * unwraps a FlowResult, passes ConnectionFailure contents to the captured collector and throws for
 * the other result types. Kind 1 stores a Snapshot, kind 2 vibrates for a non-null VibrationType,
 * and any other kind reacts to connection state on the rake count screen. Callers must pair kind
 * with a captured object of the matching type, because each branch casts it without checking.
 */
package app.actions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.KindException
import app.analytics.AnalyticsRecorder
import app.base2.ActionHandler
import app.fence2.CreateOrEditFenceFragment
import app.mqtt.ConnectedState
import app.mqtt.ConnectionState
import app.network.ApiClient
import app.rensatix.reminders.ProductViewModelConsumer
import app.belnelix.AnimationSetCallback
import app.belnelix.RakeTextAnimatorListener as RakeAnimationListener
import app.belnelix.ScfRakeCountFragment
import app.belnelix.WidthUpdateListener
import app.shared.JobUtils
import app.shared.ServiceFactory
import app.streams.Snapshot
import app.streams.SnapshotHolder
import app.vibration.VibrationHelper
import app.vibration.VibrationType
import kotlinx.coroutines.flow.FlowCollector
import net.rensatix.platform.api.services.PsApiProductService
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

class RakeCollector(
    val kind: Int,
    val captured: Any?,
) : FlowCollector<Any?> {

    // The kind selects which of the bundled callbacks this collector runs.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A kind-0 collector fails with ClassCastException if the upstream emits anything
                // that is not a FlowResult.
                val result = value as FlowResult
                when (result) {
                    is FailureResult -> {
                        throw result.exception
                    }
                    is ConnectionFailure -> {
                        // Only ConnectionFailure values continue downstream, so wrapping a flow in
                        // this collector keeps just that one result type.
                        val items = result.value
                        val collector = captured as FlowCollector<Any?>
                        collector.emit(items)
                    }
                    is ProvisioningStep3Fragment -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString()
                        )
                    }
                    is AccountRepository -> {
                        throw result.exception
                    }
                    else -> {
                        // Any other FlowResult subtype ends collection with an exception.
                        throw KindException(11)
                    }
                }
            }
            1 -> {
                val connectionState = value as Snapshot
                val holder = captured as SnapshotHolder
                // This overwrites the held snapshot, so only the most recent emission is kept.
                holder.current.set(connectionState)
            }
            2 -> {
                val type = value as VibrationType?
                if (type != null) {
                    val fragment = captured as CreateOrEditFenceFragment
                    // requireContext throws if the fragment is no longer attached when the type
                    // arrives.
                    val context = fragment.requireContext()
                    VibrationHelper.vibrate(context, type)
                }
            }
            else -> {
                // Starts a rake once connected and animates the rake button; shows a dialog otherwise.
                val state = value as ConnectionState
                // States other than connected and disconnected fall through both checks and do
                // nothing.
                if (state == ConnectedState.connected) {
                    val fragment = captured as ScfRakeCountFragment
                    val thingName = fragment.thingName
                    val productType = PsProductType.BELNELIX.productIdentifier
                    val analyticData = bundleOf(
                        Pair("ps_product_type", productType),
                        Pair("ps_thing_name", thingName),
                        Pair("ps_rake_source", "App")
                    )
                    // appServices may be null, and then only the AnalyticsRecorder copy of the
                    // event is written.
                    val appServices = PsApplication.appServices
                    appServices?.record("scf_rake_started", PsDataAnalyticType.EVENT, analyticData)
                    val recorder = AnalyticsRecorder.getInstance()
                    recorder.record("scf_rake_started", analyticData)
                    val dashboard = fragment.getActivity() as ActScfDashboard
                    val dashboardThingName = dashboard.thingName
                    // With no thing name there is nothing to rake, so the activity is closed
                    // instead of calling the API. The button animation below still runs.
                    if (dashboardThingName == null) {
                        dashboard.finish()
                    } else {
                        val viewModel = dashboard.productViewModel
                        val service = ServiceFactory.createService(
                            ApiClient.defaultClient, true, PsApiProductService::class.java, "create(...)"
                        ) as PsApiProductService
                        // The request runs on the IO scheduler, and its success and its error are
                        // delivered on the main thread to the two view model consumers.
                        val disposable = service.rakeProduct(dashboardThingName)
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .subscribe(ProductViewModelConsumer(viewModel, 4), ProductViewModelConsumer(viewModel, 5))
                        // The subscription handle is kept with the view model's other disposables
                        // instead of being dropped.
                        viewModel.disposables.add(disposable)
                    }
                    JobUtils.cancel(fragment.rakeJob)
                    val rakeIcon = fragment.binding.ivRake
                    val rakeText = fragment.binding.tvRakeText
                    val widths = IntArray(2)
                    val rakeButton = fragment.binding.btnManualRake
                    val rakingLabel = fragment.binding.tvRakingLabel
                    val onAnimationSet = AnimationSetCallback(fragment, 0)
                    // The button is made unclickable so another tap cannot start a second rake
                    // while the animation plays.
                    rakeButton.isClickable = false
                    // The width runs from the button's current measured width to the size of the
                    // dimension resource, for example 400 down to 120 pixels over 500 ms.
                    widths[0] = rakeButton.measuredWidth
                    widths[1] = fragment.resources.getDimension(2131166260).toInt()
                    val animator = ValueAnimator.ofInt(*widths)
                    animator.duration = 500L
                    animator.addUpdateListener(WidthUpdateListener(rakeButton, 0))
                    animator.addListener(
                        RakeAnimationListener(fragment, rakeIcon, rakeText, rakeButton, rakingLabel, onAnimationSet, 1)
                    )
                    // The icon turns a quarter turn counter-clockwise during the same 500 ms as
                    // the width change.
                    val rotation = ObjectAnimator.ofFloat(rakeIcon, View.ROTATION, 0.0f, -90.0f)
                    rotation.repeatCount = 0
                    rotation.duration = 500L
                    val set = AnimatorSet()
                    set.playTogether(animator, rotation)
                    onAnimationSet.invoke(set)
                    set.start()
                } else if (state == ConnectedState.disconnected) {
                    val fragment = captured as ScfRakeCountFragment
                    val activity = fragment.getActivity()
                    val scfActivity = activity as ActScfDashboard
                    val listener = ActionHandler(scfActivity, 4)
                    scfActivity.showDialog(listener, true)
                }
            }
        }
    }
}
