package emailsupport;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/**
 * The submit button: an empty message shows tvEmailBodyError; otherwise the reply-to address is
 * taken from the form (its hint, the stored email, when left empty) and the selected product's
 * data is requested: its observer sends the message. With no product (or a type that has no
 * product request) the message goes at once.
 */
public final class SubmitClickAction implements Function0<Unit> {
    public final ActEmailSupport activity;

    public SubmitClickAction(ActEmailSupport activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ActEmailSupport screen = this.activity;
        String body = screen.getBinding().etEmailBody.getText().toString().trim();
        if (body.isEmpty()) {
            screen.getBinding().tvEmailBodyError.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        screen.getBinding().tvEmailBodyError.setVisibility(View.GONE);
        CharSequence typed = screen.getBinding().tvReplyTo.getText();
        CharSequence hint = screen.getBinding().tvReplyTo.getHint();
        if (typed != null && typed.length() > 0) {
            screen.replyTo = typed.toString();
        } else if (hint != null && hint.length() > 0) {
            screen.replyTo = hint.toString();
        }
        String thingName = screen.selectedProductPair.getFirst();
        PsProductType type = screen.selectedProductPair.getSecond();
        boolean requested = thingName != null && !thingName.isEmpty()
                && (type == PsProductType.SELRETRA || type == PsProductType.PELVETEC || type == PsProductType.BELNELIX
                || type == PsProductType.PRISANO || type == PsProductType.FENBENO);
        if (requested) {
            screen.sendPending = true;
            screen.requestProductInfo(thingName, type);
        } else {
            EmailSupportMessage.send(screen, null);
        }
        return Unit.INSTANCE;
    }
}
