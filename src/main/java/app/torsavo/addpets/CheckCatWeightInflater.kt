/*
 * Inflates the weight-check layout and builds its binding after confirming that seven views exist:
 * two buttons, an image, a linear layout and three text views. Lookups run in a fixed order, with
 * missingId set to each id just before its lookup. The first null result ends the chain and leaves
 * missingId pointing at that view.
 */
package app.torsavo.addpets

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3CheckCatWeightBinding

class CheckCatWeightInflater private constructor(): Function1<LayoutInflater, FragScf3CheckCatWeightBinding>
{
	override fun invoke(inflater: LayoutInflater): FragScf3CheckCatWeightBinding
    {
		val root = inflater.inflate(R.layout.frag_scf3_check_cat_weight, null, false)
		// Id of the view currently looked up; reported when that view is missing
		var missingId = R.id.btnEdit
        run {
			val button = root.findViewById<MaterialButton>(R.id.btnEdit)
			if (button != null)
            run {
				missingId = R.id.btnYes
				val button2 = root.findViewById<MaterialButton>(R.id.btnYes)
				if (button2 != null)
                run {
					missingId = R.id.image1
					val image1 = root.findViewById<ImageView>(R.id.image1)
					if (image1 != null)
                    run {
						missingId = R.id.linear1
						val linear1 = root.findViewById<LinearLayout>(R.id.linear1)
						if (linear1 != null)
                        run {
							missingId = R.id.text1
							val text1 = root.findViewById<TextView>(R.id.text1)
							if (text1 != null)
                            run {
								missingId = R.id.text2
								val text2 = root.findViewById<TextView>(R.id.text2)
								if (text2 != null)
                                run {
									missingId = R.id.text3
									val text3 = root.findViewById<TextView>(R.id.text3)
									if (text3 != null)
									{
										// The binding keeps the root, both buttons, text2 and
										// text3, while image1, linear1 and text1 are only checked.
										// The root cast fails if the layout root is not a
										// ConstraintLayout.
										return FragScf3CheckCatWeightBinding(root as ConstraintLayout, button, button2, text2, text3)
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. For example, if text1 is missing, missingId is
		// R.id.text1 here and the message names text1's resource.
		val resourceName = root.resources.getResourceName(missingId.toInt())
		val error = "Missing required view with ID: $resourceName"
		throw NullPointerException(error)
	}

	companion object
	{
		// Single shared instance, passed to the fragment's base class.
		val INFLATER = CheckCatWeightInflater()
	}
}
