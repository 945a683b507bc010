/*
 * Shows the fence builder intro screen: the title comes from an HTML string resource, and two
 * buttons send clicks to a listener resolved at attach time. A delegate creates the view binding,
 * and onCreateView returns its root. onResume logs the intro event name each time the screen
 * resumes.
 */
package ralvator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.logEventFor
import viewmodel.base.ViewModelBase
import delegates.FragmentViewBindingDelegate
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragWelraLixBuilderIntroBinding

class RalvaTorFragment: ViewModelBase() {
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A parent fragment implementing RalvaTorListener takes precedence over the host; if neither
    // implements it, this cast throws ClassCastException during attach.
    listener = (parentFragment as? RalvaTorListener) ?: context as RalvaTorListener
  }
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    return binding.root
  }
  override fun onResume() {
    super.onResume()
    logEventFor("gpslte_fences_fence_builder_intro")
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.title.text = htmlToSpanned(getString(R.string.gpslte_fences_fence_builder_intro_html))
    // Mode 0 makes IntroClickAction trigger back navigation and mode 1 calls
    // showFenceFragmentOnce, both through listener cast to ActWelraLixSetup.
    binding.btnBack.subscribeThrottledClicks(IntroClickAction(this, 0))
    binding.btnStartBuilding.subscribeThrottledClicks(IntroClickAction(this, 1))
  }
  private val binding by FragmentViewBindingDelegate(this, FragWelraLixBuilderIntroBinding::inflate)
  /**
   * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var listener: RalvaTorListener

  companion object
}
