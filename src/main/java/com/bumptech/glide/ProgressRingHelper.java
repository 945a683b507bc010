package com.bumptech.glide;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import events.GattOperation;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The progress-ring helper of PsAvatarWithBottomIconAndProgressView (under its short compiled
 * name): each value pushed to e0 is shown on the indicator, animated while X is set. Z holds the
 * subscription; the view clears it when a child is removed.
 */
public final class ProgressRingHelper {
    public boolean X;
    public final CompositeDisposable Z = new CompositeDisposable();
    public final GattOperation e0 = new GattOperation();

    public ProgressRingHelper(CircularProgressIndicator indicator) {
        Z.add(e0.subject.subscribe(progress -> indicator.setProgressCompat(progress, X)));
    }
}
