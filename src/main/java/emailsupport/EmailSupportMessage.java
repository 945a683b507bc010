package emailsupport;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/**
 * Sends the email support form of ActEmailSupport: its body, the reply-to address and the
 * selected product (thing name and type; the product's details when its view model loaded them).
 */
final class EmailSupportMessage {
    private EmailSupportMessage() {
    }

    static void send(ActEmailSupport activity, Object productDetails) {
        String body = activity.getBinding().etEmailBody.getText().toString();
        String thingName = activity.selectedProductPair.getFirst();
        PsProductType type = activity.selectedProductPair.getSecond();
        activity.getEmailViewModel().sendEmailSupport(body, activity.replyTo, thingName,
                type != null ? type.getProductIdentifier() : null,
                productDetails != null ? productDetails.toString() : null);
    }
}
