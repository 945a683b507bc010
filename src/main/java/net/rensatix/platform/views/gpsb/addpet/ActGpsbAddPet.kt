/*
 * Runs the add-pet flow for the base unit named by the CONST_THING_NAME extra, showing one step
 * fragment at a time in R.id.containerViewId. Step fragments report through the listener
 * interfaces the activity implements, and each callback shows the next step, goes back, or
 * finishes. A collar-type view model loads the product for the thing name: while it is null the
 * right header button stays disabled, and its friendly name is passed to onboarding. Onboarding
 * starts for a result, and RESULT_OK closes this activity as well. Card taps are relayed to
 * whichever step is currently showing.
 */
package net.rensatix.platform.views.gpsb.addpet

import app.zallelia.addpet.AddPetListener
import app.zallelia.ui.CollarAssignListener
import app.zallelia.addpet.CollarSetupFragment
import app.zallelia.addpet.GpsbAddPetFragment
import app.zallelia.addpet.PetModelFragment
import app.zallelia.ui.GpsbPetListFragment
import app.zallelia.ui.PetListListener
import app.zallelia.ui.SearchingCollarFragment
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.rensatix.platform.databinding.ActGpsbAddPetBinding as ContainerBinding
import gpsb.adapter.PetCardListener
import collarsetup.ErrorListener
import app.zallelia.ui.GpsbCollarTroubleshootFragment
import app.zallelia.ui.newInstance
import app.zallelia.ui.GpsbNoCollarFoundFragment
import app.zallelia.ui.PetActions
import app.zallelia.ui.SearchingCollarFragment as PetSetupFragment
import app.zallelia.ui.PetSetupListener
import app.binding2.ResultListener
import app.zallelia.ui.SavingFenceToCollarFragment
import app.zallelia.ui.SettingUpYourCollarFragment
import collartype.CollarTypeStore
import dagger.hilt.android.AndroidEntryPoint
import app.errors2.PetNotFoundError
import extensions.hide
import extensions.onClick
import extensions.show
import listeners.ClickListener
import app.ui.BaseNavActivity
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.friendlyName
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import app.onboarding.common.OnboardingOptions
import steps.BaseNavFragment

@AndroidEntryPoint
class ActGpsbAddPet : BaseNavActivity(),
    CollarAssignListener, AddPetListener, PetActions, PetSetupListener, PetListListener, ResultListener, PetCardListener, ClickListener,
    ErrorListener {

    /**
     * Read once on first use; the first step, the pet model step and onboarding all receive this
     * same value.
     */
    private val thingName by lazy { intent.getStringExtra("CONST_THING_NAME").orEmpty() }
    /**
     * When the extra is absent this is null; launchOnboarding then starts onboarding instead of
     * finishing.
     */
    private val petCollar by lazy { intent.getParcelableExtra<PsGpsbPetCollar>("PET_MODEL_KEY") }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ContainerBinding.inflate(layoutInflater) }
    private val viewModel: PsGpsbCollarTypeViewModel by viewModels()

    /**
     * Stored by launchOnboarding before it decides between finishing and starting onboarding.
     */
    private var selectedPet: PsModelPet? = null

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * activity is started. Any result other than RESULT_OK leaves the user on this screen.
     */
    private val onboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Starting header state: the right button stays disabled until the product observer below
        // sees a non-null product.
        binding.content.btnLeft.hide(false)
        binding.content.btnRight.isEnabled = false
        binding.content.btnBack.show()

        onBackPressedDispatcher.addCallback(this) {
            // The first screen goes onto the back stack (showScreen defaults addToBackStack to
            // true). So a count of 1 means only that screen is shown, and back finishes the
            // activity rather than popping to an empty container. A count of 2 pops back to the
            // first step.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        binding.content.btnBack.onClick {
            // Routing through the dispatcher makes the header button follow the same back-stack
            // rule as system back.
            onBackPressedDispatcher.onBackPressed()
        }

        // The observer is tied to this activity's lifecycle. A null product, for example before
        // loading finishes, disables the right button again.
        viewModel.product.observe(this) { product ->
            binding.content.btnRight.isEnabled = product != null
        }
        // After recreation, the fragment manager restores the current step itself; showing the
        // first step again would stack a duplicate.
        if (savedInstanceState == null) {
            showScreen(GpsbAddPetFragment.newInstance(thingName, petCollar), animate = false, showToolbar = true)
        }

        // Runs on every create, including recreation; the result arrives through the product
        // observer.
        viewModel.loadProduct(thingName)
    }

    override fun onCollarPaired(fragment: SettingUpYourCollarFragment?, petCollar: PsGpsbPetCollar, pet: PsModelPet?) {
        // A null pet throws out of the callback, so the step calling it must always pass a pet.
        val finalPet = pet ?: throw PetNotFoundError.PET_NOT_FOUND
        showFragment(
            fragment = SearchingCollarFragment.newInstance(petCollar, finalPet),
        )
    }

    override fun onPetAdded(fragment: PetSetupFragment?) {
        showFragment(CollarSetupFragment.newInstance())
    }

    override fun onPetUpdated(fragment: PetSetupFragment?) {
        showFragment(CollarSetupFragment.newInstance())
    }

    override fun onPetCollarSelected(fragment: PetSetupFragment?, thingName: String, pet: PsModelPet?) {
        // Same null-pet check as onCollarPaired, done before navigating.
        val finalPet = pet ?: throw PetNotFoundError.PET_NOT_FOUND
        showFragment(
            // The base unit's pet list (the add-pet step) for choosing the pet again.
            GpsbAddPetFragment.newInstance(thingName, null)
        )
    }

    /** The pet's collar was found: the fence is saved to it. */
    override fun onPetPaired(fragment: PetSetupFragment?, collar: PsGpsbPetCollar, pet: PsModelPet?) {
        // The arguments use the same keys this activity reads from its own intent, carrying the
        // found collar and this base unit's thing name.
        showFragment(PetModelFragment().also {
            it.arguments = bundleOf("PET_MODEL_KEY" to collar, "CONST_THING_NAME" to thingName)
        })
    }

    override fun onPetRemoved(fragment: PetSetupFragment) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Going back and going forward both show the collar setup step.
     */
    override fun onPreviousStep(fragment: SettingUpYourCollarFragment?) {
        showFragment(CollarSetupFragment.newInstance())
    }

    override fun onNextStep(fragment: SettingUpYourCollarFragment?) {
        showFragment(CollarSetupFragment.newInstance())
    }

    override fun onThingNameSet(fragment: SavingFenceToCollarFragment, thingName: String?) {
        finish()
    }

    override fun onCollarAssigned(fragment: SavingFenceToCollarFragment, collar: PsGpsbPetCollar?) {
        finish()
    }

    override fun onEditPetRequested(fragment: GpsbNoCollarFoundFragment?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The no-collar screen's second button: the troubleshooting steps. */
    override fun onRemovePetRequested(fragment: GpsbNoCollarFoundFragment?) = onTroubleshootRequested(fragment)

    fun onTroubleshootRequested(fragment: GpsbNoCollarFoundFragment?) {
        // clearBackStack pops every entry first, so back from troubleshooting cannot return to
        // earlier steps.
        showFragment(GpsbCollarTroubleshootFragment.newInstance(), clearBackStack = true)
    }

    override fun onResume() {
        super.onResume()
        // Copies the store's current collar type into the view model each time the screen resumes,
        // so a change made elsewhere is picked up.
        viewModel.collarType.value = CollarTypeStore.current()
    }

    override fun onFinished() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onError() {
        // The store is reset, then read again, so the view model holds the post-reset value before
        // the flow steps back.
        CollarTypeStore.reset()
        viewModel.collarType.value = CollarTypeStore.current()
        onFinished()
    }

    fun launchOnboarding(fragment: GpsbAddPetFragment, pet: PsModelPet) {
        this.selectedPet = pet

        // When an existing collar was passed in, the flow ends here without onboarding.
        if (petCollar != null) {
            finish()
        } else {
            // This can still be null if loading has not finished, in which case onboarding gets a
            // null collar type.
            val product = viewModel.product.value
            onboardingLauncher.launch(
                ActGpsbOnboarding.createIntent(
                    context = this@ActGpsbAddPet,
                    thingName = thingName,
                    collarType = product?.friendlyName(this),
                    options = OnboardingOptions(
                        dismissOnOverviewContinue = true,
                    )
                )
            )
        }
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. For example, with three
            // steps stacked, all three are removed before the new fragment is shown.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Passes the call to the base class overload, targeting this activity's step container.
        showFragment(fragment, addToBackStack, animate, R.id.containerViewId, true)
    }

    // Card taps reach the step on screen (the pet list handles them itself).
    override fun onAddPetClicked() {
        (supportFragmentManager.findFragmentById(R.id.containerViewId) as? PetCardListener)?.onAddPetClicked()
    }

    override fun onCollarClicked(collar: PsGpsbPetCollar) {
        (supportFragmentManager.findFragmentById(R.id.containerViewId) as? PetCardListener)?.onCollarClicked(collar)
    }

    override fun onPetClicked(pet: PsModelPet) {
        (supportFragmentManager.findFragmentById(R.id.containerViewId) as? PetCardListener)?.onPetClicked(pet)
    }

    /** Shows the add-pet toolbar with [text] as its title. */
    private fun setupToolbar(toolbar: android.view.View, title: android.widget.TextView, text: String) {
        title.text = text
        toolbar.visibility = android.view.View.VISIBLE
    }

    // Shows the fragment, then either hides the app bar or shows it with the add-pet title.
    private fun showScreen(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        animate: Boolean = true,
        showToolbar: Boolean = false,
        clearBackStack: Boolean = false,
    ) {
        showFragment(
            fragment = fragment,
            addToBackStack = addToBackStack,
            animate = animate,
            clearBackStack = clearBackStack,
        )

        // Without a toolbar, the whole content header is hidden, not only its title.
        if (!showToolbar) {
            binding.content.root.hide()
        } else {
            binding.content.root.show()

            // Every screen that shows the toolbar gets the same add-pet title.
            val title = getString(R.string.ps_str_add_pet_title)
            setupToolbar(binding.content.toolbar, binding.content.toolbarTitle, title)
        }
    }

    companion object {
        /** Opens the add-pet screen for [thingName]'s base unit, editing [collar] when given. */
        @JvmStatic
        fun createAddPetIntent(context: android.content.Context, thingName: String?, collar: PsGpsbPetCollar?): android.content.Intent =
            gpsb.addpet.GpsbAddPetIntents.createAddPetIntent(context, thingName, collar)
    }
}
