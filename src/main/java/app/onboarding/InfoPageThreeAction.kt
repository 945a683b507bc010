package app.onboarding

import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import device.setup.LtePlugFragment

// mode 0 goes back, any other value moves on to the next setup step
class InfoPageThreeAction(val owner: OnboardingPageFragment,
                        val mode: Int): () -> Unit {
    override fun invoke() {
        when(mode) {
            // Both branches cast callback() to ActGalriZa; any other host throws
            // ClassCastException. Each forward click builds a new LtePlugFragment.
            0 ->{
                (owner.callback() as ActGalriZa).goBack()
            }
            else -> {
                (owner.callback() as ActGalriZa).replaceFragment(LtePlugFragment())
            }
        }

    }
}
