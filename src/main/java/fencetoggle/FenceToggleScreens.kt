package fencetoggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.rensatix.platform.R

/** The fence could not be turned on or off: the collar settings update-failed dialog (try again / cancel). */
typealias FenceToggleFailedFragment = app.ui.collar.UpdateFailedDialogFragment

/**
 * The fence could not be turned on or off because the collar (its pet's name in ARG_COLLAR_NAME)
 * is offline; closing it leaves the fence screen.
 */
class CollarOfflineToggleFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_collar_offline, container, false)
        val name = arguments?.getString("ARG_COLLAR_NAME").orEmpty()
        if (name.isNotEmpty()) {
            val title = view.findViewById<TextView>(R.id.tvTitle)!!
            title.text = "$name: ${title.text}"
        }
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener {
            dismiss()
            activity?.finish()
        }
        return view
    }
}
