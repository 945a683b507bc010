package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.accountsettings.LegalSettingsFragment;
import app.accountsettings.TimeFormatFragment;
import app.prefs.AppPreferences;
import java.time.Duration;
import net.rensatix.platform.R;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import app.accountsettings.AccountNotificationsFragment;
import app.accountsettings.EmailEditFragment;
import app.accountsettings.ManageAccountFragment;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.authentication.AuthCodeFragment;
import android.view.inputmethod.EditorInfo;
import net.rensatix.platform.views.authentication.ActTermsAndConditions;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import org.junit.Before;
import net.rensatix.platform.views.debug.ActDebugOptions;
import app.ble.debug.BleDebugLogsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account settings (ActSettings, one screen per key): overview E1, time format E7, legal E6, manage E2,
 * e-mail E3, notifications E4, family sharing E5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class AccountSettingsTest {

    @Before
    public void server() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
    }

    /** Opens ActSettings as its callers do (AccountSettingsFragment, ActDashboard: "CONST_SCREEN_REDIRECT"). */
    private static ActSettings open(String screen) {
        // setup() takes the activity through create, start and resume, so the fragment picked by
        // the redirect key is attached before the activity is returned.
        ActSettings settings = Robolectric.buildActivity(ActSettings.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActSettings.class)
                        .putExtra("CONST_SCREEN_REDIRECT", screen)).setup().get();
        // One second of the paused main looper's clock runs posted work and short delays, such as
        // fragment commits and loads, before the caller inspects any view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return settings;
    }

    /** The view showing text, or null. */
    private static TextView find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text still
        // matches. text must not be null, because it is the receiver.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first and in child order, so the first match in drawing order wins. A subtree
            // with no match gives null, and the search goes on to the next child.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row holding text, as a finger does (the row is the clickable parent). */
    private static void tap(ActSettings settings, int text) {
        // text is a string resource id, resolved through the activity. The label must be on screen
        // and must sit under a clickable ancestor, or the climb below cannot end on a view.
        View view = find(settings.getWindow().getDecorView(), settings.getString(text));
        // Row labels are usually plain TextViews inside a clickable container, so the climb
        // reaches the view whose listener handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Click handlers often post their work, for example starting an activity, so the looper
        // runs before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Fragment shown(ActSettings settings) {
        // fragContainer hosts the current settings fragment. The result is null when no fragment
        // is in it.
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
    }

    @Test
    public void overviewTimeFormatRowOpensTheSwitchWhichStores24HoursAndTheOverviewShowsIt() {
        // A fresh test expects the 12-hour label on the overview, so the time-format preference
        // starts unset or false.
        ActSettings overview = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT);
        assertTrue(find(overview.getWindow().getDecorView(), overview.getString(R.string.timeformat_12)) != null);
        tap(overview, R.string.settings_row_time_format);
        // The row does not swap fragments in place. It starts a new settings activity with the
        // time-format key, and the test reads that key from the recorded intent.
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(ActSettings.CONST_SCREEN_SETTINGS_TIME_FORMAT, next.getStringExtra("CONST_SCREEN_REDIRECT"));

        // Built from the recorded intent, so the new activity gets the same extras a real start
        // would pass.
        ActSettings timeFormat = Robolectric.buildActivity(ActSettings.class, next).setup().get();
        CompoundButton toggle = ((TimeFormatFragment) shown(timeFormat)).getBinding().switchAppTimeFormat;
        // Marking the switch pressed makes the click look like a touch rather than a change made
        // from code.
        toggle.setPressed(true);
        toggle.performClick();
        // Checked before the looper idles, so the preference must already be written when the
        // click returns.
        assertTrue(AppPreferences.getUse24HourFormat());
        shadowOf(Looper.getMainLooper()).idle();
        // Passes when no dialog was shown at all, or when the latest dialog has been dismissed.
        assertFalse("the saving dialog closes", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // A new overview reads the stored preference again, so it now shows the 24-hour label.
        ActSettings again = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT);
        assertTrue(find(again.getWindow().getDecorView(), again.getString(R.string.timeformat_24)) != null);

        // The switch still belongs to the time-format activity, which is still alive, so a second
        // click stores false.
        toggle.performClick(); // and back to 12 hours
        assertFalse(AppPreferences.getUse24HourFormat());
    }

    @Test
    public void legalLinksOpenTheTermsPageFromTheLocale() {
        // The canned locale answer carries consent URLs on localhost. The test expects each one to
        // reach the terms screen unchanged.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"pool\",\"iot_endpoint\":\"iot\","
                + "\"region\":\"eu\",\"consent\":{\"version\":\"3\",\"urls\":{\"privacyPolicy\":\"http://127.0.0.1/privacy\","
                + "\"termsAndConditions\":\"http://127.0.0.1/terms\"}}}}");
        ActSettings legal = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL);
        LegalSettingsFragment fragment = (LegalSettingsFragment) shown(legal);
        // The links stay disabled until the locale has loaded, so the test polls until the terms
        // link is enabled before it taps.
        ApiStandIn.await("links enabled", () -> fragment.getBinding().termsOfUse.isEnabled());
        fragment.getBinding().termsOfUse.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity removes intents in order, so this pop gets the terms intent and
        // the later pop gets the privacy one.
        Intent terms = shadowOf(legal).getNextStartedActivity();
        assertEquals(ActTermsAndConditions.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://127.0.0.1/terms", terms.getStringExtra("CONST_WEB_LINK"));
        fragment.getBinding().privacyPolicy.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("http://127.0.0.1/privacy", shadowOf(legal).getNextStartedActivity().getStringExtra("CONST_WEB_LINK"));
    }

    @Test
    public void manageAccountShowsTheFirstNameAndSavesAnEditedOne() {
        // The canned account has a first name and an e-mail address but no last name.
        ApiStandIn.hold("directoryservice/account", "{\"data\":{\"firstName\":\"Ann\",\"email\":\"ann@example.com\"}}");
        ActSettings manage = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT);
        // The account loads asynchronously, so the test polls until its first name appears
        // anywhere on screen.
        ApiStandIn.await("first name", () -> find(manage.getWindow().getDecorView(), "Ann") != null);
        // the name rows' titles: "First name" over Ann; the "Last name" row shows only once a last name is known (the account has none)
        app.ui.binding.FragManageAccountBinding names = ((ManageAccountFragment) shown(manage)).getBinding();
        // Searching inside the row's own view keeps the match to that row, not to another label
        // with the same text.
        assertTrue(find(names.firstName, "First name").isShown() && find(names.firstName, "Ann").isShown());
        // The title is filled in even though its row stays hidden.
        assertEquals("Last name", names.lastName.binding.titleView.getText().toString());
        assertFalse(names.lastName.isShown());
        ((ManageAccountFragment) shown(manage)).getBinding().firstName.binding.cardView.performClick();
        // The tap opens an AlertDialog whose EditText is prefilled with the current name, which is
        // how find locates it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog blank = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(blank.getWindow().getDecorView(), "Ann")).setText("  "); // a blank name is not sent
        // Confirming with only spaces is checked later: the test counts a single PATCH, so the
        // blank name sent nothing.
        blank.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ManageAccountFragment) shown(manage)).getBinding().firstName.binding.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second, separate dialog, again prefilled with the stored name, because the blank entry
        // changed nothing.
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(editor.getWindow().getDecorView(), "Ann")).setText("Anna");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ApiStandIn.awaitRequest("PATCH", "directoryservice/account").body.contains("Anna"));
        // Exactly one PATCH overall: the one carrying the new name.
        assertEquals(1, ApiStandIn.requests().stream().filter(request -> request.method.equals("PATCH")).count());

        // delete the account: the confirmation's button sends it
        ((ManageAccountFragment) shown(manage)).getBinding().btnDeleteAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A plain Dialog with its own layout, not an AlertDialog, so the test checks its title
        // string to be sure it is the delete confirmation.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(find(confirm.getWindow().getDecorView(), manage.getString(R.string.delete_account_title_caps)) != null);
        // The custom layout has no standard buttons, so the confirming view is clicked by its id.
        // The test then waits for the DELETE.
        confirm.findViewById(R.id.content_2).performClick();
        ApiStandIn.awaitRequest("DELETE", "directoryservice/account");
        // deleted: the user is signed out, back at the start
        ApiStandIn.await("the sign-out", () -> net.rensatix.platform.application.PsApplication.cognitoManager().session == null
                && shadowOf(manage).peekNextStartedActivity() != null);
        // The sign-out is awaited on both sides, the session cleared and some activity started;
        // the started one must be the splash screen.
        assertEquals(net.rensatix.platform.views.ActSplash.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailEditSendsAValidAddressAndAsksForTheCode() {
        ActSettings email = open(ActSettings.CONST_SCREEN_SETTINGS_EDIT_EMAIL);
        EmailEditFragment editor = (EmailEditFragment) shown(email);
        // An address with no "@" or domain. The keyboard's done action runs the check, and the
        // error view then shows the format message.
        editor.getBinding().etEmail.setText("not-an-address");
        editor.getBinding().etEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, editor.getBinding().tvEmailError.getVisibility());
        assertEquals(email.getString(R.string.error_family_sharing_email_format_message), editor.getBinding().tvEmailError.getText().toString());
        editor.getBinding().etEmail.setText("new@example.com");
        editor.getBinding().etEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The valid address goes out in the body of a POST. Only after that request does the
        // screen switch to code entry.
        assertTrue(ApiStandIn.awaitRequest("POST", "directoryservice/account/email").body.contains("new@example.com"));
        ApiStandIn.await("code entry", () -> shown(email) instanceof AuthCodeFragment);
        // The code went to the new address: a wrong one is refused (error dialog, the entry stays), the right one confirms.
        AuthCodeFragment entry = (AuthCodeFragment) shown(email);
        String code = ApiStandIn.codeSentTo("new@example.com");
        // Wrong code: the first five characters are kept and the sixth digit is raised by one,
        // modulo 10. For example, 123459 becomes 123450 and 123454 becomes 123455, so the two
        // codes always differ.
        type(entry, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        // A refusal shows as a dialog, while the container keeps the code-entry fragment.
        ApiStandIn.await("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(email) instanceof AuthCodeFragment);
        // Dismissed so the second try starts with no dialog over the entry.
        ShadowDialog.getLatestDialog().dismiss();
        type(entry, code);
        // confirmed: back to the account settings
        ApiStandIn.await("the screen closes", email::isFinishing);
        // One challenge request for each code typed, the refused one and the accepted one.
        assertEquals(2, ApiStandIn.requests().stream().filter(request -> request.path.endsWith("account/email/challenge")).count());
    }

    /**
     * Sets the six code fields one character each. code needs at least six characters. The looper
     * idles afterwards so work posted by the text changes, such as sending the full code, can run.
     */
    private static void type(AuthCodeFragment entry, String code) {
        for (int i = 0; i < 6; i++) {
            entry.getCodeFields()[i].setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsSwitchTurnsTheAccountsNotificationsOn() {
        // The notification permission is granted beforehand, so turning the switch on runs with
        // notifications allowed.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // what a device has: its id
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        ActSettings notifications = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS);
        CompoundButton toggle = ((AccountNotificationsFragment) shown(notifications)).getBinding().switchAppNotifications;
        toggle.setPressed(true);
        toggle.performClick();
        // The new state travels in the path, true when turned on, not in a body.
        ApiStandIn.awaitRequest("PATCH", "directoryservice/global-notifications/true");
        // While the request runs the switch may be disabled, so the test polls until it is both
        // enabled and checked.
        ApiStandIn.await("the switch on again", () -> toggle.isEnabled() && toggle.isChecked());
        toggle.performClick(); // and off
        // Turning it off sends the same path ending in false.
        ApiStandIn.awaitRequest("PATCH", "directoryservice/global-notifications/false");
        ApiStandIn.await("the switch off", () -> toggle.isEnabled() && !toggle.isChecked());
    }

    @Test
    public void versionLongPressOpensTheDebugOptionsMenuWhoseEntriesOpenSessionBleLogsLitterBoxAndDoor() {
        ActSettings overview = open(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT);
        // The long press starts another settings activity. That activity passes straight on to the
        // debug options and finishes itself, which the next lines check.
        overview.findViewById(R.id.tv_app_version).performLongClick();
        Intent developer = shadowOf(overview).getNextStartedActivity();
        ActSettings toggle = Robolectric.buildActivity(ActSettings.class, developer).setup().get();
        Intent debug = shadowOf(toggle).getNextStartedActivity();
        assertEquals(ActDebugOptions.class.getName(), debug.getComponent().getClassName());
        assertTrue(toggle.isFinishing());

        // two logs of earlier BLE sessions in the app's logs folder
        java.io.File logs = new java.io.File(ApplicationProvider.getApplicationContext()
                .getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "debug-ble-logs");
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        for (String name : new String[] {"2026-12-01T10-00-00.log", "2026-12-02T11-30-00.log"}) {
            try {
                // Each file's content holds its own name, so the two files differ.
                java.nio.file.Files.writeString(new java.io.File(logs, name).toPath(), "connect " + name);
            } catch (java.io.IOException e) {
                // The IOException is rethrown unchecked because the test method declares no
                // checked exceptions.
                throw new AssertionError(e);
            }
        }
        // the general menu's session entry: the signed-in user's tokens
        ActDebugOptions options = debugEntry(debug, R.id.psrv_session);
        app.debug.options.DebugSessionOptionsFragment session = (app.debug.options.DebugSessionOptionsFragment)
                options.getSupportFragmentManager().findFragmentById(R.id.content);
        // The tokens load after the fragment shows. The test expects the fourth child of the
        // session card to hold them, and polls until it has text.
        ApiStandIn.await("the session's tokens", () -> ((TextView) session.getBinding().cvSessionData.getChildAt(3)).getText().length() > 0);
        // the menu opened again (back closes the screen): its BLE logs entry
        options = debugEntry(debug, R.id.psrv_ble_logs);
        assertTrue(options.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BleDebugLogsFragment);
        androidx.recyclerview.widget.RecyclerView list = options.findViewById(R.id.rvBleDebugLogs);
        // A RecyclerView creates and binds rows only after measure and layout. 1080 by 4000 pixels
        // is tall enough for both log rows.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        assertTrue(find(list, "2026-12-01T10-00-00.log") != null);
        View row = find(list, "2026-12-02T11-30-00.log"); // the second log is shared
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a log row starts a chooser rather than the share intent itself.
        Intent share = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. That intent's EXTRA_STREAM is the
        // file's content URI.
        android.net.Uri log = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI joins the provider authority, a documents root and the file's path
        // inside the logs folder.
        assertEquals("content://net.rensatix.platform.fileProvider/documents/debug-ble-logs/2026-12-02T11-30-00.log", log.toString());
        // the litter-box and the door options, each with its request timeout (5 and 30 s unless changed)
        app.debug2.DebugOptionsFragment litter = (app.debug2.DebugOptionsFragment) debugEntry(debug, R.id.psrv_belne_lix)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        // The default 5 is shown with its unit after a space, so only the leading number and the
        // space are checked.
        assertTrue(litter.getBinding().tvRequestNetworkTimeoutValue.getText().toString().startsWith("5 "));
        // its timeout editor starts closed; a tap opens it, a second tap closes it unsaved, then 9 s picked and Done
        assertFalse(litter.getBinding().npRequestNetworkTimeout.isShown());
        // Each tap on the row toggles the picker: the first tap opens it, the second closes it.
        litter.getBinding().rowRequestNetworkTimeout.performClick();
        assertTrue(litter.getBinding().npRequestNetworkTimeout.isShown());
        litter.getBinding().rowRequestNetworkTimeout.performClick();
        assertFalse(litter.getBinding().npRequestNetworkTimeout.isShown() || litter.getBinding().tvRequestNetworkTimeoutDone.isShown());
        // The key is still absent after closing, which shows that closing without Done saves
        // nothing.
        assertFalse(AppPreferences.getPreferences().contains("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT"));
        litter.getBinding().rowRequestNetworkTimeout.performClick();
        // The picker works in seconds, while Done stores milliseconds: 9 becomes 9000.
        litter.getBinding().npRequestNetworkTimeout.setValue(9);
        litter.getBinding().tvRequestNetworkTimeoutDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 makes a missing key fail the check, rather than match 9000 by chance.
        assertEquals(9000L, AppPreferences.getPreferences().getLong("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT", -1L));
        // This screen labels its timeout with "sec", while the door screen below uses "s".
        assertEquals("9 sec", litter.getBinding().tvRequestNetworkTimeoutValue.getText().toString());
        assertFalse(litter.getBinding().npRequestNetworkTimeout.isShown());
        app.debug.DebugOptionsFragment door = (app.debug.DebugOptionsFragment) debugEntry(debug, R.id.psrv_prisa_no)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        // The door's request timeout defaults to 30 seconds, shown the same way as the litter-box
        // one.
        assertTrue(door.getBinding().tvRequestNetworkTimeoutValue.getText().toString().startsWith("30 "));
        // the door's scan timeout: a tap opens its editor, 12 s picked and Done
        assertFalse(door.getBinding().npScanDeviceTimeout.isShown());
        door.getBinding().rlBtnScanDeviceTimeout.performClick();
        // The looper idles before the picker's visibility is checked, so any posted work from the
        // tap has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(door.getBinding().npScanDeviceTimeout.isShown());
        // Stored as 12000 ms, from 12 seconds times 1000.
        door.getBinding().npScanDeviceTimeout.setValue(12);
        door.getBinding().tvScanDeviceTimeoutDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12000L, AppPreferences.getPreferences().getLong("PREF_CSD_DEBUG_SCAN_DEVICE_TIMEOUT", -1L));
        assertEquals("12 s", door.getBinding().tvScanDeviceTimeoutValue.getText().toString());
        assertFalse(door.getBinding().npScanDeviceTimeout.isShown());
    }

    /** Opens the debug options as the version's long press does: the general menu shows; taps its entry. */
    private static ActDebugOptions debugEntry(Intent debug, int entry) {
        // Each call builds a new activity, and the general menu fragment must be in the content
        // container before an entry is tapped.
        ActDebugOptions options = Robolectric.buildActivity(ActDebugOptions.class, debug).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(options.getSupportFragmentManager().findFragmentById(R.id.content) instanceof app.debug.options.DebugOptionsFragment);
        // Tapping the entry replaces the content fragment; the looper idle lets that transaction
        // commit before the caller looks.
        options.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    @Test
    public void familySharingInvitesTwoRenamesOneRemovesOneAndLeavesAGroup() {
        // Four canned entries. Two are owned by one user, one accepted and one invited. In the
        // other two the owner id equals the user id, and the test expects those two in the list of
        // groups shared with the user.
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":["
                + "{\"email\":\"bob@example.com\",\"ownerId\":\"u1\",\"userId\":\"u2\",\"status\":\"accepted\",\"nickname\":\"Bob\"},"
                + "{\"email\":\"carl@example.com\",\"ownerId\":\"u1\",\"userId\":\"u3\",\"status\":\"invited\",\"nickname\":\"Carl\"},"
                + "{\"email\":\"yan@example.com\",\"ownerId\":\"u8\",\"userId\":\"u8\",\"status\":\"accepted\",\"nickname\":\"Yan\"},"
                + "{\"email\":\"zoe@example.com\",\"ownerId\":\"u9\",\"userId\":\"u9\",\"status\":\"accepted\",\"nickname\":\"Zoe\"}]}");
        // The controller is kept, not just the activity, so the list screen can be paused and
        // resumed around the screens it opens.
        org.robolectric.android.controller.ActivityController<ActSettings> screen = Robolectric.buildActivity(ActSettings.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActSettings.class)
                        .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_FAMILY_SHARING)).setup();
        ActSettings family = screen.get();
        androidx.recyclerview.widget.RecyclerView members = family.findViewById(R.id.recycler2Id);
        androidx.recyclerview.widget.RecyclerView pending = family.findViewById(R.id.recycler3Id);
        // The accepted entry belongs in the members list and the invited one in the pending list,
        // and both load asynchronously.
        ApiStandIn.await("members", () -> shows(members, "Bob") && shows(pending, "Carl"));

        // the groups shared with the user: leaving Zoe's asks first, then leaves it
        androidx.recyclerview.widget.RecyclerView groups = family.findViewById(R.id.recycler1Id);
        ApiStandIn.await("the groups", () -> shows(groups, "Yan") && shows(groups, "Zoe"));
        View zoe = find(groups, "Zoe");
        while (!zoe.isClickable()) {
            zoe = (View) zoe.getParent();
        }
        // Tapping a group opens a confirmation AlertDialog. Its positive button leaves, with a
        // DELETE that names the group's owner id.
        zoe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ApiStandIn.awaitRequest("DELETE", "directoryservice/product-sharing/leave/u9");

        // two invites from the list's invite row: Dan (first with an address missing its domain: Invite stays off), Eve
        for (String[] person : new String[][] {{"Dan", "dan@", "dan@example.com"}, {"Eve", null, "eve@example.com"}}) {
            // Each pass taps the invite row, which starts one invite screen; next() then pauses
            // the list and opens it.
            family.findViewById(R.id.relLayoutId).performClick();
            ActSettings invite = next(screen, ActSettings.CONST_SCREEN_SETTINGS_FAMILY_INVITE);
            app.accountsettings.FamilySharingInviteFragment form = (app.accountsettings.FamilySharingInviteFragment) shown(invite);
            // The form is driven in steps: Send first, then the name typed and confirmed with the
            // keyboard's done action.
            form.getBinding().btnSend.performClick();
            form.getBinding().etName.setText(person[0]);
            form.getBinding().etName.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Only the first pass types an address missing its domain, and the Invite button must
            // stay disabled for it.
            if (person[1] != null) {
                form.getBinding().btnCancel.performClick();
                form.getBinding().etEmail.setText(person[1]);
                form.getBinding().etEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
                assertFalse(form.getBinding().btnInvite.isEnabled());
            }
            // The one-second idle lets the fields appear; the assertion then wants the name and
            // the e-mail field fully opaque.
            form.getBinding().btnCancel.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue("the name and the email field opened again are drawn",
                    form.getBinding().tvName.getAlpha() == 1f && form.getBinding().etEmail.getAlpha() == 1f);
            // A full address enables Invite. Its success finishes the invite screen, and back()
            // resumes the list.
            form.getBinding().etEmail.setText(person[2]);
            form.getBinding().etEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
            form.getBinding().btnInvite.performClick();
            ApiStandIn.await("the invite sent", invite::isFinishing);
            back(screen);
        }
        // findFirst takes the first invite request, which is the first pass. Its body holds only
        // the corrected address and the nickname, so the address missing its domain was never
        // sent.
        assertEquals("{\"email\":\"dan@example.com\",\"nickname\":\"Dan\"}",
                ApiStandIn.requests().stream().filter(request -> request.path.endsWith("product-sharing/invite")).findFirst().get().body);
        // After the reload all three invited entries are pending, the canned one and the two new
        // ones.
        ApiStandIn.await("both invites pending", () -> shows(pending, "Carl") && shows(pending, "Dan") && shows(pending, "Eve"));

        // Bob renamed Rob: his row opens his screen, whose Save sends the new name
        ActSettings edit = member(screen, members, "Bob");
        // The edit-name button reveals the name field; done confirms the text before Save.
        edit.findViewById(R.id.btn_edit_name).performClick();
        ((EditText) edit.findViewById(R.id.et_name)).setText("Rob");
        ((EditText) edit.findViewById(R.id.et_name)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        edit.findViewById(R.id.btn_save).performClick();
        // The PATCH body pairs the unchanged address with the new nickname, so an entry is matched
        // by its address.
        assertEquals("{\"email\":\"bob@example.com\",\"nickname\":\"Rob\"}",
                ApiStandIn.awaitRequest("PATCH", "directoryservice/product-sharing").body);
        ApiStandIn.await("the rename saved", edit::isFinishing);
        back(screen);
        // After the reload the old nickname is gone and the new one is listed, while the other
        // lists are unchanged.
        ApiStandIn.await("Rob listed", () -> shows(members, "Rob") && !shows(members, "Bob") && shows(pending, "Eve"));

        // Dan's invitation removed on confirmation
        edit = member(screen, pending, "Dan");
        // Delete opens the custom confirmation dialog; its content_2 view confirms the removal.
        edit.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.content_2).performClick();
        // A pending invitation is removed by its e-mail address in the path, not by a user id.
        ApiStandIn.awaitRequest("DELETE", "directoryservice/product-sharing/dan@example.com");
        ApiStandIn.await("the removal done", edit::isFinishing);
        back(screen);
        // Only the removed invitation is gone; the other pending entries and the renamed member
        // stay.
        ApiStandIn.await("Dan gone", () -> !shows(pending, "Dan") && shows(pending, "Carl") && shows(pending, "Eve") && shows(members, "Rob"));
    }

    /** Whether the list shows a row with the text (laid out as on a screen). */
    private static boolean shows(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Rows exist only after measure and layout, so every check lays the list out again and
        // sees its current data.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        return find(list, text) != null;
    }

    /** The screen that the list screen started (it pauses, as Android pauses it), opened. */
    private static ActSettings next(org.robolectric.android.controller.ActivityController<ActSettings> screen, String key) {
        // Removes the next recorded intent and requires the given screen key in it.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(key, next.getStringExtra("CONST_SCREEN_REDIRECT"));
        // Paused as Android pauses a covered activity, so the later resume in back() reloads the
        // list.
        screen.pause();
        // The looper idles for a second after setup, so the opened screen has loaded before it is
        // returned.
        ActSettings opened = Robolectric.buildActivity(ActSettings.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened;
    }

    /** Taps the member's row in the list, which opens the member's screen. */
    private static ActSettings member(org.robolectric.android.controller.ActivityController<ActSettings> screen,
            androidx.recyclerview.widget.RecyclerView list, String nickname) {
        // The nickname must be on screen inside a clickable row.
        View row = find(list, nickname);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return next(screen, ActSettings.CONST_SCREEN_SETTINGS_FAMILY_EDIT);
    }

    /** Back on the list screen, which reloads on resume. */
    private static void back(org.robolectric.android.controller.ActivityController<ActSettings> screen) {
        // Resuming triggers the list's reload. The one-second idle lets the loaded data reach the
        // RecyclerViews.
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A settings screen recreated (the phone turned) is still one screen, under its title: back leaves it. */
    @Test
    public void aRecreatedSettingsScreenStaysOneScreenUnderItsTitle() {
        // The controller is kept because recreate() acts on it.
        org.robolectric.android.controller.ActivityController<ActSettings> screen = Robolectric.buildActivity(ActSettings.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActSettings.class)
                        .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_TIME_FORMAT)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title after the first setup must not be empty; otherwise the equality check after
        // recreation would prove nothing.
        String title = screen.get().getBinding().titleText.getText().toString();
        assertFalse(title.isEmpty());
        // recreate() destroys the activity and builds a new instance from its saved state, as
        // rotation does.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // get() now returns the new instance, not the destroyed one.
        ActSettings settings = screen.get();
        assertEquals(title, settings.getBinding().titleText.getText().toString());
        // Exactly one back-stack entry, so the screen fragment was restored, not added again
        // beside the saved one.
        assertEquals(1, settings.getSupportFragmentManager().getBackStackEntryCount());
        // With that one entry, a single back press is expected to finish the activity instead of
        // leaving an empty container.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
