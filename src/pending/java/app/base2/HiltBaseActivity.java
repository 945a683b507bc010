package app.base2;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;

import com.google.android.gms.internal.measurement.m1_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Objects;
import java.util.Set;

/**
 * Base that lazily creates its ActivityComponentManager and performs one-time injection of the two
 * network fields.
 */
public abstract class HiltBaseActivity extends f.q_2 implements S5.b_2
{
	/**
	 * Volatile so the unlocked read in generatedComponent() sees a fully constructed manager
	 * published by another thread.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltBaseActivity()
	{
		addOnContextAvailableListener(new f.p_2(this, 2));
	}

	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking: after the first call the lock is skipped, and at most one
		// manager is ever created.
		if (componentManager == null)
		{
			synchronized(componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ActivityComponentManager((Activity) this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    	final ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    	// The returned factory wraps the default one with the set and value taken from the
    	// activity component.
    	m1_2 state = ((ActivityComponent) N3.q_2.x(Q5.a_2.class, this)).a();
    	return new Q5.f_2((Set) state.Y, Objects.requireNonNull(defaultViewModelProviderFactory), (P5.a_2) state.Z);
	}

	public void inject() {
		if (!injected) {
			injected = true;
			ComponentHolder componentHolder = (ComponentHolder)generatedComponent();
			// Requires every concrete subclass to be a BaseMqttActivity, otherwise this cast
			// throws.
			BaseMqttActivity baseMqttActivity = (BaseMqttActivity) this;
			AppComponentImpl appComponentImpl = ((ActivityComponent)componentHolder).appComponent;
			baseMqttActivity.mqttClient = (NetworkMonitor)appComponentImpl.networkMonitorProvider.get();
			baseMqttActivity.mqttServiceBinderProvider = (NetworkHolder)appComponentImpl.networkHolderProvider.get();
		}
	}
}
