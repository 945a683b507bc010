package app.zallelia

import app.callbacks3.CorrectionType
import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/**
 * Clicks and values of the Bl correction screen (ChangeCorrectionFragment): 0 close, 1 save (asks
 * for confirmation), 2 cancel (back to the stored settings), 3 the collar from the arguments,
 * 4 the success dialog's OK (closes the screen), any other kind the confirm dialog's second button.
 */
class BlChangeCorrectionLambda(private val fragment: ChangeCorrectionFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0, 4 -> fragment.requireActivity().finish()
            1 -> fragment.viewModel.correctionState.value = CorrectionType.CONFIRM
            2 -> fragment.viewModel.init(fragment.petCollar)
            3 -> return fragment.requireArguments().getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
            else -> fragment.viewModel.correctionState.value = CorrectionType.NONE
        }
        return Unit
    }
}
