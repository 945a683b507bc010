package subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * A hot stream of values pushed in with onNext (e.g. TextInputDebouncer's show/hide requests):
 * each subscriber gets the values sent after it subscribed. Hands on to RxJava's PublishSubject,
 * whose constructor is not open to subclasses.
 */
public final class GattOperation extends Subject<Object> {
    private final PublishSubject<Object> subject = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        this.subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.subject.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        this.subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        this.subject.onError(e);
    }

    @Override
    public void onComplete() {
        this.subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return this.subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return this.subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return this.subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return this.subject.getThrowable();
    }
}
