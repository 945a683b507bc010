/*
 * Shows the pets tab for one base unit as a two-column grid of collars, and opens the add-pet, pet
 * details and onboarding screens from it. The thing name comes from the arguments that newInstance
 * sets. It is passed to add-pet, onboarding, analytics and the product stream. onViewCreated sets
 * up the adapter and observes the view model's pets state for the life of the view. It also
 * subscribes to the repository's product updates, which are mapped and fed back into the view
 * model. That subscription lives in viewDisposables, which onDestroyView clears so that a
 * recreated view starts with a single fresh subscription.
 */
package app.fragment.base

import androidx.lifecycle.asLiveData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.MultiCaseFunction1
import app.ble.debug.BindingFactory
import app.handlers.SettingsTabHost
import app.zallelia.adapter.CollarListAdapter
import app.logging.Forest
import app.mqtt.NetworkMonitor
import app.schedule.ui.FunctionObserverAdapter
import app.ui.common.ViewBindingProperty
import app.util3.ioToMainObservable
import extensions.subscribeThrottledClicks
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.analytics.AnalyticsTracker
import app.devices.GpsbProductRepository
import ble.lte.commands.ScanResultMapper
import app.onboarding.common.OnboardingOptions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.databinding.FragGpsbPetsBinding
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet
import net.rensatix.platform.views.gpsb.home.ActGpsbHome
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class PetsFragment : HiltBaseFragment() {

    private val viewModel: PsGpsbPetsViewModel by viewModels()
    private val binding: FragGpsbPetsBinding by ViewBindingProperty(this, BindingFactory(20))
    /**
     * Reads the arguments that newInstance writes; the !! throws when they are missing, and
     * because the value is lazy, that check happens on first use rather than at construction.
     */
    private val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /**
     * Holds the subscriptions for the current view; clear rather than dispose is used, so the
     * container still accepts the subscription added when a new view is created.
     */
    private val viewDisposables = CompositeDisposable()

    /** Set by HiltBaseFragment.inject when the fragment is attached. */
    @JvmField
    var networkMonitor: NetworkMonitor? = null

    override fun hasPrimaryAction(): Boolean = true

    /**
     * Opens add-pet with no collar, unlike a click on a collar that has no pet.
     */
    override fun onPrimaryAction() {
        startActivity(ActGpsbAddPet.createAddPetIntent(requireContext(), thingName, null))
    }

    override fun getTitle(home: ActGpsbHome): String {
        val title = home.getString(2131952895)
        return title
    }

    override fun getDescription(context: Context): String {
        val description = context.getString(2131952896)
        return description
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = binding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from add-pet or details logs the screen again.
        AnalyticsTracker.trackScreen(requireContext(), "gpsb_pets", bundleOf("ps_thing_name" to thingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = createLayoutManager()

        val adapter = CollarListAdapter(requireContext(), ::onItemClicked)
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter

        // Observed with viewLifecycleOwner, so updates stop at onDestroyView and a recreated view
        // receives the latest state.
        val observer = viewModel.petsState.asLiveData()
        observer.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(19, SettingsTabHost(24, this))
        )

        // The clicks are throttled, so quick repeated taps do not start several onboarding
        // activities; of the seven option flags, only the fifth is true.
        binding.tvReEntryObCta.subscribeThrottledClicks {
            startActivity(
                ActGpsbOnboarding.createIntent(
                    requireContext(),
                    thingName,
                    options = OnboardingOptions(
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false
                    )
                )
            )
        }

        // This subscription is disposed with the view.
        // Errors are only logged.
        @Suppress("UNCHECKED_CAST")
        ((viewModel.repo as GpsbProductRepository).observeProducts(thingName) as Observable<Any>)
            .flatMap { ScanResultMapper(16, viewModel, thingName).apply(it) as ObservableSource<Any> }
            .ioToMainObservable()
            .subscribeBy(onError = { Forest.broadcaster.e(it) }, onNext = { MultiCaseFunction1(16, viewModel)(it) })
            .addTo(viewDisposables)
    }

    override fun onDestroyView() {
        // Ends the product subscription from onViewCreated; without this, each recreated view
        // would add another one.
        viewDisposables.clear()
        super.onDestroyView()
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager =
        object : GridLayoutManager(context, 2) {}

    /**
     * A collar with a pet opens details keyed by the item's own thing name, serial and module; a
     * collar without a pet opens add-pet for this fragment's thing name with the collar passed
     * along.
     */
    private fun onItemClicked(item: PsGpsbPetCollar) {
        if (item.pet != null) {
            val name1 = item.thingName
            val serial1 = item.collarSerial
            val module1 = item.moduleId

            val intent = Intent(requireContext(), ActGpsbPetDetails::class.java)
            intent.putExtras(
                bundleOf(
                    "ps_thing_name" to name1,
                    "ps_collar_serial" to serial1,
                    "ps_collar_module" to module1
                )
            )
            startActivity(intent)
            return
        }

        startActivity(ActGpsbAddPet.createAddPetIntent(requireContext(), thingName, item))
    }

    companion object {
        /** The pets tab of the GPSB home for the base unit thingName. */
        fun newInstance(thingName: String): PetsFragment =
            PetsFragment().apply { arguments = bundleOf("CONST_THING_NAME" to thingName) }
    }
}
