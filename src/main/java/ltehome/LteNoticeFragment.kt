package ltehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.base2.BaseFragment
import app.zallelia.velnonix.DispatchingLambda

/**
 * A notice over the LTE home: a dialog (built by DispatchingLambda kind 15) whose button closes
 * the notice.
 */
class LteNoticeFragment : BaseFragment() {
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        DispatchingLambda(15, this).invoke(builder)
        dialog = builder.setCancelable(false).show()
    }

    /** The notice was read: it closes. */
    fun close() {
        dialog = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
