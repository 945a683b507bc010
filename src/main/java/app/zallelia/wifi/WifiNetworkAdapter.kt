package app.zallelia.wifi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImagesBinding
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork

/**
 * The Wi-Fi networks a GPSB base unit found, one row each: a tick on the selected network, a lock
 * on secured ones and the signal strength. A tap goes to the listener.
 */
class WifiNetworkAdapter(
    private val context: Context,
    private val listener: WifiNetworkListener,
) : ListAdapter<PsGpsbWifiNetwork, WifiNetworkAdapter.NetworkViewHolder>(NetworkDiff) {

    class NetworkViewHolder(val binding: CardImagesBinding) : RecyclerView.ViewHolder(binding.root)

    /** Networks with the same name and security share an id, as equalsForList treats them as one. */
    override fun getItemId(position: Int): Long {
        val network = getItem(position)
        return "${network.wifiName}${network.wifiIsSecured > 0}".hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NetworkViewHolder(CardImagesBinding.inflate(LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        val network = getItem(position)
        with(holder.binding) {
            textView.text = network.wifiName
            imageOne.visibility = if (network.wifiIsSelected) View.VISIBLE else View.INVISIBLE
            imageTwo.visibility = if (network.wifiIsSecured > 0) View.VISIBLE else View.INVISIBLE
            // Below -100 dBm the signal counts as off, up to -71 as on, from -70 as good.
            imageThree.setImageResource(
                when {
                    network.wifiRssi < -100 -> R.drawable.wifi_signal_off
                    network.wifiRssi < -70 -> R.drawable.wifi_signal_on
                    else -> R.drawable.wifi_signal_ok
                }
            )
            cardView.setOnClickListener { listener.onWifiNetworkSelected(network) }
        }
    }

    private object NetworkDiff : DiffUtil.ItemCallback<PsGpsbWifiNetwork>() {
        override fun areItemsTheSame(oldItem: PsGpsbWifiNetwork, newItem: PsGpsbWifiNetwork) = oldItem.equalsForList(newItem)

        override fun areContentsTheSame(oldItem: PsGpsbWifiNetwork, newItem: PsGpsbWifiNetwork) = oldItem == newItem
    }
}
