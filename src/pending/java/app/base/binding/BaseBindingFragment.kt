package app.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R

/**
 * The binding function given here builds the view that onCreateView returns.
 */
abstract class BaseBindingFragment(
    binding: ((View) -> ViewBinding)
) : BaseFragment() {

     /**
      * Null when the host activity does not implement ActivityCallback.
      */
     fun getListener(): ActivityCallback? = activity as? ActivityCallback

    val binding: ViewBinding by ViewBindingProperty(this, binding)

     /**
      * Final, so subclasses cannot supply another root view.
      */
     final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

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
         fun showFragment(from: BaseBindingFragment, fragmentTo: BaseBindingFragment) {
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
