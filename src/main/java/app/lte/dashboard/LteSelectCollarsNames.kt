package app.lte.dashboard

import app.devices.CollarRepository
import app.devices.FenceSaveFactory
import pet.list.PetListAdapter

/** The host of the select-collars screen (its parent fragment or activity): the LTE settings' fence editing host. */
typealias BaseFragmentHost = ltefences.FenceEditListener

/** The collar stream of the repository, under the name the select-collars screen reads. */
fun FenceSaveFactory.getCollars() = (this as CollarRepository).observeCollars()

/** PetListAdapter is a ListAdapter: a new list is submitted. */
fun PetListAdapter.setItems(items: List<*>) = submitList(items)
