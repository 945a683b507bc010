package app.dialog

import android.widget.ImageView
import android.widget.TextView
import app.functional.Supplier
import com.google.android.material.button.MaterialButton

class ViewFinder(private val owner: PsDialogView, private val mode: Int) : Supplier {
    /**
     * The views of the card layout (CardItemBinding.inflate) that every caller passes: 0 the icon,
     * 1 the description, 2 the button, any other mode the title.
     */
    override fun get2() = when(mode){
        0 -> owner.rootView.findViewById<ImageView>(R.id.secondary_3)
        1 -> owner.rootView.findViewById<TextView>(R.id.primary_5)
        2 -> owner.rootView.findViewById<MaterialButton>(R.id.content_2)
        else -> owner.rootView.findViewById<TextView>(R.id.footer_8)
    }

}
