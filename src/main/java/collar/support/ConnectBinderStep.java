/*
 * Two-mode RxJava Function used inside the fence save chain, with the mode chosen by which
 * constructor is called. Mode 0 receives an opened RxBleConnection, marks the saving row at 40,
 * and hands the ConnectionBinder on to the next step. Mode 1 receives a pair of strings and checks
 * both against fixed minimums. When both pass, it first sends the ephemeris file through the
 * repository's file repo, waits one second, and continues with CommandStep. Otherwise it passes
 * the binder and the first string on right away.
 */
package collar.support;

import app.ble.CommandStep;
import app.ble.connection.ConnectionBinder;
import app.devices.DownloadConfig;
import app.devices.CollarRepository;
import app.dispatch3.CallbackDispatcher;
import app.dratavel.SavingFenceViewData;
import kotlin.time.DurationUnit;
import app.time.TimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util3.CsdUtilsKt;
import app.util3.PlatformUtils;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;

public final class ConnectBinderStep implements Function {
    /**
     * Set only by the constructor: (model, viewData, binder) gives 0 and (model, binder, viewData)
     * gives 1, so swapping those two arguments changes behaviour.
     */
    public final int kind;
    public final PsLteSavingFenceListViewModel model;
    public final ConnectionBinder binder;
    public final SavingFenceViewData viewData;

    public ConnectBinderStep(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, SavingFenceViewData savingFenceViewData, ConnectionBinder connectionBinder) {
        this.kind = 0;
        this.model = psLteSavingFenceListViewModel;
        this.viewData = savingFenceViewData;
        this.binder = connectionBinder;
    }

    public ConnectBinderStep(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, ConnectionBinder connectionBinder, SavingFenceViewData savingFenceViewData) {
        this.kind = 1;
        this.model = psLteSavingFenceListViewModel;
        this.viewData = savingFenceViewData;
        this.binder = connectionBinder;
    }

    @Override
    public final Object apply(Object obj) {
        SavingFenceViewData savingFenceViewData = this.viewData;
        PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.model;
        ConnectionBinder connectionBinder = this.binder;
        switch (this.kind) {
            case 0:
                // The connection is only null-checked and then dropped; later steps work through
                // the binder, not this connection.
                Intrinsics.checkNotNullParameter((RxBleConnection) obj, "it");
                psLteSavingFenceListViewModel.markInProgress(savingFenceViewData, 40);
                return connectionBinder;

            default:
                Pair pair = (Pair) obj;
                // The check label is Kotlin's generated name for a destructured lambda parameter;
                // a null pair fails here.
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                Single just;
                // Newer firmware gets the ephemeris file sent first
                if (PlatformUtils.isVersionAtLeast(str, "0.1.34") && PlatformUtils.isVersionAtLeast(str2, "0.071")) {
                    // The download config is taken from the repository's fileRepo, so model.repo
                    // must be a CollarRepository or this cast fails.
                    DownloadConfig downloadConfig = ((CollarRepository) psLteSavingFenceListViewModel.repo).fileRepo;
                    Single create = Single.create(new CallbackDispatcher(15, downloadConfig, "ephemeris"));
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    // The delay is one second converted to milliseconds (1000 ms) and is applied
                    // after the file step succeeds. Only then does CommandStep mode 15 run with
                    // the view data, binder and first string.
                    just = create.delay(TimeUtils.toDelayMillis(CsdUtilsKt.toDurationFromInt(1, DurationUnit.SECONDS)), TimeUnit.MILLISECONDS).flatMap(new CommandStep(savingFenceViewData, connectionBinder, str, 15));
                } else {
                    // The fallback returns a ready Single of (binder, first string), so both
                    // branches give the caller a Single.
                    just = Single.just(new Pair(connectionBinder, str));
                }
                return just;
        }
    }
}
