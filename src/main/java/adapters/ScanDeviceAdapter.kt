/*
 * Shows scanned collars as single-choice rows. Each checkmark mirrors its item's selected flag. A
 * tap reports only the row's position and leaves selection to the ScanListener, and the list shows
 * its changes only after the adapter is notified.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.zallelia.util.ScanDevice
import listeners.ScanListener

/** The collars a scan found, one checkable row each (name, or MAC address when unnamed). */
class ScanDeviceAdapter(
    context: Context,
    private val listener: ScanListener,
    private val items: List<ScanDevice>
) : RecyclerView.Adapter<ScanDeviceAdapter.DeviceHolder>() {

    private val inflater = LayoutInflater.from(context)

    class DeviceHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder(inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val item = items[position]
        holder.row.text = item.device.name ?: item.device.macAddress
        holder.row.isChecked = item.selected
        // The position is read at tap time rather than captured at bind, so it stays right after
        // rows shift; it may be NO_POSITION.
        holder.row.setOnClickListener { listener.onDeviceClicked(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
