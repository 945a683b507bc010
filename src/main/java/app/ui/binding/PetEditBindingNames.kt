package app.ui.binding

/** The pet form's binding (databinding.PetEditBinding) under the name the picker steps import. */
typealias PetEditBinding = databinding.PetEditBinding
