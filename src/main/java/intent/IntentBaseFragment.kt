package intent

import android.content.Context
import androidx.fragment.app.Fragment
import app.hilt.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import net.rensatix.platform.views.gpsb.home.ActGpsbHome

/**
 * Base of the GPSB home's tab fragments: the Hilt component of the fragment (built once, on first
 * use) and the tab's title, description and primary action.
 */
abstract class IntentBaseFragment : Fragment(), GeneratedComponentManager {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /** Injects the fragment's dependencies; runs once, when the fragment is attached. */
    abstract fun inject()

    abstract fun hasPrimaryAction(): Boolean

    abstract fun onPrimaryAction()

    abstract fun getTitle(home: ActGpsbHome): String

    abstract fun getDescription(context: Context): String
}
