package net.rensatix.platform.views.gpsb.connecting

import androidx.fragment.app.FragmentManager
import app.base2.BaseFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding2.ChargeTroubleshootFragment
import app.collar3.BaseConnectingCollarActivity
import app.binding2.ResultListener
import app.zallelia.connect.CollarNotFoundFragment
import app.zallelia.connect.CollarTypeChooser
import app.zallelia.connect.ConnectionStateListener
import app.zallelia.connect.GpsbConnectToCollarFragment
import app.zallelia.connect.ChoiceOfPetsFragment as GpsbPetFormFragment
import app.zallelia.addpet.PetModelFragment as PetConfirmFragment
import app.zallelia.ui.CollarAssignListener
import app.zallelia.ui.GpsbCollarTroubleshootFragment
import app.zallelia.ui.newInstance
import app.zallelia.ui.GpsbNoCollarFoundFragment
import app.zallelia.ui.SearchingCollarFragment as GpsbPetAddedFragment
import app.zallelia.ui.SavingFenceToCollarFragment as GpsbPetNameFragment
import app.zallelia.ui.PetActions
import app.zallelia.ui.PetListListener
import app.zallelia.ui.PetSetupListener
import app.zallelia.ui.SettingUpYourCollarFragment
import app.livedata.observeIfPresent
import app.navigation.replaceFragment
import app.prefs.AppPreferences
import app.ui.base.ActivityCallback
import net.rensatix.platform.databinding.ActGpsbConnectingCollarBinding as ConstraintLayoutBinding
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel
import net.rensatix.platform.views.gpsb.home.ActGpsbHome
import net.rensatix.platform.views.rensatix.ActDashboard

class ActGpsbConnectingCollar : BaseConnectingCollarActivity(),
    CollarTypeChooser,
    PetListListener,
    ConnectionStateListener,
    PetActions,
    CollarAssignListener,
    ResultListener,
    ActivityCallback,
    PetSetupListener,
    app.zallelia.connect.ChoiceOfPetsListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ConstraintLayoutBinding.inflate(layoutInflater) }
    val viewModel by viewModels<PsGpsbCollarTypeViewModel>()

    /**
     * A missing extra gives an empty name rather than null.
     */
    private val thingName by lazy { intent.getStringExtra("CONST_INTENT_KEY_THING_NAME").orEmpty() }
    /** Read on first use; the back handler (NavigationBackCallback 0) reads it too. */
    @JvmField val hasPet = lazy { intent.getBooleanExtra("CONST_INTENT_KEY_HAS_PET", false) }
    /** The base unit's thing name, as the connecting steps read it. */
    val thingNameData: LiveData<String> by lazy { MutableLiveData(thingName) }
    private val isReplacingBoundary by lazy { intent.getBooleanExtra("CONST_IS_REPLACING_BOUNDARY", false) }
    /**
     * May be null when the extra is absent, and PetConfirmFragment then receives null.
     */
    private val petCollar by lazy { intent.getParcelableExtra<PsGpsbPetCollar>("CONST_INTENT_KEY_PET") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeIfPresent(viewModel.mutableLoading) { binding.loading.switchVisibility(it) }
        // Only on first creation. After recreation the fragment manager restores the shown
        // fragment, so replacing it again would restart the flow.
        if (savedInstanceState == null) {
            val connectingFragment =
                if (hasPet.value) {
                    // Copied to a local so the null check smart-casts, since a delegated property
                    // cannot be smart-cast.
                    val collar = petCollar
                    // A collar that has no pet yet goes to the pet form first
                    if (collar != null && collar.pet == null)
                        GpsbPetFormFragment.newInstance(thingName, collar, true)
                    else
                        PetConfirmFragment.newInstance(thingName, collar)
                } else
                    GpsbConnectToCollarFragment.newInstance(isReplacingBoundary)
            replaceFragment(connectingFragment, false, false)
            // The view model is initialised with the thing name only on the no-pet path. The pet
            // path hands it to the fragment instead.
            if (!hasPet.value) {
                // The lookup is for the collar type chosen before onboarding (onResume reads it too late).
                viewModel.mutableCollarType.value = AppPreferences.collarType
                viewModel.initial(thingName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the view model holds the stored type whenever the screen
        // returns to the foreground.
        viewModel.mutableCollarType.value = AppPreferences.collarType
    }


    /**
     * Next on the collar-found screen with a pet chosen: the found collar goes on to the confirm
     * step as that pet's collar.
     */
    override fun play() {
        val shown = supportFragmentManager.fragments.lastOrNull { it is GpsbPetFormFragment && it.isVisible } as? GpsbPetFormFragment ?: return
        val pet = shown.getViewModel().selectedPet ?: return
        val collar = shown.requireArguments().getParcelable<PsGpsbPetCollar>("PET_MODEL_KEY") ?: return
        // The pet's identifier on the base unit names the collar (as the add-pet list saves it), then the fence is saved to it.
        viewModel.disposables.add(app.util3.AppUtilsKt.ioToMainSingle((viewModel.repository as app.devices.GpsbProductRepository)
            .savePetProduct(pet.petId, thingName, collar.collarSerial)).subscribe({ replaceFragment(PetConfirmFragment.newInstance(thingName, collar.copy(pet = pet))) }, { app.logging.Forest.d(it as Throwable) }))
    }

    override fun onNextStep(fragment: SettingUpYourCollarFragment?) {
        replaceFragment(CollarNotFoundFragment.newInstance())
    }

    override fun onPreviousStep(fragment: SettingUpYourCollarFragment?) {
        replaceFragment(CollarNotFoundFragment.newInstance())
    }

    override fun onCollarPaired(
        fragment: SettingUpYourCollarFragment?,
        petCollar: PsGpsbPetCollar,
        pet: PsModelPet?
    ) {
        replaceFragment(
            GpsbPetFormFragment.newInstance(
                petCollar.thingName,
                petCollar,
                false
            )
        )
    }

    override fun onPetAdded(fragment: GpsbPetAddedFragment?) {
        replaceFragment(CollarNotFoundFragment.newInstance())
    }

    override fun onPetUpdated(fragment: GpsbPetAddedFragment?) {
        replaceFragment(CollarNotFoundFragment.newInstance())
    }

    override fun onPetCollarSelected(
        fragment: GpsbPetAddedFragment?,
        thingName: String,
        pet: PsModelPet?
    ) {
        // The base unit's collar connecting step, for the pet just picked.
        replaceFragment(GpsbConnectToCollarFragment.newInstance(false))
    }

    /** The no-collar screen's second button: the troubleshooting steps, as a collar type request. */
    override fun onRemovePetRequested(fragment: GpsbNoCollarFoundFragment?) = onCollarTypeRequested(fragment)

    override fun onEditPetRequested(fragment: GpsbNoCollarFoundFragment?) {
        // Routed through the dispatcher so registered back callbacks run, as they would for a
        // system back press.
        onBackPressedDispatcher.onBackPressed()
    }

    /** The pet's collar was found: the same pet step as after pairing. */
    override fun onPetPaired(fragment: GpsbPetAddedFragment?, collar: PsGpsbPetCollar, pet: PsModelPet?) {
        onCollarPaired(null, collar, pet)
    }

    override fun onPetRemoved(fragment: GpsbPetAddedFragment) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCollarTypeRequested(fragment: GpsbNoCollarFoundFragment?) {
        // Only BLUE_LIPSTICK_COLLAR gets the charge troubleshooter. Null and every other type fall
        // to the GPSB one.
        val troubleshootFragment = when (viewModel.mutableCollarType.value) {
            PsCollarType.BLUE_LIPSTICK_COLLAR -> ChargeTroubleshootFragment.newInstance()
            else -> GpsbCollarTroubleshootFragment.newInstance()
        }
        // Clearing the back stack keeps back from returning to the no-collar-found screen.
        replaceFragment(troubleshootFragment, clearBackStack = true)
    }

    /** Shows [fragment] as the next step; with [clearBackStack] the earlier steps are dropped first. */
    private fun replaceFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        replaceFragment(fragment, true, true)
    }

    /** Swaps the troubleshooting instructions between the two collar types. */
    override fun switchInstructions() {
        val shown = supportFragmentManager.fragments.lastOrNull()
        val other = if (shown is GpsbCollarTroubleshootFragment) {
            ChargeTroubleshootFragment.newInstance()
        } else {
            GpsbCollarTroubleshootFragment.newInstance()
        }
        replaceFragment(other, clearBackStack = true)
    }

    override fun onThingNameSet(fragment: GpsbPetNameFragment, thingName: String?) {
        val dashboardIntent = ActDashboard.createLaunchIntent(
            this,
            ActGpsbHome.newIntent(this, thingName, null, R.id.navigationFence)
        )
        // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh task, so back cannot
        // return to this setup flow.
        dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(dashboardIntent)
    }

    override fun onFinished() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onError() {
        // Cleared and then read back so the view model holds what preferences report after
        // clearing, not the old type.
        AppPreferences.clearCollarType()
        viewModel.mutableCollarType.value = AppPreferences.collarType
        onFinished()
    }

    override fun onCollarAssigned(fragment: GpsbPetNameFragment, collar: PsGpsbPetCollar?) {
        // Returned under the same key this activity reads its input collar from. The collar may be
        // null.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("CONST_INTENT_KEY_PET", collar)
            }
        )
        finish()
    }

    companion object {
        /**
         * The third flag is read back as CONST_IS_REPLACING_BOUNDARY; with hasPet the flow starts
         * at the pet form or confirmation for the given collar instead of connecting.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            serialNumber: String,
            canShowConnectEarnGift: Boolean,
            hasPet: Boolean,
            collar: PsGpsbPetCollar?
        ): Intent = Intent(context, ActGpsbConnectingCollar::class.java)
            .putExtra("CONST_INTENT_KEY_THING_NAME", serialNumber)
            .putExtra("CONST_IS_REPLACING_BOUNDARY", canShowConnectEarnGift)
            .putExtra("CONST_INTENT_KEY_HAS_PET", hasPet)
            .putExtra("CONST_INTENT_KEY_PET", collar)
    }
}

/** The spinner over the steps goes once the collar lookup has an answer ([found] is that answer). */
private fun android.view.View.switchVisibility(found: Any?) {
    visibility = if (found != null) android.view.View.GONE else android.view.View.VISIBLE
}
