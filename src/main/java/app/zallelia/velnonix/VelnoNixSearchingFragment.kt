/*
 * Shows a searching state while the view model looks for a pet collar identified by a thing name
 * and a collar model from the arguments. The search starts once the view is created. Each value
 * emitted by the view model's search-results live data is forwarded to the listener resolved on
 * attach, which decides what happens next. A deletion-searching analytics event is logged when the
 * screen becomes visible.
 */
package app.zallelia.velnonix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.collar4.CollarBaseFragment
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.databinding.FragGpsbVelnoNixSearchingCollarBinding
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixSearchingViewModel

class VelnoNixSearchingFragment:
  CollarBaseFragment() {

  private val viewModel by viewModels<PsGpsbVelnoNixSearchingViewModel>()
  private val binding: FragGpsbVelnoNixSearchingCollarBinding by ViewBindingProperty(this, FragGpsbVelnoNixSearchingCollarBinding::bind)

  lateinit var listener:SearchingListener

  private val thingName:String by lazy {
    // This is read on first use; a missing bundle or key throws NullPointerException in
    // onViewCreated when the search starts.
    arguments?.getString("CONST_THING_NAME")!!
  }

  private val petCollar:PsGpsbPetCollar by lazy {
    arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
  }

  override fun onVisible() {
    logEvent("gpsb_pets_delete_searching", createCollarArguments())
  }

  override fun onLateSetup() {
    observeLiveData(viewLifecycleOwner, viewModel.searchResultsLive, false) {
      (listener as SearchingListener).onResult(it)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Parent fragment acts as listener if it implements it, otherwise the host activity
    this.listener = parentFragment as? SearchingListener ?: context as SearchingListener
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
    viewModel.searchForCollar(thingName, petCollar)
  }

  companion object
}
