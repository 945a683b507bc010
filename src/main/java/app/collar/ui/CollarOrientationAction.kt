/*
 * Receives a product, closes the progress dialog and shows the next customize-collar fragment. Any
 * nonzero kind shows AssignPetFragment carrying the product, while kind zero shows
 * ButtonLayoutFragment.
 */
package app.collar.ui

import android.os.Bundle
import app.fenbeno.setup.AssignPetFragment
import app.fenbeno.setup.ButtonLayoutFragment
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar

class CollarOrientationAction (
    val collar: ActSDTCustomizeCollar,
    val kind: Int,
) : (PsSDTProduct) -> Unit {

    override fun invoke(product: PsSDTProduct) {
        if (kind != 0) {
            collar.dismissProgressDialog()
            // the step links a dog to this collar (its "args_sdt_product", as pushSetupFragment gives the later steps)
            collar.showFragment(AssignPetFragment().apply { arguments = Bundle().apply { putParcelable("args_sdt_product", product) } }, false, false)
        } else {
            collar.dismissProgressDialog()
            val f = ButtonLayoutFragment()
            val b = Bundle()
            // Orientation comes from the view model's selected product, not the product passed in.
            // With no selection it defaults to false, for example kind 0 with an empty selection
            // sends false.
            b.putBoolean(
                "ARGS_ORIENTATION_IS_LEFT",
                collar.customizeViewModel().selectedProduct.value?.isOrientationLeft ?: false,
            )
            f.arguments = b
            // The flags are true, true here, where the pet step passes false, false.
            collar.showFragment(f, true, true)
        }
    }
}
