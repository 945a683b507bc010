package emailsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/** While the support message is on its way the progress dialog shows and submit is disabled. */
public final class StatusObserver implements Function1<Object, Unit> {
    public final ActEmailSupport activity;

    public StatusObserver(ActEmailSupport activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        boolean sending = Boolean.TRUE.equals(value);
        this.activity.getBinding().btnSubmitEmailSupport.setEnabled(!sending);
        if (sending) {
            this.activity.showProgressDialog(false);
        } else {
            this.activity.dismissProgressDialog();
        }
        return Unit.INSTANCE;
    }
}
