package ble.contract;

import io.reactivex.rxjava3.disposables.Disposable;

/** RxJava 3's Disposable under the name its compiled callers use. */
public interface FusedDisposable extends Disposable {
}
