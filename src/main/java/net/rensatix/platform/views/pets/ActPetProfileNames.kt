package net.rensatix.platform.views.pets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base2.ProductListActivity
import app.dashboard2.ProductSummaryViewData
import app.network.ApiDirectoryServiceFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import timber.log.Timber

/** The pet profile's product source: the screen's product summary view model. */
val ProductListActivity.productPresenter: PsProductSummaryViewModel
    get() = getProductSummaryViewModel()

/** The same view model, read for its product list changes. */
val ProductListActivity.productsViewModel: PsProductSummaryViewModel
    get() = getProductSummaryViewModel()

/** The stored product summaries; each change refreshes the shown product statuses. */
val PsProductSummaryViewModel.productsLiveData: LiveData<List<PsProductSummary>>
    get() = state

/** The dashboard's summaries of the given products (all of them for an empty list). */
fun PsProductSummaryViewModel.getPetType(productIds: List<String>) = getFilteredProductSummaries(productIds)

/**
 * The summaries of the products linked to the pet: the links come from the petProduct endpoint
 * (getProductsForAPet), the summaries from the dashboard list. Nothing is posted before the links
 * arrive, and a pet with no linked product gets an empty list.
 */
fun PsProductSummaryViewModel.getProductsForPet(petId: String): MediatorLiveData<List<ProductSummaryViewData>> {
    val result = MediatorLiveData<List<ProductSummaryViewData>>()
    val linkedIds = MutableLiveData<Set<String>>()
    var summaries: List<ProductSummaryViewData>? = null
    val publish = {
        val ids = linkedIds.value
        val items = summaries
        if (ids != null && items != null) {
            result.value = items.filter { it.productSummary.productId in ids }
        }
    }
    result.addSource(getFilteredProductSummaries(emptyList())) {
        @Suppress("UNCHECKED_CAST")
        summaries = (it as List<ProductSummaryViewData>?).orEmpty()
        publish()
    }
    result.addSource(linkedIds) { publish() }
    disposables.add(
        ApiDirectoryServiceFactory.getPetService().getProductsForAPet(petId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                linkedIds.value = response.petProducts.map { it.productId }.toSet()
            }, { Timber.e(it) })
    )
    return result
}
