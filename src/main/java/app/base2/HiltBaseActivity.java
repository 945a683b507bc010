/*
 * Base activity that lazily creates its Hilt activity component and uses it to fill the mqttClient
 * and mqttServiceBinderProvider fields and to wrap the default ViewModel factory. The constructor
 * registers inject to run when the context becomes available. generatedComponent builds the
 * component manager on first use.
 */
package app.base2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.mqtt.NetworkHolder;
import app.hilt.GeneratedComponentManager;
import app.mqtt.NetworkMonitor;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Objects;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager
{
	/**
	 * Volatile and checked twice around componentLock, so concurrent first calls create a single
	 * manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltBaseActivity()
	{
		addOnContextAvailableListener(context -> inject());
	}

	@Override
	public final Object generatedComponent()
	{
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
    	// The returned factory wraps the default one with the view-model keys and the view-model
    	// component builder of the activity component.
    	return ((ActivityComponent) generatedComponent()).viewModelFactory(Objects.requireNonNull(defaultViewModelProviderFactory));
	}

	public void inject() {
		if (!injected) {
			// Set before the lookups, so a second call does nothing even if the first one threw.
			// The instance must be a BaseMqttActivity, or the cast below throws
			// ClassCastException.
			injected = true;
			ComponentHolder componentHolder = (ComponentHolder)generatedComponent();
			BaseMqttActivity baseMqttActivity = (BaseMqttActivity) this;
			AppComponentImpl appComponentImpl = ((ActivityComponent)componentHolder).appComponent;
			baseMqttActivity.mqttClient = (NetworkMonitor)appComponentImpl.networkMonitorProvider.get();
			baseMqttActivity.mqttServiceBinderProvider = (NetworkHolder)appComponentImpl.networkHolderProvider.get();
		}
	}
}
