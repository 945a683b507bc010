/*
 * Stateless mapper that extracts a result from each characteristic-changed event via
 * NotificationAndIndicationManager.i.
 */
package com.polidea.rxandroidble3.internal.connection;

import io.reactivex.rxjava3.functions.Function;

import com.polidea.rxandroidble3.internal.util.CharacteristicChangedEvent;

public final class i_2 implements Function {
    @Override
    public final Object apply(Object event) {
        return NotificationAndIndicationManager.i((CharacteristicChangedEvent) event);
    }
}
