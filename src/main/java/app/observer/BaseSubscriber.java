/*
 * An abstract Flowable to which a callback can be attached and later detached.
 */
package app.observer;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Flowable;

public abstract class BaseSubscriber extends Flowable {
   public abstract void detach();

   public abstract void attach(Consumer callback);
}
