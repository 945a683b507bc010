package app.onboarding.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.rensatix.platform.R

/**
 * Inflates the binding named by the type argument that a subclass of [base] gives it (for example
 * `InfoDialogFragment extends ErrorLocationFragment<ConstraintTwoButtonTwoTextBinding>`), through
 * the binding's static inflate(LayoutInflater, ViewGroup, boolean). Returns null when the
 * fragment is [base] itself or gives no concrete binding class.
 */
internal fun Fragment.inflateTypedBinding(
    base: Class<*>,
    inflater: LayoutInflater,
    container: ViewGroup?,
): ViewBinding? {
    var type: Class<*>? = javaClass
    while (type != null && type.superclass != base) {
        type = type.superclass
    }
    val generic = type?.genericSuperclass as? ParameterizedType ?: return null
    val bindingClass = generic.actualTypeArguments.firstOrNull() as? Class<*> ?: return null
    if (!ViewBinding::class.java.isAssignableFrom(bindingClass)) return null
    val inflate = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType,
    )
    return inflate.invoke(null, inflater, container, false) as ViewBinding
}

/** The first of [ids] present in [root], or null. */
internal fun findFirstView(root: View, vararg ids: Int): View? =
    ids.asSequence().mapNotNull { root.findViewById<View>(it) }.firstOrNull()

/** Primary (enable/continue) button of the error layouts. */
internal fun primaryButtonOf(root: View): View? =
    findFirstView(root, R.id.btn_enable, R.id.btn_primary, R.id.primary_button)

/** Secondary (exit/not now) button of the error layouts. */
internal fun secondaryButtonOf(root: View): View? =
    findFirstView(root, R.id.btn_exit_setup, R.id.btn_secondary, R.id.secondary_button)
