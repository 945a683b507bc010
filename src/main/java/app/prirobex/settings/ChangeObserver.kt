/*
 * Rebuilds a pet list or moves an onboarding activity on, depending on kind, with host, payload
 * and the emitted value cast to the types that kind expects. Kind 0 keeps the pets whose ids are
 * paired, sorts them, maps them through the ViewBinderFactory binders into two fragment lists and
 * refreshes the view. Any other kind handles a product on the onboarding activity and clears a
 * shared BooleanRef once a product has been handled.
 */
package app.prirobex.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.sdt.onboarding2.SdtObCompletedFragment
import app.layout.ViewComparator
import extensions.fadeOutWithOptions
import app.util3.getParcelableFromIntent
import extensions.isVisible
import app.util3.transformList
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding

class ChangeObserver(
    val kind: Int,
    val host: Any,
    val payload: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = host as PetsSettingsFragment
                @Suppress("UNCHECKED_CAST")
                val pairedPets = payload as List<String>
                @Suppress("UNCHECKED_CAST")
                val allPets = value as List<PsModelPet>
                if (fragment.binding.pbLoadingContent.isVisible()) {
                    fragment.binding.pbLoadingContent.fadeOutWithOptions()
                }
                val selectedPets = allPets.filter { it.petId in pairedPets }
                val sortedPets = selectedPets.sortedWith(ViewComparator(13))
                // One less than the adapter's current count is compared with the new count. With 4
                // items previousSize is 3, so 5 sorted pets set sizeChanged. An adapter holding 0
                // or 1 items gives -1 or 0 and never counts as changed.
                val previousSize = fragment.adapterPets.size - 1
                val sizeChanged = previousSize > 0 && sortedPets.size != previousSize

                fragment.adapterPets.clear()
                // transformList runs each pet through ViewBinderFactory kind 0, and the result is
                // cast back to a pet list before filling the adapter.
                fragment.adapterPets.addAll(sortedPets.transformList(ViewBinderFactory.itemBinder) as List<PsModelPet>)

                val newPets = sortedPets.filter { it.petId in pairedPets }
                    .transformList(ViewBinderFactory.listBinder) as List<PsModelPet>
                // pets is rebuilt before the selection lookup, so that lookup sees this emission's
                // pets.
                fragment.pets.clear()
                fragment.pets.addAll(newPets)
                val selected = fragment.selectedPet
                val selectedInList = selected?.let { sel ->
                    fragment.pets.firstOrNull { it.petId == sel.petId }
                }
                // The selection is dropped once that pet is part of the list.
                if (selectedInList != null) {
                    fragment.selectedPet = null
                }
                fragment.refreshPetsList()
                if (sizeChanged) {
                    // This notification covers the whole refilled adapter and is sent only after
                    // refreshPetsList has run.
                    fragment.binding.rvPetsList.adapter?.notifyItemRangeChanged(0, fragment.adapterPets.size)
                }
            }
            else -> {
                val manageProductCalled = host as Ref.BooleanRef
                val activity = payload as ActSDTOnBoarding
                val product = value as PsSDTProduct?
                if (manageProductCalled.element || product != null) {
                    if (product == null) {
                        activity.showProgress(false)
                    } else {
                        val productViewModel = activity.getProductViewModel()
                        productViewModel.simulatedPin = null
                        productViewModel.bluetoothDevice = null
                        productViewModel.serialNumber = null
                        val thingName = activity.getSelectedProduct()?.thingName
                        // With a thing name, the activity opens the dashboard with it and
                        // finishes. Without one, it shows the completed fragment instead, so
                        // exactly one of the two branches runs.
                        if (thingName != null) {
                            val intent = Intent(activity, ActSDTDashboard::class.java)
                            intent.putExtra("CONST_THING_NAME", thingName)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                        if (thingName == null) {
                            val completedFragment = SdtObCompletedFragment.newInstance()
                            // The completed fragment gets the migrated flag only when the
                            // activity's intent carries a PsSDTMigratedProduct under that key;
                            // otherwise it has no arguments.
                            if (activity.intent.getParcelableFromIntent(
                                    "EXTRA_SDT_PRODUCT",
                                    PsSDTMigratedProduct::class.java,
                                ) != null
                            ) {
                                val bundle = Bundle()
                                bundle.putBoolean("args_is_migrated_product", true)
                                completedFragment.arguments = bundle
                            }
                            activity.replaceToBackStack(completedFragment)
                        }
                        // Because the flag is shared, resetting it makes later null-product
                        // emissions do nothing until the caller sets it again.
                        manageProductCalled.element = false
                    }
                }
            }
        }
    }
}
