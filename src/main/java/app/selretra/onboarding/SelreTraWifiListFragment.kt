package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnelix.ClickListener
import app.binding.DispatchLambda
import app.either.Right
import app.ui.adapters.MultiTypeListAdapter
import app.ui.binding.FragSmfObWifiListBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import belnelix.onboarding.BackPressCallback
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Onboarding step listing the Wi-Fi networks the feeder's access point finds. A picked network
 * is stored in the view model's selectedNetwork before the password step; "enter manually" opens
 * the password step with no network (ClickListener kind 19).
 */
class SelreTraWifiListFragment : InjectedDialogFragment() {

    val selreTraViewModel: PsSelreTraViewModel by activityViewModels()

    val binding: FragSmfObWifiListBinding by ViewBindingProperty(this, ViewBindingFactory(13))

    /** Shared with the adapter by reference, so it is refilled in place. */
    val networks = ArrayList<PsModelWifiNetwork>()

    /** The tapped network; Next stays disabled while it is null. */
    var mNetworkSelected: PsModelWifiNetwork? = null

    /** Marks [network] as the only selected row. */
    fun selectNetwork(network: PsModelWifiNetwork) {
        for (i in networks.indices) {
            networks[i] = networks[i].copy(wifiIsSelected = networks[i].equalsForList(network))
        }
        mNetworkSelected = network
        binding.btnNext.isEnabled = true
        binding.rvWifiNetworks.adapter?.notifyDataSetChanged()
    }

    /** Asks the feeder for a new scan; the list stays on screen while it runs. */
    fun searchNetworks() {
        binding.rlWifiProgressContainer.fadeIn()
        selreTraViewModel.fetchWifiNetworks()
    }

    /** A scan result: the networks sorted by signal, or the not-found title when there are none. */
    fun showNetworks(result: Any?) {
        binding.srlWifiNetworks.isRefreshing = false
        binding.rlWifiProgressContainer.fadeOutGone()
        networks.clear()
        mNetworkSelected = null
        binding.btnNext.isEnabled = false
        if (result is Right) {
            @Suppress("UNCHECKED_CAST")
            networks.addAll((result.value as List<PsModelWifiNetwork>).sorted())
            binding.tvWifiTitle.setText(R.string.ob_wifi_select_title)
        } else {
            binding.tvWifiTitle.setText(R.string.ob_wifi_select_not_found)
        }
        binding.rvWifiNetworks.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(14, this))
        binding.btnNext.isEnabled = mNetworkSelected != null
        binding.rvWifiNetworks.layoutManager = LinearLayoutManager(context)
        binding.rvWifiNetworks.adapter = MultiTypeListAdapter(networks, requireContext(), WifiListCallback(this, 1))
        binding.srlWifiNetworks.setOnRefreshListener { searchNetworks() }
        binding.btnEnterSSIDManually.setOnClickListener(ClickListener(19, this))
        binding.btnNext.subscribeThrottledClicks(DispatchLambda(28, this))
        observeLiveData(viewLifecycleOwner, selreTraViewModel.fetchScanResult, false) { showNetworks(it) }
        searchNetworks()
    }

    companion object
}
