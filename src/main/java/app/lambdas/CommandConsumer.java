/*
 * RxJava consumer whose behaviour is picked by kind: the two-argument constructor sets kind 1, and
 * the three-argument one takes kind as given. Kind 1 takes a group id, defers a source through the
 * model and subscribes a kind 0 instance of this same class to it, so kind 0 handles the
 * ActivityState items that source yields. Any other kind takes a topic pair and watches its first
 * topic through the model's MQTT repository. Both subscribing branches add their subscription to
 * the model's disposables.
 */
package app.lambdas;

import app.ble.BleResultForwarder;

import app.either.ActivityState;
import app.either.Left;
import app.either.Right;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.Pair;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import net.rensatix.platform.viewmodels.PsBaseViewModel;


public final class CommandConsumer implements Consumer {
    /**
     * Only 0 and 1 have their own branches; every other value falls to the default branch.
     */
    public final int kind;
    public final ObservableEmitter observer;
    public final PsBaseViewModel model;

    public CommandConsumer(ObservableEmitter observableEmitter, PsBaseViewModel psBaseViewModel, int n) {
        this.kind = n;
        this.observer = observableEmitter;
        this.model = psBaseViewModel;
    }

    public CommandConsumer(ObservableEmitter disposableHolder, PsBaseViewModel psBaseViewModel) {
        this.kind = 1;
        this.model = psBaseViewModel;
        this.observer = disposableHolder;
    }

    @Override
    public final void accept(Object object) {
        PsBaseViewModel psBaseViewModel = this.model;
        ObservableEmitter observer = this.observer;
        switch (this.kind) {
            case 0: {
                ActivityState state = (ActivityState)object;
                Intrinsics.checkNotNullParameter(state, "it");
                ObservableEmitter holder = (ObservableEmitter)observer;
                // Once the downstream emitter is disposed, each item is dropped, Left ones
                // included, so nothing is queued after disposal.
                if (holder.isDisposed()) {
                    return;
                }
                // Left values are held in the model's pendingProducts instead of being emitted,
                // Right values go downstream, and any other ActivityState subtype is ignored.
                if (state instanceof Left) {
                    psBaseViewModel.pendingProducts.add(((Left)state).value);
                } else if (state instanceof Right) {
                    holder.onNext(((Right)state).value);
                }
                return;
            }
            case 1: {
                String groupId = (String)object;
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                // getClass() dereferences the model, so a null model fails here before any stream
                // is built.
                psBaseViewModel.getClass();
                // defer runs its supplier once per subscription, so the source is built only when
                // it is subscribed.
                Observable source = Observable.defer(new com.polidea.rxandroidble3.internal.connection.a_2(4, psBaseViewModel, groupId));
                Intrinsics.checkNotNullExpressionValue(source, "defer(...)");
                // Items reach a kind 0 CommandConsumer that shares this emitter and model; errors
                // go to a BleResultForwarder built with code 20.
                Disposable subscription = source.observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream)
                        .subscribe(new CommandConsumer(observer, psBaseViewModel, 0), new BleResultForwarder(observer, 20));
                Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
                DisposableKt.addTo(subscription, psBaseViewModel.disposables);
                return;
            }
            default: {
                Pair pair = (Pair)object;
                Intrinsics.checkNotNullParameter(pair, "topics");
                Object topic = pair.getFirst();
                // The first element of the pair is emitted downstream wrapped in Left before topic
                // observation starts, with no disposed check in this branch.
                Left left = new Left(topic);
                ((ObservableEmitter)observer).onNext(left);
                // The pair's second element is unused here; messages and errors from the topic go
                // to BleResultForwarder instances built with codes 22 and 23.
                Disposable subscription = psBaseViewModel.getMqttRepo().observeTopic((String)topic).subscribeOn(SharedStreams.threeSecondStream)
                        .subscribe(new BleResultForwarder(observer, 22), new BleResultForwarder(observer, 23));
                Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
                // Once added, clearing the model's disposables also ends the topic subscription.
                DisposableKt.addTo(subscription, psBaseViewModel.disposables);
                return;
            }
        }
    }
}
