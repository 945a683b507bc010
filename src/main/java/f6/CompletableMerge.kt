package f6

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable

/** Completable.merge under its compiled name: runs the sources with at most maxConcurrency at a time (1 = one after another). */
fun f_2(sources: Iterable<CompletableSource>, maxConcurrency: Int): Completable =
    Completable.merge(Flowable.fromIterable(sources), maxConcurrency)
