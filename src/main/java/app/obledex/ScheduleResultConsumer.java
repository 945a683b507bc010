/*
 * Routes results from RxJava streams into one of several fields of a PsCSDScheduleViewModel, with
 * the int kind set at construction deciding both how accept treats a value and which field
 * receives it. accept posts a success wrapped in Right itself for kinds 0, 6 and 8, and otherwise
 * hands the value to onResponse or onError, which switch on the same kind again. Failures are
 * posted wrapped in Left, or as false for the result and name fields, and some kinds also log
 * through Forest.broadcaster.
 */
package app.obledex;

import app.either.Left;
import app.either.Right;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Forest;

import net.rensatix.platform.api.retrofit.NetworkResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel;

public final class ScheduleResultConsumer implements Consumer {
    /**
     * Pairs a success kind with a failure kind on the same field: 8 and 9 target
     * mutableScheduleStart, 10 and 11 mutableScheduleDays, 6 and 7 mutableScheduleStatus, while 0
     * and 4 succeed and 1 and 5 fail on mutableScheduleEnd.
     */
    public final int kind;
    public final PsCSDScheduleViewModel viewModel;

    public ScheduleResultConsumer(PsCSDScheduleViewModel psCSDScheduleViewModel, int n) {
        this.kind = n;
        this.viewModel = psCSDScheduleViewModel;
    }

    /**
     * Kinds 1 and 5 both post a Left to mutableScheduleEnd, 1 by falling out of the switch; kinds
     * without a case here post false to mutableScheduleResult and log an error.
     */
    public final void onError(Throwable throwable) {
        int n = this.kind;
        PsCSDScheduleViewModel psCSDScheduleViewModel = this.viewModel;
        final boolean bl = false;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                // Posts the plain false flag, not a Left, so the throwable reaches only the log
                // line below.
                psCSDScheduleViewModel.mutableScheduleResult.postValue((Object)bl);
                Forest.broadcaster.error("Couldn't change the state of the schedule! More information: " + throwable);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                psCSDScheduleViewModel.mutableScheduleDays.postValue((Object)new Left(throwable));
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                psCSDScheduleViewModel.mutableScheduleStart.postValue((Object)new Left(throwable));
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                psCSDScheduleViewModel.mutableScheduleStatus.postValue((Object)new Left(throwable));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                psCSDScheduleViewModel.mutableScheduleEnd.postValue((Object)new Left(throwable));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                // Kind 3 both posts a Left to mutableScheduleEnabled and logs the failure.
                psCSDScheduleViewModel.mutableScheduleEnabled.postValue((Object)new Left(throwable));
                Forest.broadcaster.error("Couldn't delete the schedule! More information: " + throwable);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
                // Kind 2 posts false to mutableScheduleName rather than a Left.
                psCSDScheduleViewModel.mutableScheduleName.postValue((Object)bl);
                Forest.broadcaster.error("Couldn't delete the schedule! More information: " + throwable);
                return;
            }
            // Empty case: kind 1 falls out to the mutableScheduleEnd post below.
            case 1: 
        }
        Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
        psCSDScheduleViewModel.mutableScheduleEnd.postValue((Object)new Left(throwable));
    }

    /**
     * Each branch casts to the type its kind expects: Throwable for the error kinds,
     * NetworkResponse for 0, 4, 10 and 12, a List for 6 and a PsCSDScheduleEvent for 8; a mismatch
     * throws ClassCastException. Any kind outside 0 to 12 is treated as an error.
     */
    @Override
    public final void accept(Object object) {
        int n = this.kind;
        PsCSDScheduleViewModel psCSDScheduleViewModel = this.viewModel;
        switch (n) {
            default: {
                this.onError((Throwable) object);
                return;
            }
            case 12: {
                this.onResponse((NetworkResponse) object);
                return;
            }
            case 11: {
                this.onError((Throwable)object);
                return;
            }
            case 10: {
                this.onResponse((NetworkResponse) object);
                return;
            }
            case 9: {
                this.onError((Throwable)object);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((Object)object, (String)"it");
                psCSDScheduleViewModel.mutableScheduleStart.postValue((Object)new Right((PsCSDScheduleEvent)object));
                return;
            }
            case 7: {
                this.onError((Throwable)object);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Object)object, (String)"it");
                psCSDScheduleViewModel.mutableScheduleStatus.postValue((Object)new Right((List)object));
                return;
            }
            case 5: {
                this.onError((Throwable)object);
                return;
            }
            case 4: {
                this.onResponse((NetworkResponse) object);
                return;
            }
            case 3: {
                this.onError((Throwable)object);
                return;
            }
            case 2: {
                this.onError((Throwable)object);
                return;
            }
            case 1: {
                this.onError((Throwable)object);
                return;
            }
            // Empty case: kind 0 falls out and posts the response wrapped in Right to
            // mutableScheduleEnd.
            case 0:

        }
        Intrinsics.checkNotNullParameter((Object)object, (String)"it");
        psCSDScheduleViewModel.mutableScheduleEnd.postValue((Object)new Right((NetworkResponse) object));
    }

    /**
     * Kind 10 posts to mutableScheduleDays, kinds 0 and 4 share the post below, and every other
     * kind, such as 12, posts true to mutableScheduleResult and logs an info line.
     */
    public final void onResponse(NetworkResponse networkResponse) {
        int n = this.kind;
        PsCSDScheduleViewModel psCSDScheduleViewModel = this.viewModel;
        final boolean bl = true;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter((Object)networkResponse, (String)"it");
                psCSDScheduleViewModel.mutableScheduleResult.postValue((Object)bl);
                Forest.broadcaster.info("Schedule state updated");
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter((Object)networkResponse, (String)"it");
                psCSDScheduleViewModel.mutableScheduleDays.postValue((Object)new Right(networkResponse));
                return;
            }
            // Empty cases that fall out of the switch together.
            case 0:
            case 4: 
        }
        Intrinsics.checkNotNullParameter((Object)networkResponse, (String)"it");
        psCSDScheduleViewModel.mutableScheduleEnd.postValue((Object)new Right(networkResponse));
    }
}
