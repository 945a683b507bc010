package app.onboarding.common

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.d_2
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding
import net.rensatix.platform.databinding.FragCommonObEnableBluetoothBinding
import app.ui.binding.InternetUnavailableBinding
import app.ui.binding.LocationOnboardingBinding

// Inflates the binding of the onboarding screen selected by mode
class BindingInflater(private val mode: Int) : kotlin.jvm.functions.Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return inflateBinding(fragment)
    }

    /**
     * Mode 0 builds the enable-Bluetooth binding, mode 1 the location-error binding and mode 2
     * location onboarding. Every other mode falls through to internet-unavailable, so an unknown
     * mode still returns a binding rather than failing. Layouts are inflated without a parent and
     * are not attached; the fragment returns the root from onCreateView.
     */
    fun inflateBinding(f: Fragment): ViewBinding {
        when (mode) {
            0 -> {
                val inflate: View = f.layoutInflater
                    .inflate(R.layout.frag_common_ob_enable_bluetooth, null, false)
                // Each required view is looked up by id. A missing view throws
                // NullPointerException naming the id resource, before any binding is built. A view
                // of a different type makes the cast throw ClassCastException.
                val primaryButton = d_2.n(inflate, R.id.btn_enable) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate.resources.getResourceName(R.id.btn_enable)
                    )
                val secondaryButton = d_2.n(inflate, R.id.btn_exit_setup) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate.resources.getResourceName(R.id.btn_exit_setup)
                    )
                val titleTextView = d_2.n(inflate, R.id.tv_secondary_message) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate.resources.getResourceName(R.id.tv_secondary_message)
                    )
                val messageTextView = d_2.n(inflate, R.id.tv_secondary_message2) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate.resources.getResourceName(R.id.tv_secondary_message2)
                    )
                // The layout root must be a LinearLayout, or this cast throws.
                return FragCommonObEnableBluetoothBinding(
                    inflate as LinearLayout,
                    primaryButton,
                    secondaryButton,
                    titleTextView,
                    messageTextView
                )
            }
            1 -> {
                // This mode hands inflation to the binding class itself instead of checking ids
                // here.
                return FragCommonObCerrorLocationBinding.inflate(f.layoutInflater)
            }
            2 -> {
                val inflate2: View = f.layoutInflater
                    .inflate(R.layout.location_onboarding, null, false)
                val primaryButton2 = d_2.n(inflate2, R.id.btn_enable) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.btn_enable)
                    )
                val secondaryButton2 = d_2.n(inflate2, R.id.btn_secondary) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.btn_secondary)
                    )
                // The background image, information block and scroll view are checked but never
                // passed to the binding. The layout must still contain them with these types, or
                // inflation fails.
                d_2.n(inflate2, R.id.iv_background) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.iv_background)
                    )
                d_2.n(inflate2, R.id.ll_information_block) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.ll_information_block)
                    )
                d_2.n(inflate2, R.id.sv) as ScrollView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.sv)
                    )
                // Constructor arguments are positional: the two body texts come first, then the
                // two secondary messages. Keep this order in step with the binding class.
                val titleTextView2 = d_2.n(inflate2, R.id.tv_body_text) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.tv_body_text)
                    )
                val titleTextView3 = d_2.n(inflate2, R.id.tv_body_text2) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.tv_body_text2)
                    )
                val messageTextView2 = d_2.n(inflate2, R.id.tv_secondary_message) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.tv_secondary_message)
                    )
                val messageTextView3 = d_2.n(inflate2, R.id.tv_secondary_message2) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate2.resources.getResourceName(R.id.tv_secondary_message2)
                    )
                // The location onboarding root must be a ConstraintLayout.
                return LocationOnboardingBinding(
                    inflate2 as ConstraintLayout,
                    primaryButton2,
                    secondaryButton2,
                    titleTextView2,
                    titleTextView3,
                    messageTextView2,
                    messageTextView3
                )
            }
            else -> {
                val inflate3: View = f.layoutInflater
                    .inflate(R.layout.internet_unavailable, null, false)
                val primaryButton3 = d_2.n(inflate3, R.id.btn_debug) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.btn_debug)
                    )
                val secondaryButton2 = d_2.n(inflate3, R.id.btn_retry) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.btn_retry)
                    )
                // The illustration, information block and retry row are only checked, not kept.
                // The retry row must be a LinearLayout.
                d_2.n(inflate3, R.id.iv_illustration) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.iv_illustration)
                    )
                d_2.n(inflate3, R.id.ll_information_block) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.ll_information_block)
                    )
                d_2.n(inflate3, R.id.rl_retry) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.rl_retry)
                    )
                val titleTextView4 = d_2.n(inflate3, R.id.tv_desc) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.tv_desc)
                    )
                val messageTextView3 = d_2.n(inflate3, R.id.tv_subtitle) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.tv_subtitle)
                    )
                val titleTextView5 = d_2.n(inflate3, R.id.tv_title) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.tv_title)
                    )
                val messageTextView4 = d_2.n(inflate3, R.id.tv_version) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + inflate3.resources.getResourceName(R.id.tv_version)
                    )
                // The argument order is debug and retry buttons, then desc, subtitle, title and
                // version. Reordering these silently swaps texts between fields.
                return InternetUnavailableBinding(
                    inflate3 as ConstraintLayout, primaryButton3, secondaryButton2, titleTextView4, messageTextView3, titleTextView5, messageTextView4
                )
            }
        }
    }
}
