/*
 * Builds ThrowingIllegalOperationHandler instances for dependency injection: the factory keeps a
 * provider of message creators, and each get() asks that provider for one and passes it through
 * newInstance. create wraps a provider, while newInstance builds a handler directly from a
 * creator.
 */
package com.polidea.rxandroidble3.internal.connection;

import factory.Factory;

import provider.Provider2;

public final class ThrowingIllegalOperationHandler_Factory implements Factory {
    private final Provider2 messageCreatorProvider;

    public ThrowingIllegalOperationHandler_Factory(Provider2 messageCreatorProvider) {
        this.messageCreatorProvider = messageCreatorProvider;
    }

    public static ThrowingIllegalOperationHandler_Factory create(Provider2 messageCreatorProvider) {
        return new ThrowingIllegalOperationHandler_Factory(messageCreatorProvider);
    }

    public static ThrowingIllegalOperationHandler newInstance(IllegalOperationMessageCreator creator) {
        return new ThrowingIllegalOperationHandler(creator);
    }

    @Override
    public ThrowingIllegalOperationHandler get() {
        // Each call constructs a new handler, and the unchecked cast expects the provider to yield
        // an IllegalOperationMessageCreator.
        return newInstance((IllegalOperationMessageCreator) this.messageCreatorProvider.get());
    }
}
