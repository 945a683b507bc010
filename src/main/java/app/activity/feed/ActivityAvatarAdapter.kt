/*
 * Builds each schedule row in code, as a vertical stack of title, subtitle and a horizontal avatar
 * strip. Bind fills these from the event at that position, its formatted time, the shared label
 * and the pets listed under its schedule id.
 */
package app.activity.feed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.formatEventDate
import de.hdodenhof.circleimageview.CircleImageView
import extensions.loadCircleImage
import net.rensatix.platform.data.models.pet.PsModelPetProfile
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import java.util.TimeZone

/**
 * The door's coming schedule events (PrisaNoTabFragment's bottom sheet list): each row shows the event's title and
 * when it runs in the door's [timeZone], [label] beneath, and the avatars of the pets the schedule applies to
 * ([petsBySchedule], keyed by schedule id), dimmed while the door is offline.
 */
class ActivityAvatarAdapter(
    context: Context,
    val items: MutableList<PsCSDScheduleEvent>,
    val petsBySchedule: Map<String, List<PsModelPetProfile>>,
    val label: String,
    val isConnected: Boolean,
    val timeZone: TimeZone,
) : RecyclerView.Adapter<ActivityAvatarAdapter.Holder>() {

    /**
     * Multiplied with the 32 dp avatar size to get pixels.
     */
    private val density = context.resources.displayMetrics.density

    class Holder(val row: LinearLayout, val title: TextView, val subtitle: TextView, val avatars: LinearLayout) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // An item's root needs RecyclerView.LayoutParams; match-parent width makes each row
            // span the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context)
        val subtitle = TextView(context)
        val avatars = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(title)
        row.addView(subtitle)
        row.addView(avatars)
        return Holder(row, title, subtitle, avatars)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val event = items[position]
        val date = formatEventDate(event, timeZone)
        // When formatEventDate gives null, the row shows only the event's title.
        holder.title.text = if (date != null) "${event.title} · $date" else event.title
        holder.subtitle.text = label
        // Rows are recycled, so avatars from the previously bound event must be removed before new
        // ones are added.
        holder.avatars.removeAllViews()
        // At a density of 2.0 this is 64 px for each side.
        val size = (32 * density).toInt()
        // A schedule id with no entry in the map leaves the strip empty.
        petsBySchedule[event.scheduleId]?.forEach { pet ->
            val avatar = CircleImageView(holder.row.context)
            avatar.loadCircleImage(pet.profileImage, true)
            holder.avatars.addView(avatar, LinearLayout.LayoutParams(size, size))
        }
        // Only the avatar strip is dimmed while offline; the title and subtitle stay fully opaque.
        holder.avatars.alpha = if (isConnected) 1f else 0.4f
    }

    override fun getItemCount(): Int = items.size
}
