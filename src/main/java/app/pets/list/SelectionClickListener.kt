/*
 * Selects or toggles a row when it is tapped, in four lists chosen by kind. Kinds 0, 1 and the
 * fallback keep each row's state in its indicator ImageView's tag. They flip the image, spoken
 * description and tag together, then tell the owning fragment. Kind 2 always selects, and rewrites
 * the fragment's network list so that only the tapped network is flagged. The adapter supplies the
 * items, host fragment and context, and position indexes its list.
 */
package app.pets.list

import app.activity.feed.MultiTypeAdapter
import app.selretra.onboarding.AddPetsFragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import belnelix.onboarding.PetsOnboardingFragment
import belnelix.onboarding.WifiOnboardFragment
import app.ui.adapters.PetListAdapter
import app.ui.adapters.PetViewHolder as PetListViewHolder
import belnelix.settings.PetProductFragment
import app.ui.lists.PetViewHolder
import app.ui.lists.WifiNetworkViewHolder
import app.util3.ViewExtensions as ViewUtils

class SelectionClickListener(val holder: RecyclerView.ViewHolder, val adapter: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    val holder = holder
    val adapter = adapter
    when (kind) {
      0 -> {
        val petHolder = holder as PetSelectableViewHolder
        val multiAdapter = adapter as MultiTypeAdapter
        val icon: ImageView = petHolder.selectedIcon
        // Any tag other than "selected", including null on a freshly bound row, counts as
        // unselected, so the first tap selects.
        val selected = icon.tag == "selected"
        val items = multiAdapter.items
        val fragment = multiAdapter.host
        val context = multiAdapter.context
        if (selected) {
          icon.setImageResource(R.drawable.radio_button)
          icon.contentDescription = (context as Context).getString(R.string.radio_off)
          // The tag changes along with the image so that the next tap reads the new state.
          icon.tag = "unselected"
          (fragment as PetsOnboardingFragment).setPetSelected(items[position] as PsModelPet, false)
        } else {
          icon.setImageResource(R.drawable.radio_button_on)
          icon.contentDescription = (context as Context).getString(R.string.radio_on)
          icon.tag = "selected"
          (fragment as PetsOnboardingFragment).setPetSelected(items[position] as PsModelPet, true)
        }
      }
      // This is the same toggle as kind 0, but it uses the selectedRadio view and reports to
      // PetProductFragment.
      1 -> {
        val petHolder = holder as PetViewHolder
        val multiAdapter = adapter as MultiTypeAdapter
        val icon: ImageView = petHolder.selectedRadio
        val selected = icon.tag == "selected"
        val items = multiAdapter.items
        val fragment = multiAdapter.host
        val context = multiAdapter.context
        if (selected) {
          icon.setImageResource(R.drawable.radio_button)
          icon.contentDescription = (context as Context).getString(R.string.radio_off)
          icon.tag = "unselected"
          (fragment as PetProductFragment).setPetSelected(items[position] as PsModelPet, false)
        } else {
          icon.setImageResource(R.drawable.radio_button_on)
          icon.contentDescription = (context as Context).getString(R.string.radio_on)
          icon.tag = "selected"
          (fragment as PetProductFragment).setPetSelected(items[position] as PsModelPet, true)
        }
      }
      2 -> {
        val networkHolder = holder as WifiNetworkViewHolder
        val multiAdapter = adapter as MultiTypeAdapter
        val tick: ImageView = networkHolder.tickImage
        // The tapped row's tick is shown every time, so a second tap on the same row keeps it
        // selected.
        ViewUtils.setVisible(tick)
        tick.setImageResource(R.drawable.ic_tick)
        tick.contentDescription = (multiAdapter.context as Context).getString(R.string.radio_on)
        val fragment = multiAdapter.host as WifiOnboardFragment
        val network = multiAdapter.items[position] as PsModelWifiNetwork
        // For example, with networks A, B and C and B tapped, the loop rewrites the list as A
        // false, B true, C false. The match uses equality, so the tapped item must equal its entry
        // in networks.
        val networks = fragment.networks
        // Mark only the tapped network as selected
        networks.forEachIndexed { index, item ->
          networks[index] = item.copy(wifiIsSelected = item == network)
        }
        // This runs after the list rewrite, so it sees the new selection.
        fragment.updateContinueButton()
      }
      else -> {
        // The fallback kind keeps the selection in the fragment's own selectedPets list instead of
        // reporting each pet through a setter.
        val petHolder = holder as PetListViewHolder
        val petAdapter = adapter as PetListAdapter
        val icon: ImageView = petHolder.selectedIndicator
        val selected = icon.tag == "selected"
        val pets = petAdapter.pets
        val fragment = petAdapter.fragment
        val context = petAdapter.context
        if (selected) {
          icon.setImageResource(R.drawable.radio_button)
          icon.contentDescription = context.getString(R.string.radio_off)
          icon.tag = "unselected"
          val pet = pets[position] as PsModelPet
          fragment.selectedPets.remove(pet)
          // updateNextButton follows both removal and addition, so the button reflects the list
          // after every tap.
          fragment.updateNextButton()
        } else {
          icon.setImageResource(R.drawable.radio_button_on)
          icon.contentDescription = context.getString(R.string.radio_on)
          icon.tag = "selected"
          val pet = pets[position] as PsModelPet
          val selectedPets = fragment.selectedPets
          // The contains check keeps the list free of duplicates, for example when the tag was out
          // of step with selectedPets.
          if (!selectedPets.contains(pet)) {
            selectedPets.add(pet)
          }
          fragment.updateNextButton()
        }
      }
    }
  }
}
