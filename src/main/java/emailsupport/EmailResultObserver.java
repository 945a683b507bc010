package emailsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/** The answer to the support message: sent closes the screen; a failure shows the error dialog. */
public final class EmailResultObserver implements Function1<Object, Unit> {
    public final ActEmailSupport activity;

    public EmailResultObserver(ActEmailSupport activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        PsWebServiceResult result = (PsWebServiceResult) value;
        if (result != null && result.getStatus()) {
            this.activity.finish();
        } else {
            this.activity.showErrorDialog(this.activity);
        }
        return Unit.INSTANCE;
    }
}
