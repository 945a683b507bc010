/*
 * Hosts the fence setup flow: on a fresh start it shows the fence editor when the intent carries a
 * fence, and the intro screen otherwise. The intent extras are read lazily, once each. When a step
 * calls dismiss(), the current model in the view model's uiState is sent to ActLteNamingFence, and
 * any return from that screen ends this activity with RESULT_OK. Permission prompts reach this
 * activity through the LauncherHost getters. The permission launcher and the settings launcher
 * both retry dismiss() on success and call finish() on refusal or cancel.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup

import android.content.Context
import android.content.Intent
import app.lte.fences.WelraLixIntents
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import binding.ActLteFenceSetupBinding
import app.functional.Supplier
import com.google.crypto.tink.internal.w_2
import app.fence2.CreateOrEditFenceFragment
import fencedrawing.OnboardingStepCallback
import ralvator.RalvaTorFragment
import ralvator.RalvaTorListener
import app.fence.search.CreateOrEditFenceUiState
import Oa.FenceSetupSuccessListener
import kotlinx.coroutines.flow.update
import launchers.applyLaunchResultLambda
import launchers.startForApiLaunchResultLambda
import app.ui.BaseNavActivity
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence
import app.zallelia.onboarding.OnboardingCallback
import app.ui.common.LauncherHost
import app.ui.listeners2.PermissionRequester
import app.util3.fineLocationPermissionLauncher
import app.util3.newBluetoothPermissions
import app.util3.runIfLocationEnabled

class ActWelraLixSetup : BaseNavActivity(), RalvaTorListener, OnboardingStepCallback, OnboardingCallback,
    FenceSetupSuccessListener, LauncherHost {

    companion object {
        const val CONST_LTE_FENCE = "CONST_LTE_FENCE"
        const val CONST_LTE_EDIT_FENCE = "CONST_LTE_EDIT_FENCE"
        const val CONST_LTE_TEST_FENCE = "CONST_LTE_TEST_FENCE"

        /** The setup's start intent (WelraLixIntents): a new fence, or [fence] to edit when [isEditing]. */
        fun newIntent(context: Context, fence: PsWelraLixWithCollars? = null, isEditing: Boolean = false): Intent =
            WelraLixIntents.`buildIntent$default`(null, context, fence, false, isEditing, true, false, 0)

        fun buildIntent(context: Context): Intent = newIntent(context)
    }

    /**
     * The result is not read: whether the naming screen saved or the user backed out, this
     * activity reports RESULT_OK and closes.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Null means a new fence; a non-null fence selects the editor in onCreate and becomes its
     * argument.
     */
    private val fenceWithCollarsLazy: PsWelraLixWithCollars? by lazy {
        intent.getParcelableExtra(CONST_LTE_FENCE)
    }

    private val isTestFenceLazy: Boolean by lazy {
        intent.getBooleanExtra(CONST_LTE_TEST_FENCE, false)
    }

    private val isEditFenceLazy: Boolean by lazy {
        intent.getBooleanExtra(CONST_LTE_EDIT_FENCE, false)
    }

    private val flagLazy: Boolean by lazy {
        intent.getBooleanExtra("CONST_LTE_FLAG", false)
    }

    private val from by lazy {
        intent.getStringExtra("EXTRA_FROM")
    }

    private val appCompatDelegate = fineLocationPermissionLauncher()

    /**
     * Handed out by getLauncher(); a positive result runs dismiss() again, and a cancel ends the
     * activity.
     */
    private val settingsLauncher = applyLaunchResultLambda(
        callback = { dismiss() },
        cancel = { finish() }
    )

    private val savedStateDelegate = newBluetoothPermissions()
    /**
     * Passed to w_2.v in dismiss(); yes repeats dismiss(), and no finishes the activity.
     */
    private val permissionLauncher =
       startForApiLaunchResultLambda(onYes = { dismiss() },
                                             onNo = { finish() })

    val viewModel: PsLteCreateOrEditFenceViewModel by viewModels()
    /**
     * NONE skips locking, since the binding is only touched from lifecycle code on the main
     * thread; it inflates on first use in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActLteFenceSetupBinding.inflate(layoutInflater) }

    /**
     * The model is read when the block builds the intent, so the naming step gets the fence as it
     * stands at that moment, with any edits included.
     */
    override fun dismiss() {
        w_2.v(this, permissionLauncher) {
            val intent = Intent(this, ActLteNamingFence::class.java).apply {
                putExtra(CONST_LTE_EDIT_FENCE, isEditFenceLazy)
                // The fence the editor built (its posts, address and map state), for the naming step to save.
                putExtra(CONST_LTE_FENCE, viewModel.uiState.value.model)
            }
            activityResultLauncher.launch(intent)
        }
    }

    override fun getState(): PermissionRequester {
        return appCompatDelegate
    }

    override fun getLauncher(): ActivityResultLauncher<Intent> {
        return settingsLauncher
    }

    override fun setCallbacks(onAllowed: Supplier?, cancel: Supplier?) {
        // Runs onAllowed when location is enabled and cancel otherwise; a null supplier makes its
        // branch do nothing.
        runIfLocationEnabled({ onAllowed?.get2() }, { cancel?.get2() })
    }

    override fun getCallbacks(): PermissionRequester {
        return savedStateDelegate
    }

    /**
     * A finished step is handled exactly as a system back press would be.
     */
    override fun onStepComplete() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // restored after recreation: the fragments are already in place
        if (savedInstanceState != null) {
            // Returning here skips the fragment choice below, so no second editor or intro is
            // added.
            return
        }

        when {
            fenceWithCollarsLazy != null -> {
                showFenceFragmentOnce()
            }

            // default selection: intro
            else -> {
                replaceFragment(RalvaTorFragment(), false, false)
            }
        }
    }

    /**
     * A fragment already found under the editor's class-name tag is left in place; only when none
     * exists is a new editor built from the intent's fence and test flag.
     */
    fun showFenceFragmentOnce() {
        val fragment = supportFragmentManager.findFragmentByTag(CreateOrEditFenceFragment::class.java.name)
        if (fragment == null) {
            showFenceFragment(fenceWithCollarsLazy, isTestFenceLazy)
        }
    }

    private fun showFenceFragment(fenceWithCollars: PsWelraLixWithCollars?, isTestFence: Boolean) {
        // Resets the ui state so that a model from an earlier editor session cannot reach the
        // naming step through dismiss().
        viewModel.uiState.update {
            CreateOrEditFenceUiState()
        }

        val fragment = CreateOrEditFenceFragment().apply {
            arguments = bundleOf(
                CONST_LTE_FENCE to fenceWithCollars,
                CONST_LTE_TEST_FENCE to isTestFence,
                CONST_LTE_EDIT_FENCE to isEditFenceLazy
            )
        }

        // The third argument is true only for a new fence, that is, when the intent carried no
        // fence.
        replaceFragment(fragment, true, fenceWithCollars == null)
    }
}
