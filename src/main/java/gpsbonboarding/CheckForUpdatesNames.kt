package gpsbonboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.zallelia.onboarding.NavigationAction
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R

/** The check-for-updates step of the GPS base onboarding; one screen under both names. */
typealias CheckForUpdatesFragment = app.zallelia.onboarding.OtaCheckingFragment

/** The host of the check-for-updates step (the onboarding activity). */
interface OtaCheckingListener

/**
 * The step's buttons: 0 the error dialog's secondary (leave the flow), 1 its primary (check again),
 * 2 continue once up to date; handed on to the step's [NavigationAction] (0 retry, 1 finish, 2 continue).
 */
@Suppress("FunctionName")
fun CheckForUpdatesAction(fragment: CheckForUpdatesFragment, id: Int): NavigationAction =
    NavigationAction(
        when (id) {
            0 -> 1
            1 -> 0
            else -> 2
        },
        fragment,
    )

/** View binding of layout frag_gpsb_ob_check_for_updates, in the shape of the generated ones. */
class FragGpsbObCheckForUpdatesBinding(
    private val rootView: View,
    @JvmField val ivCheckForUpdates: ImageView,
    @JvmField val tvCheckForUpdatesTitle: TextView,
    @JvmField val tvCheckForUpdatesDesc: TextView,
    @JvmField val pbCheckForUpdatesLoading: ProgressBar,
    @JvmField val tvCheckForUpdatesLabel: TextView,
    @JvmField val btnCheckForUpdatesContinue: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragGpsbObCheckForUpdatesBinding {
            val root = inflater.inflate(R.layout.frag_gpsb_ob_check_for_updates, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragGpsbObCheckForUpdatesBinding(
            root,
            root.findViewById<ImageView>(R.id.iv_check_for_updates)!!,
            root.findViewById<TextView>(R.id.tv_check_for_updates_title)!!,
            root.findViewById<TextView>(R.id.tv_check_for_updates_desc)!!,
            root.findViewById<ProgressBar>(R.id.pb_check_for_updates_loading)!!,
            root.findViewById<TextView>(R.id.tv_check_for_updates_label)!!,
            root.findViewById<MaterialButton>(R.id.btn_check_for_updates_continue)!!,
        )
    }
}

/** The base-unit scan step: the onboarding's list of found base units. */
typealias DeviceScanFragment = app.zallelia.onboarding.ProductListFragment
