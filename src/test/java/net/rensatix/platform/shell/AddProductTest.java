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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a product: scan QR (C5), pick a type (C3), a product found nearby (C4), the collar type (C6). */
@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out and returns the row that shows text. */
    private static View row(RecyclerView list, String text) {
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.primary_7) instanceof TextView
                    && text.contentEquals(((TextView) child.findViewById(R.id.primary_7)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void scanQrSelectFromListOpensTheProductTypesAndATypeOpensItsHelp() {
        ActScanQr scan = Robolectric.buildActivity(ActScanQr.class).setup().get();
        next(scan); // the camera permission request
        ((CameraPreviewBinding) scan.binding.getValue()).btnSelectFromList.performClick();
        Intent list = next(scan);
        assertEquals(ActAddProduct.class.getName(), list.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        ActAddProduct add = Robolectric.buildActivity(ActAddProduct.class, list).setup().get();
        row(add.findViewById(R.id.recycler), context().getString(PsProductType.PRISANO.getProductLabel())).performClick();
        Intent help = next(add);
        assertEquals(ActHelpCenter.class.getName(), help.getComponent().getClassName());
        assertEquals("prisano", help.getStringExtra("INTENT_MAP_PRODUCT_TYPE"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void scanQrWithTheCameraAllowedOpensThePreview() {
        net.rensatix.platform.testing.AndroidHost.startProviders(); // ML Kit, as the manifest starts it
        shadowOf((android.app.Application) context()).grantPermissions(android.Manifest.permission.CAMERA);
        ActScanQr scan = Robolectric.buildActivity(ActScanQr.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!scan.isFinishing() && scan.findViewById(android.R.id.content) != null);
        assertTrue(((CameraPreviewBinding) scan.binding.getValue()).previewView.isAttachedToWindow());
    }

    @Test
    public void foundGpsBasicGoesOnToTheCollarTypeWhoseChoiceIsSavedAndStartsGpsbOnboarding() {
        ActProductFound found = Robolectric.buildActivity(ActProductFound.class,
                ProductFoundIntents.buildIntent(ActProductFound.Companion, context(), null, PsProductType.GPSBASIC, 0)).setup().get();
        CardPreviewBinding card = (CardPreviewBinding) found.binding.getValue();
        assertTrue(card.tvTitle.getText().toString().contains(context().getString(PsProductType.GPSBASIC.getProductLabel())));
        card.btnContinue.performClick();
        Intent type = next(found);
        assertEquals(ActLanveLioType.class.getName(), type.getComponent().getClassName());
        assertEquals(PsProductType.GPSBASIC, type.getSerializableExtra("CONST_PRODUCT_TYPE"));

        ActLanveLioType lanveLio = Robolectric.buildActivity(ActLanveLioType.class, type).setup().get();
        RecyclerView collars = lanveLio.findViewById(R.id.list_2);
        android.view.ViewGroup screen = (android.view.ViewGroup) collars.getParent();
        assertEquals(context().getString(R.string.single_collar_setup_header),
                ((TextView) screen.getChildAt(screen.getChildCount() - 1)).getText().toString());
        collars.measure(1080, 4000);
        collars.layout(0, 0, 1080, 4000);
        collars.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lanveLio.findViewById(R.id.circleImageView).performClick();
        Intent onboarding = next(lanveLio);
        assertEquals(ActGpsbOnboarding.class.getName(), onboarding.getComponent().getClassName());
        assertEquals(net.rensatix.platform.data.models.PsCollarType.Companion.getBasicCollars().get(0), AppPreferences.INSTANCE.getCollarType());
    }
}
