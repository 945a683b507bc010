/*
 * Serves as a no-argument callback for LteCollarDetailsFragment, with its behaviour fixed by the
 * index given at construction. Indexes 0 and 1 run dispatchAction and return Unit, and any other
 * index returns a string read from the fragment's arguments. dispatchAction reads the fragment's
 * vm and thingName on every call. For index 0 it moves a loaded details state to its next state,
 * and for any other index it reloads the collar once through the view model's repository.
 */
package app.ui.lte

import app.collar.state.ChangeCorrectionPressed
import app.collar.state.CollarDetailsConsumer
import app.collar.state.CollarDetailsLoaded
import app.collar.state.SetUpSubscriptionState
import app.collar.state.UpdatingCollarState
import app.devices.CollarRepository
import app.util3.addToComposites
import app.util3.ioToMainSingle

public class CollarActionLambda(bindingDelegate: LteCollarDetailsFragment, index: Int) : Function0<Any?> {
    /**
     * Selects the branch taken in invoke, getArgument and dispatchAction, and stays fixed for the
     * life of the instance.
     */
    private val content: Int

    private val retryTrigger: LteCollarDetailsFragment

    /**
     * Returns Unit for 0 and 1. For every other index it returns the argument string, which can be
     * null for 2 and 3.
     */
    public override fun invoke(): Any? {
        val result: Any?
        when (content) {
            0 -> {
                dispatchAction()
                result = Unit
            }

            1 -> {
                dispatchAction()
                result = Unit
            }

            2 -> result = getArgument()
            3 -> result = getArgument()
            else -> result = getArgument()
        }
        return result
    }

    public fun getArgument(): String? {
        val s: String?
        when (content) {
            2 -> {
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments, and getString returns null when the key is absent.
                val requireArguments = retryTrigger.requireArguments()
                val string = requireArguments.getString("CONST_FRIENDLY_NAME")
                s = string
            }

            3 -> {
                val requireArguments = retryTrigger.requireArguments()
                val string = requireArguments.getString("CONST_PET_ID")
                s = string
            }

            else -> {
                val requireArguments = retryTrigger.requireArguments()
                val stringValue = requireArguments.getString("CONST_THING_NAME")
                // The !! throws NullPointerException when the thing-name key is missing, so unlike
                // 2 and 3 this branch never returns null.
                s = stringValue!!
            }
        }
        return s
    }

    public fun dispatchAction() {
        when (content) {
            0 -> {
                val viewModel = retryTrigger.vm
                val thingName = retryTrigger.thingName
                val detailsState = viewModel.detailsState
                // Only a loaded state is handled; any other current value leaves detailsState
                // untouched.
                val type = detailsState.value as? CollarDetailsLoaded
                if (type != null) {
                    // Corrections can be changed on a licensed collar that is not updating.
                    val canChangeCorrections = type.hasLicense && !type.isUpdating
                    val petName = type.petName
                    // Example: hasLicense true and isUpdating false gives ChangeCorrectionPressed.
                    // hasLicense false gives the subscription setup whatever isUpdating is.
                    // hasLicense true with isUpdating true replaces the whole state with
                    // UpdatingCollarState.
                    detailsState.value = if (canChangeCorrections) {
                        CollarDetailsLoaded.copy(type, ChangeCorrectionPressed(thingName), null, 1024)
                    } else if (!type.hasLicense) {
                        CollarDetailsLoaded.copy(type, SetUpSubscriptionState(petName, type.petImage), null, 1024)
                    } else {
                        UpdatingCollarState(thingName, petName)
                    }
                }
            }

            else -> {
                val viewModel = retryTrigger.vm
                val thingName = retryTrigger.thingName
                // This throws ClassCastException if the repository is not an CollarRepository.
                val readSettings = (viewModel.collarRepo as CollarRepository).observeCollar(thingName)
                // firstOrError reduces the observed stream to one result: its first emission, or
                // an error if the stream completes without emitting.
                val ioToMainSingle = readSettings.firstOrError().ioToMainSingle()
                // The success value goes to CollarDetailsConsumer kind 2 and any error to kind 3,
                // both bound to the same view model.
                val disposable = ioToMainSingle.subscribe(
                    CollarDetailsConsumer(viewModel, 2),
                    CollarDetailsConsumer(viewModel, 3),
                )
                // Ties this one-shot subscription to the view model's disposable collection
                // instead of leaving it unreferenced.
                disposable.addToComposites(viewModel.disposables)
            }
        }
    }

    init {
        this.content = index
        this.retryTrigger = bindingDelegate
    }
}
