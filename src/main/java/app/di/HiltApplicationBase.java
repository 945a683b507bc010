/*
 * Application base that builds its dependency component through an ApplicationComponentManager
 * and, in onCreate, fills PsApplication's appLifecycleProvider from that component before the
 * platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import app.hilt.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.support.ComponentFactory;

import appstate.ActivityCallback;

import net.rensatix.platform.application.PsApplication;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
    public boolean injected;
    public final ApplicationComponentManager componentManager;

    public HiltApplicationBase() {
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new ComponentFactory(19, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application's members once, before the framework callback runs.
        if (!this.injected) {
            // Setting the flag before the lookup means a repeated onCreate skips injection even if
            // this one throws.
            this.injected = true;
            // Both casts assume the component is an AppComponentImpl and this object a
            // PsApplication; otherwise a ClassCastException ends onCreate.
            CollarIntroCompanion collarIntroCompanion =
                    (CollarIntroCompanion) this.componentManager.generatedComponent();
            ((PsApplication) this).appLifecycleProvider =
                    (ActivityCallback) ((AppComponentImpl) collarIntroCompanion).lifecycleProvider.get();
        }
        super.onCreate();
    }
}
