/*
 * Abstract dialog-fragment base that owns its own Hilt component and exposes a context wrapper
 * built for this fragment. generatedComponent() lazily creates one FragmentComponentManager per
 * fragment and returns the component it holds. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment, and the default view-model factory is passed through
 * createScopedFactory. Each onAttach overload builds the wrapper and checks the activity. The
 * first of them to run also sets injected and builds the component.
 */
package belnelix.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import app.base2.BaseDialogFragment;
import uiutils.CollarUiUtilsKt;
import app.inject.ComponentSource;
import app.util3.AppUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment extends BaseDialogFragment implements ComponentSource {
    // Hilt fields
    public ContextWrapper componentManager;
    public boolean contextRetained;
    /**
     * Volatile so that a thread reading it as non-null also sees a fully constructed manager; it
     * is written only while holding componentLock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the second
        // read inside the lock stops two threads from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextRetained is set, so no wrapper is built from a
        // null base context.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's factory is passed in together with this fragment, and the wrapped result
        // becomes the fragment's default factory.
        return CollarUiUtilsKt.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads share this flag, so whichever runs first builds the component
        // and the other skips the block.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            HiltBaseFragment fragment = this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater handed out is cloned with a new ContextWrapper built from this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException if an existing wrapper points at a different activity than
        // the one now attaching.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            HiltBaseFragment fragment = this;
            injector.getClass();
        }
    }
}
