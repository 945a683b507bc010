package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first read and dropped when the fragment's view is
 * destroyed. A factory that is a binding's bind gets the fragment's view (read before the view
 * exists, the binding class's inflate makes it), its inflate the fragment's layout inflater; any
 * other factory gets the fragment.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: Function1<Nothing, T>,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val factory = viewBindingFactory as (Any) -> T
        val owner = ((viewBindingFactory as? kotlin.jvm.internal.CallableReference)?.owner as? kotlin.jvm.internal.ClassBasedDeclarationContainer)?.jClass
        val created = if (thisRef.view == null && owner != null && (viewBindingFactory as kotlin.jvm.internal.CallableReference).name == "bind") {
            // A bind read before the view exists (in onCreateView): the binding class's inflate makes the view.
            owner.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, thisRef.layoutInflater) as T
        } else factory(if (viewBindingFactory is KFunction<*>) (if ((viewBindingFactory as? kotlin.jvm.internal.CallableReference)?.name == "bind") thisRef.view else null) ?: thisRef.layoutInflater else thisRef)
        binding = created
        return created
    }
}
