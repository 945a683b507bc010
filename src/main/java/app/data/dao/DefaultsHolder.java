/*
 * Declares an RxJava Observable of all cradles, with CompanionDefaults.INSTANCE exposed as
 * Companion.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Observable;

public interface DefaultsHolder {
    CompanionDefaults Companion = CompanionDefaults.INSTANCE;

    Observable getAllCradles();
}
