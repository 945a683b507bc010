/*
 * Runs one of two UI actions chosen by caseIndex, casting its four untyped constructor arguments
 * to whatever that case needs. Case 0 links a pet to a product through the network service. The
 * request runs on the IO scheduler, its outcome reaches a Boolean callback on the main thread, and
 * the subscription is tied to the view model's disposables. Any other index records a
 * review-option selection in analytics, then opens the option's URL and clears the dashboard's
 * selected product type.
 */
package app.pelsara

import app.dashboard2.PsAppReviewFeedbackUiModel
import app.di.AppServicesKt.getAnalytics
import app.functional.Supplier
import app.network.ApiDirectoryServiceFactory
import app.util3.addTo
import app.util3.PetRequestBuilders
import app.util3.openUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsAppReviewFeedbackOption
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel
import net.rensatix.platform.views.rensatix.ActDashboard

class PetAddAction(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val caseIndex: Int) : Supplier {

    /**
     * The action is run only for its side effects and always returns Unit, so the outcome of case
     * 0 reaches the caller only through the callback.
     */
    override fun get2(): Any? {
        execute()
        return Unit
    }

    private fun execute() {
        when (caseIndex) {

            // add the pet to the Smart Dog Trainer product
            0 -> {
                val pet = first as PsModelPet?
                if (pet != null) {
                    val context = second as PsSDTPetProductViewModel
                    val callback = fourth as (Boolean) -> Unit
                    val body = PetRequestBuilders.buildPetRelationsForThing(
                        third as String,
                        PsProductType.FENBENO.productIdentifier,
                        arrayListOf(pet)
                    )
                    // Results are observed on the main thread so the callback may touch views; a
                    // failed request calls the callback with false instead of throwing.
                    val disposable = ApiDirectoryServiceFactory.getService().addPetsToProduct(body, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ callback(it.status) }, { callback(false) })
                    // Registering the subscription with the view model's disposables ties its
                    // lifetime to that container.
                    disposable.addTo(context.disposables)
                } else {
                    (fourth as (Boolean) -> Unit).invoke(true)
                }
            }

            // open the page of the chosen review option
            else -> {
                val activity = first as ActDashboard
                val bundle = activity.productTypeBundle((second as PsAppReviewFeedbackUiModel).productType)
                val option = fourth as PsAppReviewFeedbackOption

                // The option text goes into the same bundle that both analytics calls log, under
                // the key retailer.
                bundle.putString("retailer", option.text)
                // If analyticsRecorder is null, only Firebase Analytics logs the event.
                PsApplication.analyticsRecorder?.record(
                    "rensatix_review_positive_select_option",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                getAnalytics().logEvent("rensatix_review_positive_select_option", bundle)
                // runCatching swallows any exception from opening the URL, so the selected product
                // type is still cleared afterwards.
                runCatching { activity.openUrl(option.url) }
                activity.dashboardViewModel.clearSelectedProductType()
            }
        }
    }
}
