package app.res

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

object ColorResolver {
    /** The colour [id] in the resources' own theme-less form. */
    @JvmStatic
    fun getColor(resources: Resources, @ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)
}
