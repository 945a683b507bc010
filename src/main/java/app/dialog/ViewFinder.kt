package app.dialog

import android.widget.ImageView
import android.widget.TextView
import app.functional.Supplier
import com.google.android.material.button.MaterialButton

class ViewFinder(private val owner: PsDialogView, private val mode: Int) : Supplier {
    /**
     * Mode 0 looks up schedule_question_title as an ImageView; every mode other than 0, 1 and 2
     * looks up the separate scheduleQuestionTitle id.
     */
    override fun get2() = when(mode){
        0 -> owner.rootView.findViewById<ImageView>(R.id.schedule_question_title)
        1 -> owner.rootView.findViewById<TextView>(R.id.scheduleQuestionDescription)
        2 -> owner.rootView.findViewById<MaterialButton>(R.id.btnPositive)
        else -> owner.rootView.findViewById<TextView>(R.id.scheduleQuestionTitle)
    }

}
