/*
 * Inflates the cats-added layout and builds its binding once every required view is found. Views
 * are looked up in a fixed order, and missingId is set to each id just before its lookup. When a
 * lookup returns null the chain stops, and the exception names exactly that view.
 */
package app.torsavo.addpets

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3CatsAddedBinding

class CatsAddedInflater private constructor(): Function1<LayoutInflater, FragScf3CatsAddedBinding>
{
	override fun invoke(inflater: LayoutInflater): FragScf3CatsAddedBinding
	{
		// Inflated with no parent and not attached, so the caller decides where the root goes.
		val root = inflater.inflate(R.layout.frag_scf3_cats_added, null, false)
		// Id of the view currently looked up; reported when that view is missing
		var missingId = R.id.btnAddMore
		run {
			val button = root.findViewById<MaterialButton>(R.id.btnAddMore)
			if (button!=null)
			run {
				missingId = R.id.btnNext
				val button2 = root.findViewById<MaterialButton>(R.id.btnNext)
				if (button2!=null)
				run {
					missingId = R.id.image1
					val image1 = root.findViewById<ImageView>(R.id.image1)
					if (image1!=null)
					run {
						missingId = R.id.text1
						val text1 = root.findViewById<TextView>(R.id.text1)
						if (text1!=null)
						run {
							missingId = R.id.text2
							val text2 = root.findViewById<TextView>(R.id.text2)
							if (text2!=null)
							// Only the root and the two buttons go into the binding, while image1,
							// text1 and text2 are checked for presence only. The root cast fails
							// if the layout root is not a ConstraintLayout.
							return FragScf3CatsAddedBinding(root as ConstraintLayout, button, button2)
						}
					}
				}
			}
		}
		val s = root.resources.getResourceName(missingId)
		val s0 = "Missing required view with ID: $s"
		throw NullPointerException(s0)
	}

	companion object
	{
		// Single shared instance; the private constructor leaves this as the only way to get one.
		val INFLATER = CatsAddedInflater()
	}
}
