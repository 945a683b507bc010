/*
 * Ties a ViewBindingProperty to its fragment's view lifecycle. When the lifecycle this object
 * watches reaches onCreate, the SwitchingObserver built in the constructor is attached to the
 * fragment's view-lifecycle-owner LiveData, and onDestroy detaches it again. The other four
 * callbacks do nothing.
 */
package net.rensatix.platform.utils.views;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common.ViewBindingProperty;

import app.dispatch3.SwitchingObserver;

public final class FragmentViewBindingDelegate$1 implements DefaultLifecycleObserver {
    public final ViewBindingProperty delegate;

    public FragmentViewBindingDelegate$1(ViewBindingProperty viewBindingProperty) {
        this.delegate = viewBindingProperty;
        // Built once per delegate, so the instance added in onCreate is the same one removed in
        // onDestroy.
        this.observer = new SwitchingObserver(1, viewBindingProperty);
    }

    public final SwitchingObserver observer;

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        // observeForever has no owner, so LiveData never removes this observer on its own. It
        // stays attached until onDestroy runs.
        this.delegate.fragment.getViewLifecycleOwnerLiveData().observeForever(this.observer);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        this.delegate.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.observer);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}
