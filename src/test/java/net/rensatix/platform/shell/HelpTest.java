/*
 * Robolectric tests of the suggestions form and the e-mail support form, run against ApiStandIn.
 * ApiStandIn is started, signed in, given canned JSON per path, and its recorded requests are then
 * inspected. Each test first submits an empty form and checks the mandatory-field error. It then
 * picks a product by calling the dropdown's item listener directly, fills in the text, waits out
 * the tap interval and submits. Finally it waits for the POST and checks its body. Cognito calls
 * go through ShadowCognitoEndpoint.
 */
package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.help.HelpCenterIntents;
import java.time.Duration;
import java.util.Arrays;
import net.rensatix.platform.R;
import org.robolectric.shadows.ShadowDialog;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;
import net.rensatix.platform.views.rensatix.help.ActSuggestions;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Help center (C7), suggestions (C8) and e-mail support (C9). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class HelpTest {

    /**
     * Runs before each test, so both tests see a signed-in user and the same two-product directory
     * answer.
     */
    @Before
    public void server() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // the user's two products, as the backend lists them to the forms' product choice
        ApiStandIn.hold("directory/products", "{\"data\":" + new com.google.gson.Gson().toJson(Arrays.asList(
                new PsProductSummary("thing-0", "connected", null, null, "Kitchen feeder", PsProductType.SELRETRA, null, null),
                new PsProductSummary("thing-1", "connected", null, null, "Front door", PsProductType.PRISANO, null, null))) + "}");
    }

    @Test
    public void helpCenterSuggestionsOpenTheFormWhichSendsTheFeedbackAboutTheChosenProduct() {
        // The intent carries the door's product type, name, thing name, the string "1.2" and a
        // null last argument.
        ActHelpCenter help = Robolectric.buildActivity(ActHelpCenter.class, HelpCenterIntents.createHelpCenterIntent(
                ApplicationProvider.getApplicationContext(), PsProductType.PRISANO, "Front door", "thing-1", "1.2", null)).setup().get();
        help.getBinding().crdSuggestionsContainer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent form = shadowOf(help).getNextStartedActivity();
        assertEquals(ActSuggestions.class.getName(), form.getComponent().getClassName());
        // The form receives the product type in lower case, although the enum constant is PRISANO.
        assertEquals("prisano", form.getStringExtra("INTENT_MAP_PRODUCT_TYPE"));
        assertEquals("thing-1", form.getStringExtra("CONST_THING_NAME"));

        ActSuggestions suggestions = Robolectric.buildActivity(ActSuggestions.class, form).setup().get();
        // Idling runs the form's start-up work. A missing dialog afterwards means it showed no
        // error on opening.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no error on opening", ShadowDialog.getLatestDialog());
        // the door as the backend knows it
        ApiStandIn.hold("prirobexservice/prisano/product/product/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        // Both detail paths are held before the product choice is awaited, so any lookup the form
        // makes for the door gets an answer.
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        // Polls until the form's list holds both products from directory/products.
        ApiStandIn.await("product choice", () -> suggestions.productSummaries.size() == 2);
        assertEquals(2, suggestions.getBinding().autoCompleteProduct.getAdapter().getCount()); // what the dropdown lists
        // a tap on the door's row of the dropdown
        int door = suggestions.productSummaries.get(0).getProductId().equals("thing-1") ? 0 : 1;
        // The list order is not assumed; the door's index is found first and then passed as both
        // position and id. The parent and view arguments are null.
        suggestions.getBinding().autoCompleteProduct.getOnItemClickListener().onItemClick(null, null, door, door);
        suggestions.getBinding().btnSubmitFeedback.performClick(); // nothing written yet: the form says what is missing
        shadowOf(Looper.getMainLooper()).idle();
        // The empty submit shows the body error instead of sending anything; the request count
        // below confirms that nothing went out.
        assertTrue(suggestions.getBinding().tvFeedbackBodyError.isShown());
        assertEquals(suggestions.getString(R.string.err_mandatory_fields), suggestions.getBinding().tvFeedbackBodyError.getText().toString());
        // Thread.sleep lets real time pass, not just the looper clock; 600 ms is more than the 500
        // ms interval.
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // one tap in 500 ms
        suggestions.getBinding().etFeedback.setText("The door sticks");
        // The button is enabled again once the body has text.
        assertTrue(suggestions.getBinding().btnSubmitFeedback.isEnabled());
        suggestions.getBinding().btnSubmitFeedback.performClick();
        // Blocks until a POST to the submit path has been recorded, then takes its body.
        String body = ApiStandIn.awaitRequest("POST", "feedbackservice/submit").body;
        // Exactly one submit request proves that the empty tap earlier sent nothing.
        assertEquals(1, ApiStandIn.requests().stream().filter(request -> request.path.endsWith("feedbackservice/submit")).count());
        // The body is passed as the failure message, so a failing check prints what was sent.
        assertTrue(body, body.contains("The door sticks") && body.contains("thing-1") && body.contains("prisano"));
        // Success is judged from the thanks dialog's title text, read from the latest shown
        // dialog.
        ApiStandIn.await("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DashboardTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), suggestions.getString(R.string.suggestions_success_title)));
    }

    /**
     * Covers two messages in a row: one about the door and one about the feeder, each with its own
     * reply-to address.
     */
    @Test
    public void emailSupportAsksForAMessageThenSendsIt() {
        // nothing in the app starts it yet: opened as its own intent
        net.rensatix.platform.views.rensatix.help.ActEmailSupport support = Robolectric.buildActivity(
                net.rensatix.platform.views.rensatix.help.ActEmailSupport.class).setup().get();
        support.getBinding().btnSubmitEmailSupport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty submit makes the body error visible and shows the shared mandatory-fields text.
        assertEquals(android.view.View.VISIBLE, support.getBinding().tvEmailBodyError.getVisibility());
        assertEquals(support.getString(R.string.err_mandatory_fields), support.getBinding().tvEmailBodyError.getText().toString());
        // the user's two products in the dropdown: the door is chosen, its details go with the message
        ApiStandIn.hold("prirobexservice/prisano/product/product/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        ApiStandIn.await("product choice", () -> support.productSummaries.size() == 2);
        int door = support.productSummaries.get(0).getProductId().equals("thing-1") ? 0 : 1;
        // This form's dropdown is tvSelectProduct, and its listener is called the same way as the
        // suggestions one.
        support.getBinding().tvSelectProduct.getOnItemClickListener().onItemClick(null, null, door, door);
        support.getBinding().etEmailBody.setText("The app forgets my door");
        support.getBinding().tvReplyTo.setText("ann@example.com");
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // one tap in 500 ms
        support.getBinding().btnSubmitEmailSupport.performClick();
        String body = ApiStandIn.awaitRequest("POST", "feedbackservice/support").body;
        assertTrue(body, body.contains("The app forgets my door") && body.contains("ann@example.com") && body.contains("thing-1"));
        // The form finishes itself once the message has gone.
        ApiStandIn.await("the form closed once sent", support::isFinishing);

        // a second message, about the feeder, to another reply-to address: it goes once the feeder's details are in
        ApiStandIn.hold("selretraservice/feeders/thing-0", "{\"thing_name\":\"thing-0\",\"firmware_version\":\"2.1\",\"settings\":{\"friendly_name\":\"Kitchen feeder\","
                + "\"paused\":false,\"slow_feed\":true,\"child_lock\":false,\"notify_on_feed\":true,\"notify_on_connection_state_change\":true,"
                + "\"notify_on_low_food\":true,\"notify_on_empty_food\":true,\"notify_on_error\":true,\"timezone\":\"Europe/Berlin\"}}");
        net.rensatix.platform.views.rensatix.help.ActEmailSupport again = Robolectric.buildActivity(
                net.rensatix.platform.views.rensatix.help.ActEmailSupport.class).setup().get();
        // This poll waits for the dropdown adapter to hold both entries, not only the backing
        // list.
        ApiStandIn.await("product choice", () -> again.getBinding().tvSelectProduct.getAdapter().getCount() == 2);
        int feeder = again.productSummaries.get(0).getProductId().equals("thing-0") ? 0 : 1;
        again.getBinding().tvSelectProduct.getOnItemClickListener().onItemClick(null, null, feeder, feeder);
        again.getBinding().etEmailBody.setText("The feeder skips breakfast");
        again.getBinding().tvReplyTo.setText("bob@example.com");
        again.getBinding().btnSubmitEmailSupport.performClick();
        // The recorded requests still include the door's message, so the match needs this
        // message's text, address and thing name together.
        ApiStandIn.await("the feeder's message", () -> ApiStandIn.requests().stream().anyMatch(request -> request.path.endsWith("feedbackservice/support")
                && request.body.contains("The feeder skips breakfast") && request.body.contains("bob@example.com") && request.body.contains("thing-0")));
    }
}
