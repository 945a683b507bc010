package app.support;

import android.app.Application;

import app.di.AppComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application component to ApplicationComponentManager, which calls get() once.
 * Kind 19 builds the app-wide AppComponentImpl on the application passed in.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        if (this.kind == 19) {
            return new AppComponentImpl((Application) this.owner);
        }
        throw new AssertionError(this.kind);
    }
}
