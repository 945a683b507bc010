/*
 * Handles a row tap in one of two lists, picked by kind: kind 0 hands the tapped breed's name back
 * to the breed picker and closes it, and any other kind opens family-edit settings for the tapped
 * member in the hosting fragment.
 */
package app.pets.list

import app.activity.feed.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accountsettings.FamilySharingFragment
import net.rensatix.platform.data.models.pet.PsModelPetBreed
import net.rensatix.platform.data.models.rensatix.PsMember
import net.rensatix.platform.views.pets.ActPetBreeds

/**
 * position is fixed when the listener is built, and each cast assumes the adapter, its context or
 * host, and the item match the kind; otherwise onClick throws ClassCastException.
 */
class ItemClickListener(val holder: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    val holder = holder
    when (kind) {
      0 -> {
        val breedAdapter = holder as BreedAndPetAdapter
        val ctx = breedAdapter.inflaterOrContext as Context
        val activity = ctx as ActPetBreeds
        val breed = breedAdapter.items[position] as PsModelPetBreed
        val resultIntent = Intent()
        resultIntent.putExtra("Breed", breed.name)
        // -1 is Activity.RESULT_OK, so the caller reads the chosen name from the "Breed" extra.
        activity.setResult(-1, resultIntent)
        activity.finish()
      }
      else -> {
        val multiAdapter = holder as MultiTypeAdapter
        val fragment = multiAdapter.host as FamilySharingFragment
        val member = multiAdapter.items[position] as PsMember
        fragment.openMemberSettings("CONST_SCREEN_SETTINGS_FAMILY_EDIT", member)
      }
    }
  }
}
