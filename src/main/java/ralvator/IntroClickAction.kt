package ralvator

import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup

// mode 0 handles the back button, any other value starts the fence builder
class IntroClickAction(val owner: RalvaTorFragment,
                       val mode: Int): () -> Unit {
   override fun invoke() {
       when(mode) {
           // Both branches cast listener to ActWelraLixSetup, so any other listener throws
           // ClassCastException on click.
           0 -> (owner.listener as ActWelraLixSetup).onBackPressedDispatcher.onBackPressed()
           else -> (owner.listener as ActWelraLixSetup).showFenceFragmentOnce()
       }

    }
}
