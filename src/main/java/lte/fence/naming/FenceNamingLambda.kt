/*
 * Bundles three behaviours of the fence naming screen into one no-argument function chosen by
 * mode: 0 cancels and goes back, 1 validates and saves the typed name, and any other mode reads
 * the fence passed in the screen's intent. The save path writes Saving to saveStatus before
 * starting, chains name validation into the rename, and reports the outcome by writing saveStatus
 * again.
 */
package lte.fence.naming

import android.app.Activity
import app.lte.fence.SaveSuccess
import app.lte.fence.Saving
import app.util3.getParcelableFromIntent
import app.util3.ioToMainCompletable
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence

class FenceNamingLambda(
    private val fence: ActLteNamingFence,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                handleAction()
                // Unit is returned explicitly because the function type must yield an Any? value.
                return Unit
            }

            1 -> {
                handleAction()
                return Unit
            }

            else -> {
                // Example: with mode 2 the result is whatever getParcelableFromIntent returns for
                // the key "extra_fence_id" as a PsWelraLix.
                val intent = fence.intent
                return intent.getParcelableFromIntent(
                    "extra_fence_id",
                    PsWelraLix::class.java
                )
            }
        }
    }


    private fun handleAction() {
        when (mode) {
            0 -> {
                fence.setResult(Activity.RESULT_CANCELED)
                fence.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // If backLazy has no value, the tap does nothing and saveStatus is left untouched.
                fence.backLazy.value?.let { fenceValue ->
                    val model = fence.viewModel
                    val newFenceName = fence.binding.etName.text?.toString()
                    val saveStatus = model.saveStatus
                    // Ignore repeated taps while a save is already running
                    if (saveStatus.value != Saving.instance) {
                        // Setting Saving before subscribing means a second tap in between already
                        // sees Saving and is ignored.
                        saveStatus.value = Saving.instance
                        // A validation error skips updateFenceName and reaches onSaveError through
                        // the same error handler.
                        val completable = model.validateFenceName(newFenceName)
                            .flatMapCompletable { validName -> model.updateFenceName(fenceValue, validName) }
                            .ioToMainCompletable()
                        model.disposables.add(
                            completable.subscribe(
                                { model.saveStatus.value = SaveSuccess.instance },
                                { error -> model.onSaveError(error) }
                            )
                        )
                    }
                }
            }
        }
    }
}
