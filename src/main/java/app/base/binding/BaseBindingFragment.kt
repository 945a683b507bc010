package app.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import net.rensatix.platform.R

/**
 * Base of screens built from one view binding: [inflate] (a binding's inflate, or an object
 * implementing it) builds the view that onCreateView returns; [binding] is valid from
 * onCreateView to onDestroyView.
 */
abstract class BaseBindingFragment<T : ViewBinding>(
    private val inflate: (LayoutInflater) -> T
) : BaseFragment() {

    /**
     * Null when the host activity does not implement ActivityCallback.
     */
    val listener: ActivityCallback?
        get() = activity as? ActivityCallback

    private var viewBinding: T? = null

    val binding: T
        get() = checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    /**
     * Final, so subclasses cannot supply another root view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflate(inflater).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Replaces this screen with [fragmentTo] in the host's containerFragment, on the back stack. */
    fun showFragment(fragmentTo: BaseBindingFragment<*>) = showFragment(this, fragmentTo)

    override fun onResume() {
        super.onResume()

    }

    /**
     * Subclasses override these hooks rather than this method. They run in this order, so
     * listeners are attached before data loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
        loadData()
        onDataReady()
    }

    open fun setupViews() {}
    open fun setupListeners(){}
    open fun loadData() {}
    open fun onDataReady() {}

    companion object {
         fun showFragment(from: BaseBindingFragment<*>, fragmentTo: BaseBindingFragment<*>) {
            // Uses the activity's fragment manager, so the activity must contain
            // containerFragment.
            val fm = from.requireActivity().supportFragmentManager
            fm.commit {
                setCustomAnimations(
                    R.anim.fragment_enter,
                    R.anim.fragment_exit,
                    R.anim.fragment_pop_enter,
                    R.anim.fragment_pop_exit
                )
                // The class name serves as both tag and back stack name.
                replace(R.id.containerFragment, fragmentTo, fragmentTo.javaClass.name)
                addToBackStack(fragmentTo.javaClass.name)
            }
        }
    }

}
