package app.fenbeno.setup

import collarsetup.SetupFragment
import net.rensatix.platform.data.models.pet.PsModelPet

/** The names the customize-collar steps give their base: each is collarsetup.SetupFragment. */
typealias NameCollarBaseFragment = SetupFragment
typealias PermissionFragment = SetupFragment
typealias InjectedSettingsHost = SetupFragment

typealias ProductSelectionListener = AssignPetListener

/** Host of AssignPetFragment: the chosen dog (null when none). */
interface AssignPetListener {
    fun onPetAssigned(pet: PsModelPet?)
}

/** Host of NameCollarFragment: the collar's new name and the pet it was named for. */
interface CollarRenameListener {
    fun onCollarRenameSaved(name: String, pet: PsModelPet?)
}

/** Host of ButtonLayoutFragment: whether the buttons are laid out for the left hand. */
interface ButtonLayoutListener {
    fun onButtonLayoutSelected(isLeft: Boolean)
}
