package events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The stream of progress values pushed to a progress ring (see com.bumptech.glide.ProgressRingHelper). */
public final class GattOperation {
    public final PublishSubject<Integer> subject = PublishSubject.create();

    public void onNext(int value) {
        subject.onNext(value);
    }
}
