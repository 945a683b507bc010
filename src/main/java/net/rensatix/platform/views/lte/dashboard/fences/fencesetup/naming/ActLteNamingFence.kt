/*
 * Lets the user name a fence. Each edit of the name field starts an asynchronous validateName
 * check, and the view model turns its outcome into LiveData. The observers here then enable
 * Continue or show an error. Continue saves a new fence built by the editor under the typed name
 * and waits for saveStatus before finishing with RESULT_OK; when editing, or with no built fence,
 * it finishes at once. Validation subscriptions are kept in the view model's disposables, and an
 * unrecognised error opens a network-failure dialog whose OK runs the check again.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import app.base2.BaseMqttActivity
import binding.ActLteNamingFenceBinding
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel
import app.util3.addToComposites
import extensions.addTextChangedCallback
import app.util3.ioToMainSingle
import utils.onTapDebounceListener
import model.errors.ExistingFenceNameError
import model.errors.MaxLengthExceededError
import model.errors.MinLengthRequiredError

class ActLteNamingFence : BaseMqttActivity() {
    companion object {}

    /**
     * Same key as ActWelraLixSetup.CONST_LTE_EDIT_FENCE; a missing extra counts as creating a
     * fence.
     */
    private val isEditFence by lazy { intent.getBooleanExtra("CONST_LTE_EDIT_FENCE", false) }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActLteNamingFenceBinding.inflate(layoutInflater) }
    private val nameViewModel: PsLteNameFenceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.etName.requestFocus()

        // Each state is a pair: the error, and whether its text must stay hidden.
        nameViewModel.nameValidationStateLive.observe(this) { (error, preventErrorRemoval) ->
            handleError(error, preventErrorRemoval)
        }

        // A valid name (FenceNameObserver: Valid) enables Continue and clears the error text.
        nameViewModel.resultStateLive.observe(this) {
            binding.btnContinue.isEnabled = it is app.lte.fence.Valid
            if (it is app.lte.fence.Valid) binding.tilName.error = null
        }

        binding.btnBack.onTapDebounceListener { onBackPressedDispatcher.onBackPressed() }

        // Continue (enabled only on a valid name) finishes with RESULT_OK, a new fence once it is saved;
        // ActWelraLixSetup then finishes as well. Every edit revalidates with error text allowed.
        binding.btnContinue.onTapDebounceListener {
            dismissProgressDialog()
            // A new fence the editor built is saved under the name first (saveStatus finishes then).
            val built = intent.getParcelableExtra<net.rensatix.platform.data.models.lte.PsWelraLix>("CONST_LTE_FENCE")
            // The return ends the click here, so finishing waits for the saveStatus observer
            // below.
            if (built != null && !isEditFence) return@onTapDebounceListener nameViewModel.saveFence(built.copy(friendlyName = binding.etName.text.toString()))
            setResult(RESULT_OK)
            finish()
        }
        nameViewModel.saveStatus.observe(this) {
            if (it is app.lte.fence.SaveSuccess) { setResult(RESULT_OK); finish() }
            // A failed save goes through handleError with text allowed, so a taken name shows its
            // message and any other error opens the retry dialog.
            if (it is app.lte.fence.SaveFailed) handleError(it.errorType, false)
        }
        binding.etName.addTextChangedCallback {
            checkNameAvailability(false)
        }

        // The first check hides error text, so a name that fails when the screen opens disables
        // Continue without showing a message yet.
        checkNameAvailability(true)
    }

    private fun checkNameAvailability(preventErrorRemoval: Boolean) {
        val model = nameViewModel

        val disposable = model
            .validateName(binding.etName.text.toString()).ioToMainSingle()
            .subscribe({ name ->
                           model.onNameValidated(name, preventErrorRemoval)
                       }, { error ->
                           model.onNameError(error, preventErrorRemoval)
                       })

        // Every keystroke adds another subscription to the view model's composite.
        disposable.addToComposites(model.disposables)
    }

    /**
     * Errors are matched by identity against singleton instances. Length errors show text only
     * when isNameTaken is true and text is allowed, while a taken name shows its text whenever
     * text is allowed. All three disable Continue.
     */
    fun handleError(error: Throwable, preventErrorRemoval: Boolean) {
        when (error) {
            MinLengthRequiredError.INSTANCE -> {
                if (nameViewModel.isNameTaken && !preventErrorRemoval) {
                    showNameError(getString(R.string.ps_lte_name_fence_error_min))
                }
                binding.btnContinue.isEnabled = false
            }
            MaxLengthExceededError.INSTANCE -> {
                if (nameViewModel.isNameTaken && !preventErrorRemoval) {
                    showNameError(getString(R.string.ps_lte_name_fence_error_max))
                }
                binding.btnContinue.isEnabled = false
            }
            ExistingFenceNameError.INSTANCE -> {
                if (!preventErrorRemoval) {
                    showNameError(getString(R.string.ps_lte_name_fence_error_existing))
                }
                binding.btnContinue.isEnabled = false
            }

            else -> {
                dismissProgressDialog()

                // No dialog is built once the activity is finishing.
                if (isFinishing) {
                    return
                }

                AlertDialog.Builder(this, R.style.RensaTix_Lte_Dialog)
                    .setTitle(R.string.fence_error_title)
                    .setMessage(R.string.ps_lte_name_fence_error_network_failure)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        checkNameAvailability(false)
                    }
                    .setCancelable(true)
                    .create()
                    .show()
            }
        }
    }

    private fun showNameError(errorMessage: String) {

        binding.apply {

            etName.setBackgroundResource(R.drawable.ps_lte_edittext_error_bg)

            // A single empty state set matches every state, so the counter uses the error colour
            // in all of them.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(ResourcesCompat.getColor(resources, R.color.ps_lte_error, null))

            val colorStateList = ColorStateList(states, colors)

            tilName.setCounterTextColor(colorStateList)
            tilName.error = errorMessage

            btnContinue.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen is counted again.
        logAnalyticsEvent("gpslte_naming_fence")
    }
}
