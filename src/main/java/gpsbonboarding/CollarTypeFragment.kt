package gpsbonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base2.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * The GPS onboarding step that shows which collar is set up: the onboarding's collar type
 * (PsGpsbProvisioningViewModel.collarType) drawn by DispatchingLambda kind 1.
 */
class CollarTypeFragment : BaseFragment() {
    val provisioningViewModel: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()

    private var viewBinding: FragGpsbObCollarTypeBinding? = null

    fun binding(): FragGpsbObCollarTypeBinding = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragGpsbObCollarTypeBinding.bind(inflater.inflate(R.layout.frag_gpsb_ob_collar_type, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collarType = provisioningViewModel.value.collarType
        // No type chosen yet: the default content, as the handler draws it for null.
        if (collarType.value == null) DispatchingLambda(1, this).invoke(null)
        observeLiveData(viewLifecycleOwner, collarType, false, DispatchingLambda(1, this))
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

/** View binding of layout frag_gpsb_ob_collar_type, in the shape of the generated ones. */
class FragGpsbObCollarTypeBinding(
    private val rootView: View,
    @JvmField val ivCollar: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvDescription: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragGpsbObCollarTypeBinding(
            root,
            root.findViewById<ImageView>(R.id.iv_collar)!!,
            root.findViewById<TextView>(R.id.tv_title)!!,
            root.findViewById<TextView>(R.id.tv_description)!!,
        )
    }
}
