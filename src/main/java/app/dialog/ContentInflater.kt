/*
 * Supplies a DialogWrapper's content. Mode 0 inflates the pet-avatar layout, checks that ten views
 * are present and wraps five of them, with the root, in a ContentBinding. Any other mode returns
 * the root of the binding held in owner.contentLazy. A missing view fails at once with a
 * NullPointerException naming the resource, rather than later when the view is used.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.functional.Supplier
import app.ui.binding.ContentBinding
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView

class ContentInflater(private val owner: DialogWrapper, private val mode: Int) : Supplier {
    /**
     * Any mode other than 0 reads owner.contentLazy.value, which computes that lazy value on first
     * access and reuses it afterwards.
     */
    override fun get2() = when(mode){
        0 -> {
            // Passing null as parent with attachToRoot false gives a detached view. The
            // FrameLayout cast at the end throws ClassCastException if the layout's root is of
            // another type.
            val rootView = LayoutInflater.from(owner.context).inflate(R.layout.flx_pet_avatar_dialog, null, false)
            val id = R.id.closeButton
            // Each lookup follows the same pattern: findViewById returns null when the id is
            // absent, and run then throws with getResourceName's full name, of the form
            // package:type/entry.
            val ivCloseButton = rootView.findViewById<ImageButton>(id) ?: run {
                val missingId = R.id.closeButton
                val name = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            val id2 = R.id.btnClaim
            val btnClaim = rootView.findViewById<MaterialButton>(id2) ?: run {
                val missingId2 = R.id.btnClaim
                val name2 = rootView.resources.getResourceName(missingId2)
                throw NullPointerException("Missing required view with ID: $name2")
            }

            val id3 = R.id.btnSkip
            val btnSkip = rootView.findViewById<MaterialButton>(id3) ?: run {
                val missingId3 = R.id.btnSkip
                val name3 = rootView.resources.getResourceName(missingId3)
                throw NullPointerException("Missing required view with ID: $name3")
            }

            val id4 = R.id.civ_avatar_background
            // The three avatar images, contentInfo and contentRewardText are only checked for
            // presence. Their views are not kept or passed to ContentBinding.
            rootView.findViewById<CircleImageView>(id4) ?: run {
                val missingId4 = R.id.civ_avatar_background
                val name4 = rootView.resources.getResourceName(missingId4)
                throw NullPointerException("Missing required view with ID: $name4")
            }

            val id5 = R.id.civ_avatar_background_color
            rootView.findViewById<CircleImageView>(id5) ?: run {
                val missingId5 = R.id.civ_avatar_background_color
                val name5 = rootView.resources.getResourceName(missingId5)
                throw NullPointerException("Missing required view with ID: $name5")
            }

            val id6 = R.id.civ_avatar_logo
            rootView.findViewById<CircleImageView>(id6) ?: run {
                val missingId6 = R.id.civ_avatar_logo
                val name6 = rootView.resources.getResourceName(missingId6)
                throw NullPointerException("Missing required view with ID: $name6")
            }

            val id7 = R.id.contentTitle
            val tvContentTitle = rootView.findViewById<TextView>(id7) ?: run {
                val missingId7 = R.id.contentTitle
                val name7 = rootView.resources.getResourceName(missingId7)
                throw NullPointerException("Missing required view with ID: $name7")
            }

            val id8 = R.id.contentText
            val tvContentText = rootView.findViewById<TextView>(id8) ?: run {
                val missingId8 = R.id.contentText
                val name8 = rootView.resources.getResourceName(missingId8)
                throw NullPointerException("Missing required view with ID: $name8")
            }

            val id9 = R.id.contentInfo
            rootView.findViewById<TextView>(id9) ?: run {
                val missingId9 = R.id.contentInfo
                val name9 = rootView.resources.getResourceName(missingId9)
                throw NullPointerException("Missing required view with ID: $name9")
            }

            val id10 = R.id.contentRewardText
            rootView.findViewById<TextView>(id10) ?: run {
                val missingId10 = R.id.contentRewardText
                val name10 = rootView.resources.getResourceName(missingId10)
                throw NullPointerException("Missing required view with ID: $name10")
            }

            ContentBinding(rootView as FrameLayout, ivCloseButton, btnClaim, btnSkip, tvContentTitle, tvContentText)
        }
        else -> {
            (owner.contentLazy.value as ContentBinding).root
        }
    }
}
