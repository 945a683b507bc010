/*
 * Supplies a value built from a kind tag and two captured objects: get() casts the pair to the
 * types that kind expects and either delegates to a static helper or wraps them in a new RxJava
 * source. Kinds 0 and 1 hand off to ConnectorImpl and ServiceDiscoveryOperation. Kinds 2 and 3,
 * and every other value through the default branch, null-check the pair and pass it to a callback
 * object given to Single.create or Observable.create.
 */
package com.polidea.rxandroidble3.internal.connection;

import io.reactivex.rxjava3.functions.Supplier;

import android.bluetooth.BluetoothGatt;

import app.auth.CognitoCredentialsHolder;
import checks.ParameterChecks;
import app.devices.DoorRepository;
import app.dispatch3.CallbackDispatcher;
import app.lambdas.GroupSubscriber;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.polidea.rxandroidble3.ConnectionSetup;
import com.polidea.rxandroidble3.internal.operations.ServiceDiscoveryOperation;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class a_2 implements Supplier {
    /**
     * Fixed at construction; 0 to 3 select named branches and any other value, negatives included,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Stored untyped, so a mismatch between kind and the stored types is only caught when get()
     * casts, as a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The kind selects which captured values are used and which source is built.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ConnectorImpl.c((ConnectorImpl) first, (ConnectionSetup) second);
            case 1:
                return ServiceDiscoveryOperation.b((BluetoothGatt) first, (Scheduler) second);
            case 2:
                CognitoCredentialsHolder credentialsHolder = (CognitoCredentialsHolder) first;
                CognitoCredentialsProvider credentialsProvider = (CognitoCredentialsProvider) second;
                // The null checks run inside get(), not in the constructor, so a null captured
                // value is reported only when the supplier is invoked.
                ParameterChecks.checkNotNullParameter(credentialsHolder, "this$0");
                ParameterChecks.checkNotNullParameter(credentialsProvider, "$credentialsProvider");
                // Single.create only records the callback object, which receives both captured
                // values and is run for each subscriber.
                return Single.create(new CallbackDispatcher(14, credentialsHolder, credentialsProvider));
            case 3:
                DoorRepository doorRepository = (DoorRepository) first;
                String scheduleId = (String) second;
                ParameterChecks.checkNotNullParameter(doorRepository, "this$0");
                ParameterChecks.checkNotNullParameter(scheduleId, "$scheduleId");
                return Observable.create(new CallbackDispatcher(16, doorRepository, scheduleId));
            default:
                PsBaseViewModel viewModel = (PsBaseViewModel) first;
                String groupId = (String) second;
                ParameterChecks.checkNotNullParameter(viewModel, "this$0");
                ParameterChecks.checkNotNullParameter(groupId, "$groupId");
                // Unlike the branches before it, this one builds a GroupSubscriber rather than a
                // tagged CallbackDispatcher.
                return Observable.create(new GroupSubscriber(viewModel, groupId));
        }
    }
}
