package app.observer;

import app.functions.Consumer;

import io.reactivex.rxjava3.core.m_2;

/**
 * Subclasses decide how a callback is attached and later detached.
 */
public abstract class BaseSubscriber extends m_2 {
   public abstract void detach();

   public abstract void attach(Consumer callback);
}
