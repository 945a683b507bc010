/*
 * Shows the fence setup success screen with the pet names filled into its title and description.
 * In onAttach it picks a listener, taking the parent fragment if it implements
 * FenceSetupSuccessListener and otherwise the hosting context. Its view comes from the binding
 * property, and the pet names are read lazily from the fragment arguments through
 * FenceSetupSuccessAction action 2. In onViewCreated it attaches two click handlers: tapping the
 * description opens the training guide, and tapping the button finishes the setup activity.
 */
package Oa

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import app.binding2.FragmentBindingFactory
import app.ui.common.ViewBindingProperty
import extensions.HtmlUtils
import app.util3.ViewExtensions
import app.ui.binding.FragWelraLixSetupSuccessBinding

class FenceSetupSuccessFragment : BaseFragment() {
    lateinit var listener: FenceSetupSuccessListener
    private val binding: FragWelraLixSetupSuccessBinding by ViewBindingProperty(this, FragmentBindingFactory(14))
    /**
     * The first read runs action 2, which returns the "PET_NAMES_KEY" argument and throws if the
     * arguments or that entry are missing; the result is then cached. Because the initializer's
     * type is Any?, the usages below cast it to String.
     */
    private val petNames by lazy(FenceSetupSuccessAction(this, 2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the hosting context as listener.
        val parent = parentFragment as? FenceSetupSuccessListener
        // If neither the parent fragment nor the context implements the listener, the cast throws
        // ClassCastException during attach.
        listener = parent ?: context as FenceSetupSuccessListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val successBinding = binding
        successBinding.tvSetupSuccessTitle.text = getString(2131953310, petNames as String)
        val description = getString(2131953308, petNames as String)
        // The description string is parsed as HTML, so markup inside the formatted resource is
        // shown as styled text.
        successBinding.tvSetupSuccessDesc.text = HtmlUtils.fromHtml(description)
        val clickBinding = binding
        // Action 0 opens the URL only while an activity is attached. Action 1 casts the listener
        // to ActWelraLixSetup and finishes it.
        ViewExtensions.setOnSingleClickListener(clickBinding.tvSetupSuccessDesc, FenceSetupSuccessAction(this, 0))
        ViewExtensions.setOnSingleClickListener(clickBinding.btnSetupSuccess, FenceSetupSuccessAction(this, 1))
    }

    companion object
}
