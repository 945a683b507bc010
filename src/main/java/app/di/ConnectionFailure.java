/*
 * Holds one activity's retained state (the app-wide component and one retained lifecycle) and
 * hands out builders for activity components and view-model components. Each builder call returns
 * a new builder, and each build() makes a new component that shares singletonComponent and this
 * object as its parents. The activity builder does not keep the activity it is given. The
 * view-model builder keeps only the saved-state handle and does not keep the lifecycle.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity components and the view-model components (ViewModelInjector) of its activity.
 */
public final class ConnectionFailure implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponentImpl singletonComponent;
    /**
     * Created once per retained component, so every call to getActivityRetainedLifecycle returns
     * this same instance.
     */
    public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public ConnectionFailure(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder on each call; calling build twice on it gives two distinct
        // ActivityComponent objects with the same parents.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is dropped: the built component receives only singletonComponent
                // and this retained component.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponent(singletonComponent, ConnectionFailure.this);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.retainedLifecycle;
    }

    /** Builder HiltViewModelFactory uses for each view model that is in the component's map. */
    public final ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Stays null unless savedStateHandle() is called before build(), in which case null is
            // what ViewModelInjector receives.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle argument is not stored, so it never reaches the built
                // ViewModelInjector.
                return this;
            }

            @Override
            public ViewModelInjector build() {
                // The third argument is passed as null; the handle given last before build is the
                // one used.
                return new ViewModelInjector(singletonComponent, ConnectionFailure.this, null, this.savedStateHandle);
            }
        };
    }
}
