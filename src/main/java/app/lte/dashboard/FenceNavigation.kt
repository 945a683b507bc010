package app.lte.dashboard

import androidx.fragment.app.Fragment
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup

/** The fence list's destinations. */
object LteFencesFragmentDirections {
    /** The name entry that starts the fence setup, for a new fence or the edited one. */
    fun toFenceNameEntry(isCreatingNewFence: Boolean) = FenceNameEntry(isCreatingNewFence)
}

/** The fence setup's name entry. */
data class FenceNameEntry(val isCreatingNewFence: Boolean)

/** Opens a fence screen's destinations (the fence setup is an activity of its own). */
class FenceNavController(val fragment: Fragment) {
    fun navigate(destination: FenceNameEntry) {
        fragment.startActivity(
            ActWelraLixSetup.newIntent(fragment.requireContext(), null, !destination.isCreatingNewFence)
        )
    }
}

/** The fence list's navigation. */
val LteFencesFragment.navController: FenceNavController get() = FenceNavController(this)

/**
 * The fence list's set-up-collar button (shown while no collar is set up): the fence list sets up
 * the collar of the known cradle, or fetches the first cradle first (FenceDashboardAction 1).
 */
fun net.rensatix.platform.views.lte.dashboard.ActLteHome.showCollarSelection() {
    supportFragmentManager.fragments.filterIsInstance<LteFencesFragment>().firstOrNull()
        ?.let { FenceDashboardAction(it, 1).perform() }
}
