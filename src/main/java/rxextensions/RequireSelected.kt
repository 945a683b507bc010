package rxextensions

import io.reactivex.rxjava3.core.Observable

/**
 * Each emitted list becomes its first entry that [predicate] matches, passed through [selector];
 * a list without one ends the stream with NoSuchElementException (the screen's error state).
 */
fun <T : Any> Observable<T>.requireSelected(predicate: (Any?) -> Boolean, selector: (Any?) -> Any?): Observable<Any> =
    map { list -> selector((list as Iterable<*>).first(predicate))!! }
