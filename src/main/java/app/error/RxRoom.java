/*
 * Builds an Observable that subscribes, disposes and delivers on the database's internal query
 * executor. It maps each event from a CallbackDispatcher of kind 7 over tableNames to the same
 * CallableMaybe wrapping callable, through ResultMapper kind 0.
 */
package app.error;

import app.db.room.AppDatabase;

import app.dispatch3.CallbackDispatcher;

import app.rx.SharedStreams;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.sources.CallableMaybe;
import app.schedulers.ExecutorBackedScheduler;

public abstract class RxRoom {
  public static final Object sentinel = new Object();

  public static Observable createObservable(final AppDatabase database, final String[] tableNames, final Callable callable) {
    final Executor executor = database.internalQueryExecutor;
    // A null executor throws through the Kotlin intrinsic; the throw null after it is never
    // reached.
    if (executor == null) {
      Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
      throw null;
    }
    // Read but not used.
    final Scheduler fiveSecondStream = SharedStreams.fiveSecondStream;
    final ExecutorBackedScheduler scheduler = new ExecutorBackedScheduler(executor);
    final CallableMaybe maybe = new CallableMaybe(callable);
    return Observable.create(new CallbackDispatcher(7, tableNames, database))
      .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
      .flatMapMaybe(new ResultMapper(0, maybe));
  }
}
