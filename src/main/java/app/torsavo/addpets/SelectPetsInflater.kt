/*
 * Inflates the pet-selection layout and builds its binding once five required views are found.
 * missingId follows the lookup chain and is set to each id right before it is looked up. The first
 * null result stops the chain, and the thrown message names that view.
 */
package app.torsavo.addpets

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3SelectPetsBinding

class SelectPetsInflater private constructor(): Function1<LayoutInflater, FragScf3SelectPetsBinding>
{
	override fun invoke(inflater: LayoutInflater): FragScf3SelectPetsBinding
    {
		val root = inflater.inflate(R.layout.frag_scf3_select_pets, null, false)
		// Id of the view currently looked up; reported when that view is missing
		var missingId = R.id.image1
        run {
			val image1 = root.findViewById<ImageView>(R.id.image1)
			if (image1 != null)
            run {
				missingId = R.id.pbLoading
				val progressBar = root.findViewById<ProgressBar>(R.id.pbLoading)
				if (progressBar != null)
                run {
					missingId = R.id.rvCats
					val recyclerView = root.findViewById<RecyclerView>(R.id.rvCats)
					if (recyclerView != null)
                    run {
						missingId = R.id.text1
						val text1 = root.findViewById<TextView>(R.id.text1)
						if (text1 != null)
                        run {
							missingId = R.id.text
							val text = root.findViewById<TextView>(R.id.text)
							if (text != null)
                            {
								// The binding keeps the root, the progress bar, the list and the
								// text view, while image1 and text1 are only checked. The root
								// cast fails if the layout root is not a ConstraintLayout.
								return FragScf3SelectPetsBinding(root as ConstraintLayout, progressBar, recyclerView, text)
							}
						}
					}
				}
			}
		}
		// For example, a layout without rvCats leaves missingId at R.id.rvCats, and the message
		// names that resource.
		val resourceName = root.resources.getResourceName(missingId.toInt())
		val error = "Missing required view with ID: $resourceName"
		throw NullPointerException(error)
	}

	companion object
	{
		// Single shared instance, passed to the fragment's base class.
		val INFLATER = SelectPetsInflater()
	}
}
