/*
 * Shows the screen for when no product is found during LTE onboarding. It takes a
 * ProductNotFoundListener on attach and logs an analytics event on each resume. On view creation
 * it registers a back-press callback and three button actions (back, rescan, exit setup), all
 * handled by ProductNotFoundAction. The back button and the system back press both return to the
 * plug-in step.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.base2.BaseFragment
import databinding.FragLteObCradleNotFoundBinding
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import util.setOnClickAction
import viewmodel.base.ViewModelBase

class ProductNotFoundFragment : ViewModelBase() {

    /**
     * Host that will be notified of the user actions
     */
    lateinit var listener: ProductNotFoundListener

    private val binding: FragLteObCradleNotFoundBinding by FragmentViewBindingDelegate(this, FragLteObCradleNotFoundBinding::inflate)

    /**
     * On first access, ProductNotFoundAction id 0 builds a NavigationBackCallback. The lazy then
     * keeps that one instance for the fragment's life.
     */
    private val backCallback: Lazy<Any> = lazy(ProductNotFoundAction(this, 0))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ProductNotFoundListener ?: context as ProductNotFoundListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "gpslte_ob_product_not_found")
    }

    /**
     * Tying the callback to viewLifecycleOwner removes it when the view is destroyed. The activity
     * cast throws under any host other than ActLteOnboarding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActLteOnboarding).onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backCallback.value as OnBackPressedCallback)

        // click actions
        binding.llBtnNoProductBack.setOnClickAction(ProductNotFoundAction(this, 1))
        // Rescan navigates back to the scan step.
        binding.btnProductRescan.setOnClickAction(ProductNotFoundAction(this, 2))
        // Exit setup finishes onboarding and starts the dashboard in a new, cleared task.
        binding.btnExitSetup.setOnClickAction(ProductNotFoundAction(this, 3))
    }

    companion object
}
