package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.binding.ProductFoundIntents;
import app.prefs.AppPreferences;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.CardPreviewBinding;
import java.time.Duration;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.rensatix.ActAddProduct;
import net.rensatix.platform.views.rensatix.ActProductFound;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType;
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr;
import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.stubs.devices.DeviceStandIn;
import net.rensatix.platform.stubs.devices.DoorStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.rensatix.ActDashboard;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a product: scan QR (C5), pick a type (C3), a product found nearby (C4), the collar type (C6). */
@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    private static Context context() {
        // Short form for the application context, used to resolve labels and build intents.
        return ApplicationProvider.getApplicationContext();
    }

    private static Intent next(Activity activity) {
        // One second of looper time lets delayed starts run. The intent is then removed from the
        // record, and the result is null if nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out and returns the row that shows text. */
    private static View row(RecyclerView list, String text) {
        // Rows are created only after measure and layout. 4000 pixels is tall enough for every
        // product type row to be bound.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A child without primary_7 gives null, which fails instanceof, so rows without that
            // label are skipped.
            if (child.findViewById(R.id.primary_7) instanceof TextView
                    && text.contentEquals(((TextView) child.findViewById(R.id.primary_7)).getText())) {
                return child;
            }
        }
        // Fails the test with the missing label in the message.
        throw new AssertionError("no row " + text);
    }

    /** C5: the dashboard's add-product sheet finds a base unit nearby (its found card opens), then offers Scan QR, whose select-from-list opens the product types. */
    @Test
    public void scanQrSelectFromListOpensTheProductTypesAndATypeOpensItsHelp() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Scan, connect and location are all granted, so the search runs without asking for
        // anything.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fixed device id, as a real phone reports one.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        NearbyDevices.put(new net.rensatix.platform.stubs.devices.GpsbBaseUnitDevice("GPSB0003", "07:B0:00:00:00:03", "1.0.3"));
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup().get();
        // The card opens the search dialog. Its positive button starts the search, and the found
        // device then starts the product-found screen.
        home.getBinding().layoutAddProduct.mcvAddProduct.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        searchDialog(home).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in the record, so the next line can still remove it.
        ApiStandIn.await("the found card", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent foundCard = shadowOf(home).getNextStartedActivity();
        assertEquals(ActProductFound.class.getName(), foundCard.getComponent().getClassName());
        // The found device travels as a parcelable extra and keeps the registered address.
        assertEquals("07:B0:00:00:00:03", ((PsBleDevice) foundCard.getParcelableExtra("CONST_DEVICE_FOUND")).getMacAddress());
        app.binding.AddProductSheet sheet = (app.binding.AddProductSheet) home.getSupportFragmentManager()
                .findFragmentByTag(app.binding.AddProductSheet.class.getSimpleName());
        // The sheet stays attached after the found card starts and offers Scan QR.
        View scanQr = sheet.requireView().findViewById(R.id.item_scan_qr);
        assertTrue(scanQr.isShown());
        scanQr.performClick();
        Intent qr = next(home);
        assertEquals(ActScanQr.class.getName(), qr.getComponent().getClassName());

        ActScanQr scan = Robolectric.buildActivity(ActScanQr.class, qr).setup().get();
        // Removed and ignored, so the next intent taken is the one from select-from-list.
        next(scan); // the camera permission request
        ((CameraPreviewBinding) scan.binding.getValue()).btnSelectFromList.performClick();
        Intent list = next(scan);
        assertEquals(ActAddProduct.class.getName(), list.getComponent().getClassName());
        // The scanner finishes as it hands over to the product list.
        assertTrue(scan.isFinishing());

        ActAddProduct add = Robolectric.buildActivity(ActAddProduct.class, list).setup().get();
        // The row for the PRISANO label is tapped. Its help screen gets the lower-case type key,
        // and the list screen finishes.
        row(add.findViewById(R.id.recycler), context().getString(PsProductType.PRISANO.getProductLabel())).performClick();
        Intent help = next(add);
        assertEquals(ActHelpCenter.class.getName(), help.getComponent().getClassName());
        assertEquals("prisano", help.getStringExtra("INTENT_MAP_PRODUCT_TYPE"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void scanQrWithTheCameraAllowedOpensThePreview() {
        net.rensatix.platform.testing.AndroidHost.startProviders(); // ML Kit, as the manifest starts it
        // With the camera granted, the scanner starts its preview instead of asking for the
        // permission.
        shadowOf((android.app.Application) context()).grantPermissions(android.Manifest.permission.CAMERA);
        ActScanQr scan = Robolectric.buildActivity(ActScanQr.class).setup().get();
        // CameraX starts on its own threads and may retry after a delay: the clock moves on until the
        // provider is ready, so no start is left pending for a later test
        ApiStandIn.await("the camera provider", () -> {
            // The clock moves in 100 ms steps inside the poll, so delayed retries get to run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return scan.cameraProvider != null;
        });
        // The scanner stays open with its content view present.
        assertTrue(!scan.isFinishing() && scan.findViewById(android.R.id.content) != null);
        assertTrue(((CameraPreviewBinding) scan.binding.getValue()).previewView.isAttachedToWindow());
    }

    @Test
    public void foundGpsBasicGoesOnToTheCollarTypeWhoseChoiceIsSavedAndStartsGpsbOnboarding() {
        // Built without a device, for the GPS basic type, so the card comes from the type alone.
        ActProductFound found = Robolectric.buildActivity(ActProductFound.class,
                ProductFoundIntents.buildIntent(ActProductFound.Companion, context(), null, PsProductType.GPSBASIC, 0)).setup().get();
        CardPreviewBinding card = (CardPreviewBinding) found.binding.getValue();
        // The title contains the type's label, not necessarily only the label.
        assertTrue(card.tvTitle.getText().toString().contains(context().getString(PsProductType.GPSBASIC.getProductLabel())));
        card.btnContinue.performClick();
        Intent type = next(found);
        assertEquals(ActLanveLioType.class.getName(), type.getComponent().getClassName());
        // The product type reaches the collar screen as a serializable extra.
        assertEquals(PsProductType.GPSBASIC, type.getSerializableExtra("CONST_PRODUCT_TYPE"));

        ActLanveLioType lanveLio = Robolectric.buildActivity(ActLanveLioType.class, type).setup().get();
        RecyclerView collars = lanveLio.findViewById(R.id.list_2);
        // The header is expected as the last child of the list's parent.
        android.view.ViewGroup screen = (android.view.ViewGroup) collars.getParent();
        assertEquals(context().getString(R.string.single_collar_setup_header),
                ((TextView) screen.getChildAt(screen.getChildCount() - 1)).getText().toString());
        // Layout gives the list its rows, so the first collar row exists to be clicked.
        collars.measure(1080, 4000);
        collars.layout(0, 0, 1080, 4000);
        collars.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a collar is picked, the view with id circleImageView moves on, which starts the
        // GPS basic onboarding.
        lanveLio.findViewById(R.id.circleImageView).performClick();
        Intent onboarding = next(lanveLio);
        assertEquals(ActGpsbOnboarding.class.getName(), onboarding.getComponent().getClassName());
        // The pick is stored as the first of the basic collars, matching the first row tapped.
        assertEquals(net.rensatix.platform.data.models.PsCollarType.Companion.getBasicCollars().get(0), AppPreferences.INSTANCE.getCollarType());
    }

    /** C6 for LTE: each of the two LTE collars is shown with its own picture. */
    @Test
    public void lteCollarTypesShowEachCollarsOwnPicture() {
        ActLanveLioType lanveLio = Robolectric.buildActivity(ActLanveLioType.class,
                ActLanveLioType.newIntent(context(), PsProductType.GPSLTE, null)).setup().get();
        RecyclerView collars = lanveLio.findViewById(R.id.list_2);
        collars.measure(1080, 4000);
        collars.layout(0, 0, 1080, 4000);
        java.util.List<Integer> pictures = new java.util.ArrayList<>();
        for (int i = 0; i < collars.getChildCount(); i++) {
            // The shadow records which drawable resource each image came from, so the pictures are
            // compared by resource id.
            pictures.add(shadowOf(((android.widget.ImageView) collars.getChildAt(i).findViewById(R.id.footer_2)).getDrawable()).getCreatedFromResId());
        }
        // Order matters: the first row must show the first LTE picture and the second row the
        // second.
        assertEquals("GPS_LTE_COLLAR, then GPS_LTE_2_COLLAR", java.util.List.of(R.drawable.ic_collar_gps_lte, R.drawable.ic_collar_gps_lte_2), pictures);
    }

    /** C6: the first LTE collar picked, then the second, then the first again: the second's card loses the picked outline colour. */
    @Test
    public void lteCollarPickedAgainLeavesTheOtherCardPlain() {
        ActLanveLioType lanveLio = Robolectric.buildActivity(ActLanveLioType.class,
                ActLanveLioType.newIntent(context(), PsProductType.GPSLTE, null)).setup().get();
        RecyclerView collars = lanveLio.findViewById(R.id.list_2);
        // The second card's outline colour before any pick serves as the plain colour.
        int plain = collarCard(collars, 1).getStrokeColor();
        // Picks go first, second, first. After each tap the test polls the adapter's current list
        // until that item is marked selected.
        for (int picked : new int[] {0, 1, 0}) {
            collarCard(collars, picked).performClick();
            ApiStandIn.await("collar " + picked + " picked", () -> ((collar.select.SelectableCollarType)
                    ((collar.select.CollarTypeAdapter) collars.getAdapter()).getCurrentList().get(picked)).selected);
        }
        // After the first collar is picked again, the second card's outline is back to the plain
        // colour.
        assertEquals(plain, collarCard(collars, 1).getStrokeColor());
    }

    private static com.google.android.material.card.MaterialCardView collarCard(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives a holder only for a bound row, hence the layout
        // first. image_2 is the card itself.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_2);
    }

    /** An LTE cradle near the phone: a name beginning "08" and the set-up service, as the sheet's scan looks for. */
    private static final class CradleNearby extends DeviceStandIn {
        CradleNearby(String name, String address) {
            // Registered under the given name and address, with the service set as advertised
            // data.
            super(name, address);
            advertise(java.util.UUID.fromString("8a7f1168-48af-4efb-83b5-e679f932ff00"));
        }
    }

    /** The dashboard's add-product, asked once more after a cancel: the sheet's scan skips a door and finds the cradle. */
    @Test
    public void aCradleFoundNearbyOpensItsFoundCardAndContinueItsOnboarding() throws InterruptedException {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        // Both a door and a cradle are nearby. The test expects the scan to pass over the door and
        // report the cradle.
        NearbyDevices.put(new DoorStandIn("DOOR0001", "02:D0:00:00:00:01", "1.0.1"), new CradleNearby("08CRADLE7", "08:C0:00:00:00:07"));
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup().get();

        home.getBinding().layoutAddProduct.mcvAddProduct.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The negative button dismisses the dialog, so the sheet is never added, as the next check
        // confirms.
        searchDialog(home).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick(); // not now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(app.binding.AddProductSheet.class.getSimpleName()));
        // Sleeps in real time rather than looper time, and 600 ms is over the half second.
        Thread.sleep(600); // the card takes one tap per half second
        home.getBinding().layoutAddProduct.mcvAddProduct.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This time the positive button starts the search.
        searchDialog(home).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.await("the found card", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent foundIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActProductFound.class.getName(), foundIntent.getComponent().getClassName());

        ActProductFound found = Robolectric.buildActivity(ActProductFound.class, foundIntent).setup().get();
        CardPreviewBinding card = (CardPreviewBinding) found.binding.getValue();
        // The actual title is the failure message, so a mismatch shows what the card said.
        assertTrue(card.tvTitle.getText().toString(), card.tvTitle.getText().toString().contains(context().getString(PsProductType.GPSLTE.getProductLabel())));
        card.btnContinue.performClick();
        Intent onboarding = next(found);
        // For the cradle, Continue goes to LTE onboarding and hands on the same device.
        assertEquals(ActLteOnboarding.class.getName(), onboarding.getComponent().getClassName());
        PsBleDevice device = onboarding.getParcelableExtra("CONST_DEVICE_FOUND");
        assertEquals("08:C0:00:00:00:07", device.getMacAddress());
        // The device was found as a cradle, and its type comes out as GPS LTE.
        assertEquals(PsProductType.GPSLTE, device.getProductType());
    }

    private static androidx.appcompat.app.AlertDialog searchDialog(ActDashboard home) {
        // The search dialog fragment is found by its class-name tag. Its getDialog() gives the
        // AlertDialog whose buttons the tests press.
        return (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(productsearch.ProductSearchDialog.class.getName())).getDialog();
    }

    /** With nothing nearby the sheet's scan stops as not found (about 11 s), and its nearby search scans again. */
    @Test
    public void nothingNearbyEndsTheSheetsScanAndItsNearbySearchScansAgain() throws InterruptedException {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        // put() with no devices leaves nothing nearby.
        NearbyDevices.put();
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup().get();
        // The scan is started directly, without the card or the dialog.
        home.checkPermissionsAndScan();
        shadowOf(Looper.getMainLooper()).idle();
        app.binding.AddProductSheet sheet = (app.binding.AddProductSheet) home.getSupportFragmentManager()
                .findFragmentByTag(app.binding.AddProductSheet.class.getSimpleName());
        // Waits up to 15 s of real time, idling the looper every 100 ms, because the scan's end is
        // timed outside the paused looper.
        for (long end = System.currentTimeMillis() + 15_000; !(sheet.getAutoScanViewModel().scanState.getValue()
                instanceof app.dashboard2.NoProductsFound) && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted after the loop, so running out of time fails here.
        assertTrue(sheet.getAutoScanViewModel().scanState.getValue() instanceof app.dashboard2.NoProductsFound);
        // With nothing found, Scan QR is hidden and the nearby-search entry is shown.
        assertTrue(!sheet.requireView().findViewById(R.id.item_scan_qr).isShown() && sheet.requireView().findViewById(R.id.item_scan_ble).isShown());

        sheet.requireView().findViewById(R.id.item_scan_ble).performClick();
        // A new scan counts only when the state is Scanning and the shadow LE scanner holds at
        // least one registered callback.
        ApiStandIn.await("a new scan", () -> sheet.getAutoScanViewModel().scanState.getValue() instanceof app.dashboard2.Scanning
                && !shadowOf(((android.bluetooth.BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE))
                        .getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        sheet.requireView().findViewById(R.id.iv_close).performClick(); // closed: its scan stops
        ApiStandIn.await("the sheet closed", () -> home.getSupportFragmentManager()
                .findFragmentByTag(app.binding.AddProductSheet.class.getSimpleName()) == null);
    }

    /** The add-product asks for the location first; allowed, it goes on to the sheet's nearby search without a second tap. */
    @Test
    public void locationAllowedWhenAskedGoesOnToTheAddProductSheet() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Only Bluetooth is granted, not location, so the search must ask for location first.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        NearbyDevices.put();
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup().get();
        home.getBinding().layoutAddProduct.mcvAddProduct.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The positive button starts the search, which then asks for the location permission.
        searchDialog(home).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The last permission request the activity made, with its request code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Fine location alone is asked for, not coarse.
        assertEquals(java.util.List.of(android.Manifest.permission.ACCESS_FINE_LOCATION), java.util.List.of(asked.requestedPermissions));
        // Granted in the shadow first, so checks made inside the result callback see the
        // permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered as if the user allowed it, with the request's own code.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        app.binding.AddProductSheet sheet = (app.binding.AddProductSheet) home.getSupportFragmentManager()
                .findFragmentByTag(app.binding.AddProductSheet.class.getSimpleName());
        // The sheet opens with its nearby search shown, with no second tap on the card.
        assertTrue(sheet != null && sheet.requireView().findViewById(R.id.item_scan_ble).isShown());
        sheet.requireView().findViewById(R.id.iv_close).performClick(); // closed: its scan stops
    }
}
