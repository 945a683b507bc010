package base

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the hand-injected content fragments of the settings screens (CollarNameFragment,
 * PrimaryButtonFragment, LinkedPetListFragment through the app.settings.ui.Hilt*FragmentBase
 * classes). generatedComponent() is the fragment component Hilt builds from the host activity's
 * component (app.di.FragmentComponentImpl); subclasses fill their fields in [inject].
 */
abstract class BaseInjectedFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Fills the fragment's injected fields; called on attach, once. */
    abstract fun inject()
}
