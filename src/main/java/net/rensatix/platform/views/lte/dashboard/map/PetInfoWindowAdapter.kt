package net.rensatix.platform.views.lte.dashboard.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.lte.fence.PetMapMarker
import app.ui.binding.ItemPetDetailsBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Info window of a pet marker on the LTE home map. The marker's tag is the pet marker's tag; the
 * window shows its title, top label (with its icon) and bottom label, tinted red once the pet has
 * escaped. The frame is the map's default one (getInfoWindow returns null).
 */
class PetInfoWindowAdapter(
    context: Context,
    @JvmField val markers: List<PetMapMarker>,
) : GoogleMap.InfoWindowAdapter {

    @JvmField
    val binding: ItemPetDetailsBinding = ItemPetDetailsBinding.inflate(LayoutInflater.from(context), null)

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val tag = marker.tag as? String ?: return null
        val petMarker = markers.firstOrNull { it.tag == tag } ?: return binding.root
        // item_pet_details: pet_name is held in rootView, pet_status_label in imageView and
        // pet_details in textView.
        val title = binding.rootView as TextView
        val topLabel = binding.imageView as TextView
        val bottomLabel = binding.textView as TextView
        val resources = binding.root.resources
        val color = ResourcesCompat.getColor(resources, if (petMarker.hasEscaped) 2131099752 else 2131099779, null)
        title.text = petMarker.infoWindowTitle
        topLabel.setTextColor(color)
        topLabel.text = petMarker.infoWindowTopLabel
        val icon = petMarker.infoWindowTopLabelDrawable?.let { ResourcesCompat.getDrawable(resources, it, null) }
        icon?.setTint(color)
        topLabel.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        topLabel.visibility = if (petMarker.infoWindowTopLabel == null) View.GONE else View.VISIBLE
        bottomLabel.text = petMarker.infoWindowBottomLabel
        bottomLabel.visibility = if (petMarker.infoWindowBottomLabel == null) View.GONE else View.VISIBLE
        return binding.root
    }
}
