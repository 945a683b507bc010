package listcallbacks

import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.data.models.pet.PsModelPet

/** Runs once a submitted pet list is shown: with a pet selected, [scrollAction] brings its row into view. */
class SubmitListCallback(
    val selectedPet: PsModelPet?,
    val scrollAction: () -> Unit,
    val adapter: RecyclerView.Adapter<*>,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (selectedPet != null) {
            scrollAction()
        }
    }
}
