package app.ui.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import app.ui.widget.Intrinsics;

import net.rensatix.platform.utils.views.FragmentViewBindingDelegate$1;

/**
 * Creates a fragment's view binding on first read and caches it. The lifecycle observer is
 * registered on the fragment itself, not on its view lifecycle.
 */
public final class ViewBindingProperty {
    public final Function1 bindingFactory;
    public ViewBinding binding;
    public final Function1 placeholder;
    public final Fragment fragment;

    public ViewBindingProperty(Fragment fragment, Function1 bindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.bindingFactory = bindingFactory;
        this.placeholder = null;
        this.fragment.getLifecycle().addObserver(new FragmentViewBindingDelegate$1(this));
    }

    @SuppressWarnings("unchecked")
    public final <T extends ViewBinding> T getValue(Fragment thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A cached binding is returned without rechecking the lifecycle state.
        ViewBinding cached = this.binding;
        if (cached != null) {
            return (T) cached;
        }
        // getViewLifecycleOwner already throws when the fragment has no view. INITIALIZED is the
        // lowest state above DESTROYED, so only a destroyed view lifecycle reaches the throw
        // below.
        if (thisRef.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            // A binding's own bind or inflate reference gets the fragment's view, or its layout
            // inflater while the view is being created; an index factory gets the fragment.
            Object argument = thisRef;
            if (this.bindingFactory instanceof KFunction) {
                argument = thisRef.getView() != null ? thisRef.getView() : thisRef.getLayoutInflater();
            }
            ViewBinding created = (ViewBinding) this.bindingFactory.invoke(argument);
            this.binding = created;
            return (T) created;
        }
        throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }
}
