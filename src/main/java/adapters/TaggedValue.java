package adapters;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * A step that runs before a stream (Completable.create of its source, tagged with the kind that
 * built it): kind 0 is the check BleScanner runs before each scan.
 */
public final class TaggedValue extends Completable {
    public final int kind;
    public final CompletableOnSubscribe source;

    public TaggedValue(int kind, CompletableOnSubscribe source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.create(source).subscribe(observer);
    }
}
