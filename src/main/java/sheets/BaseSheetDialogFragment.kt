/*
 * Builds a bottom sheet's view in code from four string resources a subclass supplies; the
 * secondary button always answers false through finishWith, while the primary one only calls the
 * subclass's onPrimary, which decides the answer itself.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet asking the user one thing: a title, a message and two buttons. [onResult] gets
 * the answer; the sheet then closes.
 */
abstract class BaseSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * When null, nobody is told the answer, but the sheet still closes.
     */
    var onResult: ((Boolean) -> Unit)? = null

    abstract val titleRes: Int
    abstract val messageRes: Int
    abstract val primaryRes: Int
    abstract val secondaryRes: Int

    /** The primary button was pressed. */
    abstract fun onPrimary()

    fun finishWith(accepted: Boolean) {
        onResult?.invoke(accepted)
        // Closes even after the host's state was saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 24 dp in pixels: on a density-3 screen that is 72 px on each side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(titleRes); textSize = 20f })
            addView(TextView(context).apply { setText(messageRes) })
            addView(Button(context).apply { setText(primaryRes); setOnClickListener { onPrimary() } })
            addView(Button(context).apply { setText(secondaryRes); setOnClickListener { finishWith(false) } })
        }
    }
}
