/*
 * Serves as a zero-argument callback for ChangeCorrectionFragment2; kind 1 is the confirm action
 * of the success dialog in CorrectionStateFunction.
 */
package app.zallelia

import app.util3.getParcelableFromBundle
import app.zallelia.ChangeCorrectionFragment2 as GpsbChangeCorrectionFragment
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

// Kind 0 returns the collar from the fragment arguments; any other kind closes the activity.
class CollarArgumentLambda(private val fragment: GpsbChangeCorrectionFragment, private val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val args = fragment.arguments
        val collar = if (args != null) {
          args.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
        } else {
          null
        }
        // Throws NullPointerException when the fragment has no arguments or the lookup returns
        // null.
        return collar!!
      }
      else -> {
        fragment.requireActivity().finish()
        return Unit
      }
    }
  }
}
