/*
 * Shows the screen for removing a pet collar in one of two modes, chosen by a collar-found flag
 * taken from the arguments. The flag, the thing name and the collar model are read lazily from the
 * arguments and passed to the view model's velnoNix call once the view exists. The same flag picks
 * the title, description and button texts, and decides whether an analytics event is logged. The
 * listener is resolved on attach and cast to ActGpsbVelnoNix, so that either the cancel button or
 * a successful removal status closes the activity.
 */
package app.zallelia.velnonix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.databinding.FragGpsbVelnoNixRemovingCollarBinding
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel

class VelnoNixRemovingFragment:
  HiltBaseFragment() {

  private val viewModel by viewModels<PsGpsbVelnoNixRemovingViewModel>()

  lateinit var listener:VelnoNixListener

  private val binding: FragGpsbVelnoNixRemovingCollarBinding by ViewBindingProperty(
    this,
    FragGpsbVelnoNixRemovingCollarBinding::bind
  )

  /**
   * If there are no arguments or no such key, this yields false, which selects the forced-removal
   * texts and the no-collar event.
   */
  private val collarFound: Boolean by lazy {
    arguments?.getBoolean("CONST_COLLAR_FOUND") ?: false
  }

  private val thingName: String by lazy {
    // Because the value is lazy, the argument is read on first use; a missing bundle or key throws
    // NullPointerException at that moment rather than when the fragment is created.
    arguments?.getString("CONST_THING_NAME")!!
  }

  /**
   * Like thingName, this must be present. The collar's formatted name is inserted into the
   * description in both modes.
   */
  private val petCollar: PsGpsbPetCollar by lazy {
    arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Parent fragment acts as listener if it implements it, otherwise the host activity
    this.listener = parentFragment as? VelnoNixListener ?: context as VelnoNixListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is the first use of all three lazy values, so missing required arguments fail here,
    // before the request is sent.
    viewModel.velnoNix(
      collarFound,
      thingName,
      petCollar
    )
  }

  override fun onSetup() {
    binding.btnCancel.subscribeThrottledClicks {
      (listener as ActGpsbVelnoNix).finish()
    }
  }

  override fun onVisible() {
    if(!collarFound) {
      logEvent("gpsb_pets_delete_no_collar_removing", createCollarArguments())
    }
  }

  override fun onLateSetup() {
    // Only a removal the base unit confirmed finishes the activity; the listener must be
    // ActGpsbVelnoNix for the cast to succeed.
    observeLiveData(viewLifecycleOwner, viewModel.removalStatus, false) { success ->
      if (success == true) (listener as ActGpsbVelnoNix).finish()
    }
  }

  override fun onPrepareView() {
    binding.apply {
      if (collarFound) {
        tvTitle.text = getString(R.string.REM_COL_TITLE)
        tvDescription.text = getString(R.string.REM_COL_TEXT, petCollar.collarNameFormatted())
        btnCancel.text = getString(R.string.REM_COL_BUTTON)
      } else {
        tvTitle.text = getString(R.string.FORCE_REM_COL_TITLE)
        tvDescription.text = getString(R.string.FORCE_REM_COL_BODY, petCollar.collarNameFormatted())
        btnCancel.text = getString(R.string.FORCE_REM_COL_BTN)
      }
    }
  }

  companion object
}
