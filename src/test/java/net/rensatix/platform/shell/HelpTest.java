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

/** Help center (C7) and suggestions (C8). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class HelpTest {

    @Before
    public void server() {
        // each test is a new process: the app's database singleton starts empty
        net.rensatix.platform.data.database.PsDatabase.instance = null;
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
    }

    @Test
    public void helpCenterSuggestionsOpenTheFormWhichSendsTheFeedbackAboutTheChosenProduct() {
        ActHelpCenter help = Robolectric.buildActivity(ActHelpCenter.class, HelpCenterIntents.createHelpCenterIntent(
                ApplicationProvider.getApplicationContext(), PsProductType.PRISANO, "Front door", "thing-1", "1.2", null)).setup().get();
        help.getBinding().crdSuggestionsContainer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent form = shadowOf(help).getNextStartedActivity();
        assertEquals(ActSuggestions.class.getName(), form.getComponent().getClassName());
        assertEquals("prisano", form.getStringExtra("INTENT_MAP_PRODUCT_TYPE"));
        assertEquals("thing-1", form.getStringExtra("CONST_THING_NAME"));

        ActSuggestions suggestions = Robolectric.buildActivity(ActSuggestions.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no error on opening", ShadowDialog.getLatestDialog());
        // the door as the backend knows it
        ApiStandIn.hold("prirobexservice/prisano/product/product/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/thing-1", "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"PRISANO\"}}");
        // the user's products, as the dashboard stored them
        suggestions.getProductSummaryViewModel().getPsRepoProductSummary().saveSummaries(Arrays.asList(
                new PsProductSummary("thing-0", "connected", null, null, "Kitchen feeder", PsProductType.SELRETRA, null, null),
                new PsProductSummary("thing-1", "connected", null, null, "Front door", PsProductType.PRISANO, null, null)));
        ApiStandIn.await("product choice", () -> suggestions.productSummaries.size() == 2);
        // a tap on the door's row of the dropdown
        int door = suggestions.productSummaries.get(0).getProductId().equals("thing-1") ? 0 : 1;
        suggestions.getBinding().autoCompleteProduct.getOnItemClickListener().onItemClick(null, null, door, door);
        suggestions.getBinding().btnSubmitFeedback.performClick(); // nothing written yet: the form says what is missing
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(suggestions.getBinding().tvFeedbackBodyError.isShown());
        assertEquals(suggestions.getString(R.string.err_mandatory_fields), suggestions.getBinding().tvFeedbackBodyError.getText().toString());
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // one tap in 500 ms
        suggestions.getBinding().etFeedback.setText("The door sticks");
        assertTrue(suggestions.getBinding().btnSubmitFeedback.isEnabled());
        suggestions.getBinding().btnSubmitFeedback.performClick();
        String body = ApiStandIn.awaitRequest("POST", "feedbackservice/submit").body;
        assertEquals(1, ApiStandIn.requests().stream().filter(request -> request.path.endsWith("feedbackservice/submit")).count());
        assertTrue(body, body.contains("The door sticks") && body.contains("thing-1") && body.contains("prisano"));
        ApiStandIn.await("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DashboardTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), suggestions.getString(R.string.suggestions_success_title)));
    }

    @Test
    public void emailSupportAsksForAMessageThenSendsIt() {
        // nothing in the app starts it yet: opened as its own intent
        net.rensatix.platform.views.rensatix.help.ActEmailSupport support = Robolectric.buildActivity(
                net.rensatix.platform.views.rensatix.help.ActEmailSupport.class).setup().get();
        support.getBinding().btnSubmitEmailSupport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, support.getBinding().tvEmailBodyError.getVisibility());
        assertEquals(support.getString(R.string.err_mandatory_fields), support.getBinding().tvEmailBodyError.getText().toString());
        support.getBinding().etEmailBody.setText("The app forgets my door");
        support.getBinding().tvReplyTo.setText("ann@example.com");
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // one tap in 500 ms
        support.getBinding().btnSubmitEmailSupport.performClick();
        String body = ApiStandIn.awaitRequest("POST", "feedbackservice/support").body;
        assertTrue(body, body.contains("The app forgets my door") && body.contains("ann@example.com"));
    }
}
