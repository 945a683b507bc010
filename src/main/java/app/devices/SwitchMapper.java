/*
 * Acts as one of two Rx mapping functions, chosen by kind. Kind 0 sends an MQTT request for the
 * first string of a Pair. Any other kind ignores its Boolean input and combines the account and
 * singleton repositories.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

public final class SwitchMapper implements Function {

    public final int kind;

    public final UpgradeRepository repository;

    public SwitchMapper(UpgradeRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object it) {

      switch (kind) {
        case 0:
            Pair pair = (Pair) it;
            Intrinsics.checkNotNullParameter(pair, "it");
            return repository.mqttHandler.request((String) pair.getFirst());
        default:
            ((Boolean) it).getClass();
            return ViewExtensions.combine(repository.accountRepo, repository.singletonRepo);
      }
    }
}
