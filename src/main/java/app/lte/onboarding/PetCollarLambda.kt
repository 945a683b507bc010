/*
 * Serves LteCollarPetFragment's arguments and actions through a single Function0, chosen by mode.
 * Modes 1, 2 and others read required arguments and throw if they are absent. Modes 0 and 3 both
 * go through submitPetCollar. Linking puts the view model into a loading state, posts a
 * one-element relation array to addPetsToProduct, and routes success to AssociatePetTask and
 * failure to PetsCompletionAction.
 */
package app.lte.onboarding

import app.collar.state.AssociatePetTask
import app.collar.state.LoadingPets
import collarstate.PetsCompletionAction
import com.google.gson.JsonArray
import app.util3.PetRequestBuilders.buildUsePetRelation
import app.util3.getSerializableFromBundle
import app.util3.ioToMainCompletable
import common.mapApiResponse
import net.rensatix.platform.data.models.PsProductType
import app.devices.PetRepository
/**
 * Arguments and actions of LteCollarPetFragment, selected by mode:
 * 0 -> link the collar to the pet, 1 -> show back button flag,
 * 2 -> product type, 3 -> go back, any other -> collar thing name.
 */
class PetCollarLambda(
    val fragment: LteCollarPetFragment,
    val mode: Int,
) : Function0<Any> {

    /**
     * For modes 0 and 3 the result is the Unit from submitPetCollar, which satisfies the Any
     * return type.
     */
    override fun invoke(): Any = when (mode) {
        0, 3 -> submitPetCollar()
        1 -> fragment.requireArguments().getBoolean("CONST_SHOW_BACK_BUTTON")
        2 -> {
            val bundle = fragment.requireArguments()
            // A missing entry makes !! throw NullPointerException; a value of another type makes
            // the cast throw ClassCastException.
            val serializable = bundle.getSerializableFromBundle("CONST_PRODUCT_TYPE", PsProductType::class.java)
            serializable!! as PsProductType
        }
        else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
    }

    /**
     * Mode 0 links the collar to the active pet; any other mode goes back.
     */
    fun submitPetCollar() {
        if (mode == 0) {
            val viewModel = fragment.viewModel
            val thingName = fragment.thingNameArg
            val productType: PsProductType = fragment.productType
            val activePet = viewModel.pet
            // With no active pet nothing happens: no loading state and no request.
            if (activePet != null) {
                // Loading is set before the request, so observers see it while the call runs.
                viewModel.petState.value = LoadingPets.INSTANCE
                val petId = activePet.petId
                val repository = viewModel.petRepo
                val body = JsonArray().apply {
                    add(buildUsePetRelation(thingName, petId, productType))
                }
                // firstOrError keeps only the first emission, erroring if none comes.
                // ignoreElement then drops the value, so only completion or failure reaches the
                // subscribers.
                val completable = app.network.ApiDirectoryServiceFactory.create().addPetsToProduct(body, false).firstOrError()
                    .mapApiResponse()
                    .ignoreElement()
                    .ioToMainCompletable()
                val disposable = completable.subscribe(
                    AssociatePetTask(viewModel, thingName, productType, activePet),
                    PetsCompletionAction(viewModel, 0),
                )
                // The subscription is held in the view model's disposables rather than the
                // fragment's.
                viewModel.disposables.add(disposable)
            }
        } else {
            // Called from invoke, only mode 3 reaches this branch.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
