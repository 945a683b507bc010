package app.rx.empty;

import io.reactivex.rxjava3.core.m_2;

/**
 * Exposes a single m_2 source through completable().
 */
public interface CompletableProvider {
    m_2 completable();
}
