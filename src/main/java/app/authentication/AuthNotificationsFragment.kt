/*
 * Shows the notifications step of authentication. The layout is inflated lazily through
 * ViewBindingProperty, two buttons forward throttled clicks to NotificationPermissionLambda, and
 * navigation values from the view model go to NavigationObserver. The listener is resolved in
 * onAttach, so it stays null until the fragment is attached.
 */
package app.authentication

import app.util3.observeLiveData

import authentication.AuthNavigationListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.dashboard2.NavigationObserver
import app.ui.binding.FragAuthNotificationsBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.PsAccountViewModel

class AuthNotificationsFragment : HiltFragmentBaseAlt() {

    @JvmField
    var listener: AuthNavigationListener? = null

    /** The app's product source; set by the Hilt base when the fragment is attached. */
    @JvmField
    var repository: app.devices.ProductSource? = null
    /**
     * Fragment-scoped view model held as a Lazy, so it is created on the first .value read in
     * onViewCreated.
     */
    val viewModel: Lazy<PsAccountViewModel> = viewModels<PsAccountViewModel>()

    /**
     * The cast only changes the declared type: kind 5 makes ViewBindingInflater return a
     * FragAuthNotificationsBinding, and erasure means no check runs here.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: FragAuthNotificationsBinding by ViewBindingProperty(
        this,
        ViewBindingInflater(5) as (Fragment) -> FragAuthNotificationsBinding
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried first. If neither it nor the context implements
        // AuthNavigationListener, the cast throws ClassCastException at attach.
        listener = activity as? AuthNavigationListener
            ?: context as AuthNavigationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "app_authorisation_notifications")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons share one lambda class; only the kind differs, 0 for get started and 1 for
        // not right now.
        binding.btnNotGetStarted.subscribeThrottledClicks(NotificationPermissionLambda(this, 0))
        binding.btnNotificationsNotRightNow.subscribeThrottledClicks(NotificationPermissionLambda(this, 1))

        viewLifecycleOwner.observeLiveData(viewModel.value.navigation, false, NavigationObserver(this))
    }

    companion object {
        fun newInstance() = AuthNotificationsFragment()
    }
}
