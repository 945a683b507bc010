package emailsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/**
 * the feeder's (PsSelreTraViewModel.productData) product data, loaded for the message's product by ActEmailSupport.requestProductInfo: the
 * support message goes out with it.
 */
public final class SmartFeedObserver implements Function1<Object, Unit> {
    public final ActEmailSupport activity;

    public SmartFeedObserver(ActEmailSupport activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object product) {
        // Only the answer to a submit sends: later updates of the same product do not.
        if (product != null && this.activity.sendPending) {
            this.activity.sendPending = false;
            EmailSupportMessage.send(this.activity, product);
        }
        return Unit.INSTANCE;
    }
}
