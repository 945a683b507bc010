/*
 * Dispatches RxJava callbacks for many unrelated screens and view models, choosing the behaviour
 * from the integer kind given at construction. The target and extra arguments have no fixed type:
 * each kind casts them to what it needs, so a mismatched pair fails with a cast exception only
 * when a value arrives. accept routes every value to onError, onTimeout, onSession or an inline
 * success branch, and those handlers can also be called directly. Kinds 12 and 13 are both session
 * handlers, and any kind not listed falls through to the error path that updates an ActSmfAwsDrs
 * screen.
 */
package app.cradle.state

import actions.ScreenAction
import androidx.lifecycle.LiveData
import callbacks.CallbackAdapter
import client.ClientHolder
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.ProvisioningException
import errors.ProvisioningFailedException
import events.Event
import app.either.Right
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.logging.Forest
import app.cradle.state.UpdateFailed as CollarUpdateFailed
import app.cradle.state.Error as ProvisioningFailed
import app.collar.state.ErrorSavingStimLevel as CorrectionChangeFailed
import app.collar.state.ErrorChangingNotification as NotificationsChangeFailed
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetResponse
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import net.rensatix.platform.viewmodels.belnelix.dashboard.PsScfDashboardViewModel
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs
import app.lte.fence.FenceViewState as NotificationSetting
import app.dashboard2.ProductComparator as SummaryComparator
import tasks.PostedTask
import extensions.fadeOutGone

class ProvisioningHandler(private val kind: Int, private val target: Any, private val extra: Any?) : Consumer<Any> {

    /**
     * These getters cast again on every read, so only kinds whose target really is that type may
     * touch them.
     */
    private val drs: ActSmfAwsDrs get() = target as ActSmfAwsDrs
    private val viewModel: PsSmfDrsViewModel get() = target as PsSmfDrsViewModel
    /**
     * The pet id is read for kinds 0, 3, 12 and 13, and the cast throws if extra is null or not a
     * String.
     */
    private val petId: String get() = extra as String

    fun onSession(session: CognitoUserSession) {
        val it = CognitoUserSession::class.java.cast(session)
        when (kind) {
            12 -> {
                val data = viewModel
                // Kind 12 only hands the pet id and the ID token's JWT to the screen as a one-shot
                // Event, and postValue lets this run off the main thread.
                data.lastScreen.postValue(Event(Pair(petId, it.getIdToken().getJWTToken())))
            }
            else -> {
                val additionalHeaders = HashMap<String, String>()
                val jwtToken = it.getIdToken().getJWTToken()
                // The ID token, not an access token, is the raw Authorization header value, with
                // no scheme prefix.
                additionalHeaders["Authorization"] = jwtToken
                // Set Java Scripts
                val view = drs
                view.binding.webView.getSettings().setJavaScriptEnabled(true)
                view.binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
                // Loading is queued on the WebView through post after the settings above are
                // applied, and PostedTask gets the header map together with kind 13.
                view.binding.webView.post(PostedTask(view, petId, additionalHeaders, 13))
            }
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            0 -> onError((value as Throwable))
            1 -> onError((value as Throwable))
            2 -> onTimeout()
            3 -> onError((value as Throwable))
            4 -> onError((value as Throwable))
            5 -> {
                // Kind 5 ignores the response body and publishes the pet passed in as extra,
                // wrapped in Right.
                val it = value as PsPetResponse
                (target as PsPetViewModel).pet.postValue(Right(extra as PsModelPet))
            }
            6 -> {
                val it = value as PsProductSummaryResponse
                val summariesCurrentList = (target as LiveData<List<PsProductSummary>>).value
                // Both lists are sorted with the same comparator mode 2 before merging, so
                // saveMergedSummaries sees them in matching order, and the current list is null
                // when the LiveData holds no value yet.
                val unlinkedCurrentSummaries = summariesCurrentList?.sortedWith(SummaryComparator(2))
                val summariesFromNewList = it.data.sortedWith(SummaryComparator(2))
                PsProductSummaryViewModel.saveMergedSummaries( extra as PsProductSummaryViewModel, unlinkedCurrentSummaries, summariesFromNewList)
            }
            7 -> onTimeout()
            8 -> onTimeout()
            9 -> { val it = value as PsSDTProduct
                val pvm = target as PsSDTProductViewModel
                pvm.selectedProductData.postValue(it)
                // The selected product is published first, and then a refresh is started for the
                // id held in extra.
                pvm.refreshProduct(extra as String)
            }
            10 -> {
                val it = value as PsSDTProductResponse
                val vm = target as SDTProductBaseViewModel
                // The cached local product data is marked as having finished setup and saved only
                // when a cached value exists; after that, the response data, which may be null,
                // goes to the callback in extra.
                val model = vm.productList.value as net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData?
                if (model != null) {
                    model.setSettingsFinishSetup(true)
                    vm.productRepository.saveLocalData(model)
                }
                (extra as (PsSDTProduct?) -> Unit).invoke(it.data)
            }
            11 -> {
                val it = value as PsWebServiceResult
                // On every path the callback in extra is used once: through CallbackAdapter when
                // an active connection is stopped, right after release when the connection is
                // inactive, or directly when there is no connection.
                val cm = ClientHolder.instance.connection
                if (cm != null) {
                    val trigger = extra as () -> Unit
                    if (cm.isActive()) {
                        cm.stop(CallbackAdapter(trigger, 1))
                    } else {
                        cm.release()
                        trigger.invoke()
                    }
                } else {
                    (extra as () -> Unit).invoke()
                }
            }
            // Kinds 12 and 13 both go to onSession, which tells them apart.
            12 -> onSession((value as CognitoUserSession))
            13 -> onSession((value as CognitoUserSession))
            else -> onError((value as Throwable))
        }
    }

    fun onError(e: Throwable) {
        val it = e
        // Kinds 0, 1, 3 and 4 set a failed state on a view model, and every other kind falls to
        // the screen error branch.
        when (kind) {
            0 -> {
                // The failure is logged before the failed state is set for the pet id.
                Forest.error(it)
                (target as PsLteCollarUpdateViewModel).updateState.value = CollarUpdateFailed(petId)
            }
            1 -> {
                // Throwables that are not ProvisioningException are dropped without any state
                // change for kind 1.
                if (it is ProvisioningException) {
                    val data = (target as PsLteProvisioningViewModel)
                    // The view model's subscriptions are disposed first, so other provisioning
                    // streams stop before the error is published.
                    data.disposables.dispose()
                    // The reason name is used when the failure carries one, otherwise UNKNOWN, and
                    // a null product type in extra defaults to GPSLTE_COLLAR.
                    data.provisioningError.postValue(ProvisioningFailed(
                        if (it is ProvisioningFailedException) {
                            it.reason.name
                        } else {
                            "UNKNOWN"
                        },
                        extra as PsProductType? ?: PsProductType.GPSLTE_COLLAR))
                }
            }
            3 -> {
                (target as PsLteChangeCorrectionViewModel).correctionState.i(CorrectionChangeFailed(petId))
            }
            4 -> {
                (target as PsLteSettingsNotificationsViewModel).notificationsState.i(NotificationsChangeFailed(extra as NotificationSetting))
            }
            else -> {
                val data = it
                (target as Ref.BooleanRef).element = true
                // The BooleanRef in target is raised so the caller can see that an error happened,
                // the loading view fades out before the error screen is shown, and the throwable
                // is both logged and sent to Crashlytics.
                val view = extra as ActSmfAwsDrs
                view.binding.pbLoadingContent.fadeOutGone()
                view.showError(ScreenAction(2, view), true)
                Forest.error(data)
                FirebaseCrashlytics.getInstance().recordException(data)
            }
        }
    }

    fun onTimeout() {
        when (kind) {
            2 -> {
                // Kind 2 ends a network-scan stream when the timeout fires: a disposed emitter is
                // left alone, a null or empty network list produces an error, and onComplete is
                // still called afterwards, which RxJava ignores once the emitter has terminated.
                val c = target as ObservableEmitter<Any>
                if (!c.isDisposed()) {
                    val viewModel = extra as PsLteProvisioningViewModel
                    // Fail when no network arrived before the timeout
                    if (viewModel.networkList.value == null || viewModel.networkList.value?.size == 0) {
                        c.tryOnError(Throwable("Timeout getting the network list"))
                    }
                    c.onComplete()
                }
            }
            7 -> {
                // This bare cast smart-casts target for the call below and throws if target is
                // another type.
                target as PsScfDashboardViewModel
                target.loadDashboard(extra as String)
            }
            else -> {
                // Kind 8, and any other kind that reaches here through a direct call, posts the
                // Wi-Fi network list carried in extra.
                target as PsScf3ProvisioningViewModel
                target.wifiNetworks.postValue(extra as ArrayList<net.rensatix.platform.data.models.wifi.PsWifiNetwork>)
            }
        }
    }

}
