/*
 * Shows a collar troubleshooting page whose three HTML string resources become styled text and
 * whose close image calls back a listener chosen in onAttach, which has to run before
 * onViewCreated hands that listener to the click action.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lte.onboarding.BindingFactory
import app.ui.common.ViewBindingProperty
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import app.ui.binding.ScrollImageTwoTextAltBinding
import viewmodel.base.ViewModelBase

public class CollarTroubleshootingFragment : ViewModelBase() {
  private val binding: ScrollImageTwoTextAltBinding by
      ViewBindingProperty(this, BindingFactory(9))

  private lateinit var listener: CollarTroubleshootingListener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment wins over the host; if neither it nor the context implements the
    // listener, the cast of context throws when the fragment attaches.
    this.listener = (parentFragment as? CollarTroubleshootingListener) ?: (context as
        CollarTroubleshootingListener)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = binding.root

  /**
   * Any nonzero kind, here 1, makes ClickedBackAction cast its receiver to
   * CollarTroubleshootingListener; 0 would fail the cast. The title lands in thirdText and the
   * last text in firstText, so the view names run opposite to the text order.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The close button goes back.
    binding.imageView.subscribeThrottledClicks(ClickedBackAction(1, listener))

    // The page texts are HTML strings.
    binding.thirdText.text = htmlToSpanned(getString(R.string.collar_trouble_title))
    binding.secondText.text = htmlToSpanned(getString(R.string.collar_trouble_text_1))
    binding.firstText.text = htmlToSpanned(getString(R.string.collar_trouble_text_2))
  }

  public companion object {
  }
}
