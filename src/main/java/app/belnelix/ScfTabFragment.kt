/*
 * Shows one product's activity list inside the dashboard activity. When the view is created, it
 * starts a network request for the thing's activity and observes the matching rows of a local
 * database table as LiveData. It also attaches a list adapter to the RecyclerView. thingName is
 * resolved once, lazily, and used for the request, the SQL filter and the event logged in
 * onResume. A single field holds the request subscription: it is disposed before a new request
 * starts and again when the view is destroyed.
 */
package app.belnelix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import app.actions.MultiCaseFunction1
import app.ui.lists.ProductActivityAdapter
import app.navigation.ServiceConfig
import app.base2.BaseFragment
import app.pet.edit.MultiCallback
import app.ui.common.ItemDiffCallback
import app.ui.common.ViewBindingProperty
import app.data.dao.ProductsDaoImpl
import app.data.dao.QueryCallable
import app.db.room.QueryStatement
import app.devices.RepositoryErrorHandler
import app.ui.binding.FragScfTabActivityBinding
import app.auth2.ResultDispatcher
import app.rensatix.reminders.ActivityCodeFilter
import net.rensatix.platform.data.database.PsDatabase
import app.binding.DispatchLambda
import app.util3.CodeHelpers
import app.util3.observeLiveData
import app.util3.LiveDataTransformations

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import net.rensatix.platform.R
import net.rensatix.platform.api.services.PsApiProductService
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

class ScfTabFragment : BaseFragment() {
    companion object {}

    /**
     * Resolved on first access from the DispatchLambda result, which must be a String or the cast
     * throws. Later reads reuse the same value.
     */
    private val thingName: String by lazy { DispatchLambda(5, this).invoke() as String }
    /**
     * BindingFactory(1) selects the activity tab layout. The binding therefore carries the loading
     * row, the RecyclerView and the empty text view.
     */
    private val binding: FragScfTabActivityBinding by ViewBindingProperty(this, BindingFactory(1))
    /**
     * The adapter receives a copy made by toMutableList, so later changes to this list do not
     * reach the adapter unless it is submitted again.
     */
    private val activityItems = ArrayList<Any>()
    private var activityDisposable: Disposable? = null
    private val productViewModel: PsProductViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent("scf_activity", bundleOf(Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier), Pair("ps_thing_name", thingName)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val lifecycle = viewLifecycleOwner

        val viewModel: PsBaseViewModel = productViewModel

        thingName.let { thingName ->
            val repository = viewModel.petRepository

            // Fetches the activity from the API while the local table is observed.
            val productActivity = (CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService::class.java, "create(...)") as PsApiProductService)
                .getProductActivity(thingName)

            val dao = (repository.databaseLazy.value as PsDatabase).reminderDao() as ProductsDaoImpl
            // There is one bind slot. Because thingName is bound as a LIKE pattern, any % or _ in
            // it act as wildcards.
            val query = QueryStatement.acquire(1, "SELECT * FROM product_activity_table WHERE thingName LIKE ?")
            query.bindString(1, thingName)
            val liveData = LiveDataTransformations.map(
                dao.database.invalidationTracker.createLiveData(arrayOf("product_activity_table"), QueryCallable(dao, query, 6)),
                MultiCaseFunction1(9, repository)
            )

            // Disposing first means a repeated onViewCreated on this fragment leaves only the
            // newest request running.
            activityDisposable?.dispose()
            // The request runs on the io scheduler, and its result is handed to ResultDispatcher
            // on the main thread. Errors go to RepositoryErrorHandler.errorHandler.
            activityDisposable = productActivity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(liveData, repository, thingName, 4), RepositoryErrorHandler.errorHandler)

            // Passes viewLifecycleOwner rather than the fragment, tying the observation to the
            // view's lifecycle.
            observeLiveData(lifecycle, LiveDataTransformations.map(liveData, ActivityCodeFilter), false, MultiCallback(10, this))
        }

        (activity as ActScfDashboard).apply {
            // The host must be an ActScfDashboard; the cast above throws a ClassCastException
            // otherwise.
            updateToolbarTitle(getString(R.string.belnelix_activity))
            setToolbarEditVisible(false)
            binding.header.setBackgroundResource(R.color.pink)
        }

        // The adapter must be set first, because the next line casts it back to ProductActivityAdapter.
        binding.let { it.recyclerView.adapter = ProductActivityAdapter(ItemDiffCallback()) }

        ((binding.recyclerView.adapter as ProductActivityAdapter).submitList(activityItems.toMutableList()))
    }

    override fun onDestroyView() {
        // Clearing the field to null makes the dispose call in a later onViewCreated a no-op.
        activityDisposable?.dispose()
        activityDisposable = null
        super.onDestroyView()
    }
}
