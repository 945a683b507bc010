package net.rensatix.platform.viewmodels.rensatix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.w0_2
import app.dashboard2.ProductSummaryConsumer
import app.util3.ioToMainSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schedule.ui.ProductSummaryMapper
import app.schedule.ui.ProductTypeFilter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.viewmodels.PsBaseViewModel
import app.devices.ProductSummarySource
import app.dashboard2.ErrorLogger
import app.dashboard2.ProductComparator
import app.dashboard2.ProductSummaryConsumer as SummaryRefreshConsumer
import summary.SummaryTransforms
import java.util.Date

/**
 * Each load is subscribed twice here: once in observeProductSummaries and once in
 * refreshProductSummaries, which cancels its own previous request first.
 */
class PsProductSummaryViewModel(val psRepoProductSummary: ProductSummarySource) : PsBaseViewModel() {

    /** The repository under the name the app.dashboard2 consumers read. */
    @JvmField
    val productSummaryRepo: ProductSummarySource = psRepoProductSummary

    val refreshDisposables = CompositeDisposable()

    /** The last failure of refreshProductSummaries (the debug connection-status screen shows it). */
    val error = MutableLiveData<Throwable>()

    @JvmField val mutableState = MutableLiveData<List<PsProductSummary>>()
    val state: MutableLiveData<List<PsProductSummary>> = mutableState

    /**
     * Summaries are first narrowed to the repository's supported product types, then to the given
     * product ids, before the GPS/LTE mapping.
     */
    fun getFilteredProductSummaries(productIdList: List<String>) = observeProductSummaries()
            .map(ProductTypeFilter(0, psRepoProductSummary.supportedProductTypes))
            .map(ProductTypeFilter(1, productIdList))
            .map(ProductSummaryMapper(listOf(PsProductType.GPSLTE,
                    PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR),
                    PsApplication.appContext.getString(R.string.label_location_react_new_tcp_enabled), true))
            .map(w0_2(12, this, SummaryTransforms.GPS_LTE_FILTER))
            .map(SummaryTransforms.SECOND_MAPPER)

    /** The summaries of the given products (getFilteredProductSummaries), as the dashboard actions read them. */
    fun summariesFor(productIds: List<String>) = getFilteredProductSummaries(productIds)

    val productIds = ArrayList<String>()

    fun observeProductSummaries(): LiveData<List<PsProductSummary>> {
        val mutableLiveData = psRepoProductSummary.observeSummaries()
        // The consumers read and write the summary table, which Room refuses on the main thread,
        // so they stay on the io scheduler.
        val disposable = psRepoProductSummary.fetchSummaries()
                .subscribeOn(Schedulers.io())
                .subscribe(ProductSummaryConsumer(this, 6), ErrorLogger.PRIMARY)

        // Every call starts another load, so each observer adds one more subscription here.
        disposables.add(disposable)
        return mutableLiveData.map(SummaryTransforms.OFFLINE_MARKER)
    }

    fun refreshProductSummaries() {
        // Disposes the previous refresh before starting a new one, so at most one refresh from
        // this method is in flight.
        refreshDisposables.clear()

        // The consumers read and write the summary table, which Room refuses on the main thread,
        // so they stay on the io scheduler.
        val disposable = psRepoProductSummary.fetchSummaries()
                .subscribeOn(Schedulers.io())
                .subscribe(SummaryRefreshConsumer(this, 2)) { failure ->
                    ErrorLogger.SECONDARY.accept(failure)
                    error.postValue(failure)
                }

        refreshDisposables.add(disposable)
        disposables.add(disposable)
    }

    companion object {

        @JvmStatic
        fun saveMergedSummaries(viewModel: PsProductSummaryViewModel, cachedSummaries: List<PsProductSummary>?, fetchedSummaries: List<PsProductSummary>) {
            // A null cache is treated as empty, so no status is carried over.
            val summarySingle = cachedSummaries ?: emptyList()

            // A fetched summary takes over the known MQTT connection status of the cached one for the same product
            val merged = fetchedSummaries.map { fetchedSummary ->
                val copied = summarySingle.firstOrNull { it.mqttConnectionStatus != null && it.productId == fetchedSummary.productId }
                        ?.let { fetchedSummary.copy(mqttConnectionStatus = it.mqttConnectionStatus, mqttConnectionStatusLastUpdated = Date()) }
                // A carried-over status also sets mqttConnectionStatusLastUpdated to the current time, so that entry
                // normally no longer equals its cached copy.
                copied ?: fetchedSummary
            }

            val sorted = merged.sortedWith(ProductComparator(2))

            // With no cache this is null, which never equals the sorted list, so the merged list
            // is always saved.
            val summaryEquals = cachedSummaries?.sortedWith(ProductComparator(2))
            if (summaryEquals != sorted) {
                viewModel.psRepoProductSummary.saveSummaries(sorted)
            }
        }
    }
}
