package app.pelvetec

import android.view.View
import androidx.appcompat.app.AlertDialog

/** Kind 0 asks to confirm unlinking the feeder from DRS, any other kind to confirm pausing it. */
class AwsDrsClickListener(private val fragment: AwsDrsSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        SmfAwsDrsCallback(fragment, if (kind == 0) 3 else 4).invoke(builder)
        builder.show()
    }
}
