/*
 * Walks a collar through its setup steps, all driven by the product that the view model fetches
 * for the thingName extra. Each step fragment reports back through a listener. A chosen pet opens
 * NameCollarFragment. A saved name is written to the product and sent with updateProduct, and a
 * chosen button side is written and sent with applyProductSettings. Every step reads
 * viewModel.product.value and does nothing while it is still null, and
 * setInteractionEnabled(false) puts up the overlay before each save.
 */
package net.rensatix.platform.views.fenbeno.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.fenbeno.setup.AssignPetListener
import app.fenbeno.setup.ButtonLayoutListener
import app.fenbeno.setup.CollarRenameListener
import app.fenbeno.setup.NameCollarFragment
import collarsetup.SetupFragment
import app.mqtt.ConnectedState
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import app.collar.ui.CollarOrientationAction
import app.lte.dashboard2.MultiActionLambda
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import sdtbase.ActSDTCustomizeCollarObserver
import app.collar.ui.InjectableView

class ActSDTCustomizeCollar : InjectableView(),
    AssignPetListener,
    CollarRenameListener,
    ButtonLayoutListener {
    val viewModel: PsSDTProductViewModel by viewModels()

    /** The product view model, under the name the step actions read it. */
    fun customizeViewModel(): PsSDTProductViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_sdt_customize_collar)

        // ActSDTOnBoarding passes this extra when its completed step opens customization; without
        // it, the screen shows a snackbar whose button finishes it.
        val thingName = intent.getStringExtra("thingName")
        if (thingName == null) {
            showNetworkSnackbar(
                ConnectedState.connected,
                getString(R.string.err_mandatory_fields),
                getString(R.string.lbl_ok)
            ) { finish() }
            // Returning here means no product observer is registered and no fetch starts.
            return
        }

        showProgressOverlay(false)
        observeLiveData(this, viewModel.product, false, ActSDTCustomizeCollarObserver(this, 1))

        viewModel.fetchProduct(thingName, false, false)
    }

    /** Blocks the screen behind the progress overlay while a change is sent, and frees it after. */
    fun setInteractionEnabled(enabled: Boolean) {
        if (enabled) dismissProgressDialog() else showProgressOverlay(false)
    }

    fun pushSetupFragment(
        fragment: SetupFragment, animate: Boolean, showAppLogo: Boolean
    ) {
        // Existing arguments are kept and the product is added to them; a fragment from
        // pushNamingCollarFragment ends with three keys: CONST_THING_NAME, args_pet and
        // args_sdt_product.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putParcelable("args_sdt_product", viewModel.product.value)
        fragment.arguments = arguments
        commitFragment(fragment, animate, showAppLogo)
    }

    fun pushNamingCollarFragment(pet: PsModelPet) {
        val product = viewModel.product.value
        val thingName = product?.thingName ?: return

        val fragment = NameCollarFragment()

        fragment.arguments = bundleOf(
            "CONST_THING_NAME" to thingName,
            "args_pet" to pet
        )

        pushSetupFragment(fragment, animate = true, showAppLogo = true)
    }

    /** The chosen dog names the collar next; without one the step stays. */
    override fun onPetAssigned(pet: PsModelPet?) {
        pet?.let { pushNamingCollarFragment(it) }
    }

    /** The new name is saved on the product, then the button layout step opens. */
    override fun onCollarRenameSaved(name: String, pet: PsModelPet?) {
        // The LiveData's own product object is changed in place, and that same object is what
        // updateProduct receives.
        val product = viewModel.product.value as PsSDTProduct? ?: return
        product.friendlyName = name
        setInteractionEnabled(false)
        viewModel.updateProduct(product, CollarOrientationAction(this, 0))
    }

    /** The layout is saved with the product's settings; success opens the collar's dashboard. */
    override fun onButtonLayoutSelected(isLeft: Boolean) {
        val product = viewModel.product.value as PsSDTProduct? ?: return
        // As in onCollarRenameSaved, the held product itself takes the new side before it is sent.
        product.isOrientationLeft = isLeft
        setInteractionEnabled(false)
        viewModel.applyProductSettings(product, false, MultiActionLambda(11, this, product))
    }
}
