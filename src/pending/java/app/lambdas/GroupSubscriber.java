package app.lambdas;

import app.ble.BleResultForwarder;
import app.ble.KeyExchangeHandler;
import app.di.AppServicesKt;
import io.reactivex.rxjava3.core.J_2;
import io.reactivex.rxjava3.core.L_2;
import io.reactivex.rxjava3.core.N_2;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class GroupSubscriber implements N_2, io.reactivex.rxjava3.core.A_2 {
    public final PsBaseViewModel model;
    public final String groupId;

    public GroupSubscriber(PsBaseViewModel psBaseViewModel, String str) {
        this.model = psBaseViewModel;
        this.groupId = str;
    }

    /**
     * Wraps a copy of itself in a single so that the L_2 overload performs the fetch, and forwards
     * its results to this emitter.
     */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.z_2 emitter) {
        PsBaseViewModel psBaseViewModel = this.model;
        N3.q_2.l(psBaseViewModel, "this$0");
        String str = this.groupId;
        N3.q_2.l(str, "$groupId");
        J_2 singleCreate = J_2.create(new GroupSubscriber(psBaseViewModel, str));
        N3.q_2.k(singleCreate, "create(...)");
        // No observeOn is applied here, unlike ViewModelSubscriber.
        W5.c_2 disposableSubscribe = singleCreate.subscribeOn(w6.e_2.c).subscribe(new ClickListener(emitter, psBaseViewModel, 2), new BleResultForwarder(emitter, 24));
        N3.q_2.k(disposableSubscribe, "subscribe(...)");
        N3.q_2.b(disposableSubscribe, psBaseViewModel.disposables);
    }

    @Override
    public final void subscribe(L_2 emitter) {
        PsBaseViewModel psBaseViewModel = this.model;
        N3.q_2.l(psBaseViewModel, "this$0");
        String str = this.groupId;
        N3.q_2.l(str, "$groupId");
        PsApplication.Companion.getClass();
        // Fetched groups go to ErrorCompanion together with the group id. Errors go to
        // KeyExchangeHandler 7.
        W5.c_2 disposableSubscribe = AppServicesKt.repository().fetchGroups().subscribeOn(w6.e_2.c).subscribe(new ErrorCompanion((f6.g_2) emitter, str), new KeyExchangeHandler(emitter, 7));
        N3.q_2.k(disposableSubscribe, "subscribe(...)");
        N3.q_2.b(disposableSubscribe, psBaseViewModel.disposables);
    }
}
