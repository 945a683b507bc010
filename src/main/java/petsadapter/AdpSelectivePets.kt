package petsadapter

/** The select-collars list's adapter (rows of SelectCollarsViewData). */
typealias AdpSelectivePets = pet.list.PetListAdapter
