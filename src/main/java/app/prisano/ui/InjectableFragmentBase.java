/*
 * Gives a fragment a lazily built dependency component and a wrapped Context.
 * ensureComponentManager wraps the host context once, and getContext and both onAttach overloads
 * go through that wrapper. g creates the FragmentComponentManager on first use under a lock. Both
 * onAttach paths check injectionStarted, so the injection step runs at most once per instance, and
 * onAttach(Activity) also rejects an attach to a different activity.
 */
package app.prisano.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.renrenia.ResultFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragmentBase extends ResultFragment implements app.hilt.GeneratedComponentManager {
	
	/**
	 * Monitor for the double-checked creation in g.
	 */
	public final Object componentManagerLock;
	/**
	 * Volatile, so the unlocked null check in g sees a manager fully built by another thread.
	 */
	public volatile FragmentComponentManager generatedComponentManager;
	/**
	 * Holds the isGetContextFixDisabled result; when true, getContext returns the wrapper instead
	 * of null after the base context is gone.
	 */
	public boolean injected;
	/**
	 * Null until ensureComponentManager first runs, then reused on later calls.
	 */
	public ContextWrapper componentManager;
	public boolean injectionStarted;
	
	public InjectableFragmentBase() {
		this.componentManagerLock = new Object();
		this.injectionStarted = false;
	}
	
	/**
	 * Builds the wrapper only on the first call, so later calls keep the wrapper and flag taken
	 * from that first context.
	 */
	public final void ensureComponentManager() {
		if (this.componentManager == null) {
			Context context = super.getContext();
			this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
			Context baseContext = super.getContext();
			this.injected = app.util3.AppUtilsKt.isGetContextFixDisabled(baseContext);
		}

	}
	
	// The generated component (see generatedComponent).
	public final Object g() {
		// The first check skips the lock once the manager exists; the second, inside the lock,
		// stops two threads from each creating one.
		if (this.generatedComponentManager == null) {
			Object lock = this.componentManagerLock;
			synchronized (lock) {
				if (this.generatedComponentManager == null) {
					this.generatedComponentManager = new FragmentComponentManager(this);
				}
			}
		}

		FragmentComponentManager manager = this.generatedComponentManager;
		return manager.generatedComponent();
	}
	
	@Override
	public final Object generatedComponent() {
		return g();
	}

	@Override
	public final Context getContext() {
		Context result = null;
		Context baseContext = super.getContext();
		// With no base context, returns null unless the flag is set; with the flag set it falls
		// through and returns the wrapper.
		if (baseContext == null) {
			boolean fixDisabled = this.injected;
			if (!fixDisabled) {
				return result;
			}
		}
		
		this.ensureComponentManager();
		return (Context) this.componentManager;
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return app.di.FragmentComponentImpl.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureComponentManager();
		// Whichever onAttach overload reaches this first sets the flag, so the other skips the
		// block.
		if (!this.injectionStarted) {
			this.injectionStarted = true;
			
			// Member injection for the concrete fragment
			AppContextHolder injector = (AppContextHolder) this.g();
			// These casts throw ClassCastException unless the component is an AppContextHolder and
			// this fragment is a CsdBluetoothErrorFragment.
			CsdBluetoothErrorFragment target = (CsdBluetoothErrorFragment) this;
			injector.getClass();
		}

	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Views inflated through the returned inflater get the wrapper as their context, not the
		// plain host.
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Returns a clone of the inflater whose context is a new ContextWrapper built around it.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.componentManager;
		boolean sameActivity;
		// No wrapper yet means there is no earlier attach to compare with, so the check passes.
		if (wrapper == null) {
			sameActivity = true;
		} else {
			Context attachedActivity = FragmentComponentManager.findActivity(wrapper);
			sameActivity = true;
			if (attachedActivity != activity) {
				sameActivity = false;
			}
		}
		
		// Fails with IllegalStateException when the wrapper from an earlier attach belongs to
		// another activity.
		dagger.hilt.internal.Preconditions.checkState(sameActivity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureComponentManager();
		if (!this.injectionStarted) {
			this.injectionStarted = true;
			
			AppContextHolder injector = (AppContextHolder) this.g();
			CsdBluetoothErrorFragment target = (CsdBluetoothErrorFragment) this;
			injector.getClass();
		}
	}
	
}
