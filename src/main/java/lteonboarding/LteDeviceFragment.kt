/*
 * Shows the product found during LTE onboarding. onViewCreated seeds deviceState from the thing
 * name and product type in the arguments. Its observer then calls bind, which fills the picture
 * and title into the views held between onCreateView and onDestroyView.
 */
package lteonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.base2.BaseFragment
import app.util3.getSerializableFromBundle
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import lteprovisioning.OnboardingDevice
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType

/**
 * The LTE onboarding step showing the device found: its picture and product title.
 * DispatchingLambda kind 28 binds each device posted to [deviceState].
 */
class LteDeviceFragment : BaseFragment() {
    /** The device shown, set by the handler. */
    var device: OnboardingDevice? = null

    /**
     * A plain fragment field: it lasts across view recreation on the same instance, and a new
     * instance rebuilds it from the arguments.
     */
    val deviceState = MutableLiveData<OnboardingDevice?>()

    private var ivDevice: ImageView? = null
    private var tvTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_lte_ob_device, container, false)
        ivDevice = view.findViewById<ImageView>(R.id.ivDevice)
        tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val thingName = args.getString(ARG_THING_NAME)
        val productType = args.getSerializableFromBundle(ARG_PRODUCT_TYPE, PsProductType::class.java)
        // A device already set is kept; when either argument is absent nothing is posted and the
        // views stay as inflated.
        if (deviceState.value == null && thingName != null && productType != null) {
            deviceState.value = OnboardingDevice(thingName, productType)
        }
        observeLiveData(viewLifecycleOwner, deviceState, false, DispatchingLambda(28, this))
    }

    /** Shows the product's picture (its icon when it has none) and title. */
    fun bind(productType: PsProductType) {
        // previewImage may be null; the product icon is used then.
        ivDevice?.setImageResource(productType.previewImage ?: productType.productIcon)
        tvTitle?.setText(productType.productTitle)
    }

    override fun onDestroyView() {
        // With the views cleared, a bind call before the next onCreateView changes nothing.
        ivDevice = null
        tvTitle = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_THING_NAME = "CONST_THING_NAME"
        private const val ARG_PRODUCT_TYPE = "CONST_PRODUCT_TYPE"

        @JvmStatic
        fun newInstance(thingName: String, productType: PsProductType) = LteDeviceFragment().apply {
            arguments = bundleOf(ARG_THING_NAME to thingName, ARG_PRODUCT_TYPE to productType)
        }
    }
}
