/*
 * Acts as a zero-argument supplier whose result depends on variant. Variants 0, 1 and any unlisted
 * value read tvDescription, rootView or tvTitle from itemBinder's binding, while variant 2
 * inflates and returns a new DialogBinding.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.DialogBinding
import kotlin.jvm.internal.Lambda

class TextViewAccessor(itemBinder: ActionDialog2, variant: Int) : Lambda<Any>(0), () -> Any {

    private val itemBinder = itemBinder
    private val variant = variant

    override fun invoke(): Any {

        // Any value other than 0, 1 or 2, negatives included, falls to the else branch and yields
        // tvTitle.
        when (variant) {

            0 -> return itemBinder.getBinding().tvDescription
            1 -> return itemBinder.getBinding().rootView
            2 -> {

                // Inflating with a null parent and no attach builds a separate view tree on every
                // call.
                val view = LayoutInflater.from(itemBinder.context).inflate(2131559006, null, false)
                // missingId moves to each id just before that id's lookup, so a failed lookup
                // leaves it naming that view. For example, a missing title reports 2131364029.
                var missingId = 2131362893
                val itemList = ViewBindings.findChildViewById(view, 2131362893) as LinearLayout?
                if (itemList != null) {
                    missingId = 2131363720
                    val description = ViewBindings.findChildViewById(view, 2131363720) as TextView?
                    if (description != null) {
                        missingId = 2131364029
                        val title = ViewBindings.findChildViewById(view, 2131364029) as TextView?
                        if (title != null) {
                            return DialogBinding(
                                view as ConstraintLayout,
                                itemList,
                                description,
                                title,
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> return itemBinder.getBinding().tvTitle
        }
    }
}
