package app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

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
        // Before the view exists (read from onCreateView) there is no view lifecycle to check;
        // once it exists, a destroyed view lifecycle reaches the throw below.
        View view = thisRef.getView();
        if (view == null || thisRef.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            // A binding's own bind or inflate reference gets the fragment's view, or its layout
            // inflater while the view is being created; an index factory gets the fragment.
            ViewBinding created;
            if (this.bindingFactory instanceof KFunction) {
                if (view != null) {
                    created = (ViewBinding) this.bindingFactory.invoke(view);
                } else if ("bind".equals(((KFunction) this.bindingFactory).getName())) {
                    // No view to bind yet: the binding class inflates its own layout.
                    created = inflateOwner(thisRef);
                } else {
                    created = (ViewBinding) this.bindingFactory.invoke(thisRef.getLayoutInflater());
                }
            } else {
                created = (ViewBinding) this.bindingFactory.invoke(thisRef);
            }
            this.binding = created;
            return (T) created;
        }
        throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }

    /** Calls the static inflate(LayoutInflater) of the binding class whose bind is the factory. */
    private ViewBinding inflateOwner(Fragment thisRef) {
        Class<?> bindingClass = ((ClassBasedDeclarationContainer) ((CallableReference) this.bindingFactory).getOwner()).getJClass();
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, thisRef.getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
