package app.scf3.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment

/**
 * Base of the litter box setup's steps (hosted by ActGalriZa): [inflate] builds the step's view
 * binding, [listener] is the host activity seen as [H], and the hooks run in onViewCreated in the
 * order views, network list, clicks, listeners, buttons, description, observers, focus.
 */
abstract class Scf3StepFragment<B : ViewBinding, H>(
    private val inflater: (LayoutInflater) -> B
) : BaseFragment() {

    private var stepBinding: B? = null

    /** Valid from onCreateView to onDestroyView. */
    val binding: B
        get() = checkNotNull(stepBinding) { "Binding read outside the view lifecycle" }

    val viewBinding: B
        get() = binding

    /** The host activity; null while detached. */
    @Suppress("UNCHECKED_CAST")
    val listener: H?
        get() = activity as H?

    val hostListener: H?
        get() = listener

    fun listener(): H? = listener

    fun requireListener(): H = checkNotNull(listener) { "Step not attached to its host" }

    fun getHostActivity(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        this.inflater(inflater).also { stepBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupNetworkList()
        bindViews()
        bindListeners()
        setupButtons()
        setupDescription()
        observeViewModel()
        focusInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stepBinding = null
    }

    open fun setupViews() {}
    open fun setupNetworkList() {}
    open fun bindViews() {}
    open fun bindListeners() {}
    open fun observeViewModel() {}
    open fun setupButtons() {}
    open fun setupDescription() {}
    open fun focusInput() {}
}

/** The steps that need no host type beyond the activity. */
typealias Scf3BindingStepFragment<B> = Scf3StepFragment<B, Any>

/** The steps whose binding type is known only to their inflater (they cast [Scf3StepFragment.binding]). */
typealias Scf3InfoStepFragment = Scf3StepFragment<ViewBinding, Any>
