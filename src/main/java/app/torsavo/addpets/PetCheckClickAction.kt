/*
 * Holds the actions of CheckCatWeightFragment, chosen by index. Index 2 is a value lookup that
 * returns the pet from the fragment arguments, while every other index runs runAction and returns
 * Unit. Index 0 moves on to the next pet, index 1 opens the collar intro for the current pet, and
 * any other index goes back.
 */
package app.torsavo.addpets

import app.base.binding.BaseBindingFragment
import app.util3.DialogHelper
import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.pet.PsModelPet

class PetCheckClickAction(
	private val index: Int,
	private val owner: CheckCatWeightFragment
):
	() -> Any?
{
	override fun invoke(): Any? {
		// Index 2 supplies the pet passed in the fragment arguments
		if (index == 2)
		{
            val args = owner.arguments
            val pet = args?.let { bundle ->
                bundle.getParcelableFromBundle("CONST_ARGS_PET",
					PsModelPet::class.java
				)
            }
            // Throws if there are no arguments or no pet was read from them.
            return pet!!
        }
        runAction()
        return Unit
    }

	fun runAction() {
        when (index) {
            0 -> {
                val currentPet = owner.petLazy.value
                // Both the current pet and the view model come from the owner, so the next pet is
                // chosen relative to the pet this screen shows.
                val nextPet = owner.viewModelLazy.value.getNextPet(currentPet)

                // A next pet opens its own weight check if it is a cat and the collar intro
                // otherwise. With no next pet, the flow ends on CatsAddedFragment.
                val nextFragment: BaseBindingFragment<*> = if (nextPet != null) {
                    val isCat = DialogHelper.isCatPet(nextPet)
                    val factory = if (isCat) {
                        CheckCatWeightFragment.Companion.newInstance(nextPet)
                    } else {
                        CollarIntroCompanion.Companion.newInstance(nextPet)
                    }
                    factory
                } else {
                    CatsAddedFragment()
                }

                BaseBindingFragment.showFragment(owner, nextFragment)
            }

            1 -> {
                val currentPet = owner.petLazy.value
                val nextFragment = CollarIntroCompanion.Companion.newInstance(currentPet)
                BaseBindingFragment.showFragment(owner, nextFragment)
            }

            else -> {
                owner.handleBackPress()
            }
        }
    }
}
