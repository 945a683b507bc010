package net.rensatix.platform.gpsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.data.dao.PetDaoImpl;
import app.dratavel.PetCardViewHolder;
import app.zallelia.addpet.GpsbAddPetFragment;
import app.zallelia.connect.CollarNotFoundFragment;
import app.zallelia.connect.GpsbConnectToCollarFragment;
import device.DeviceModel;
import gpsb.addpet.GpsbAddPetIntents;
import java.util.Collections;
import java.util.List;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding;
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet;
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import steps.OnboardingStartFragment;

/** L1 system onboarding, L2 connecting a collar, L3 adding a pet with a collar. */
@RunWith(RobolectricTestRunner.class)
public class GpsbOnboardingTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void newSystemStartStepScansForTheBaseUnit() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent intent = ActGpsbOnboarding.Companion.createIntent(app, null, null, null, null, null, null, null, null);
        ActGpsbOnboarding onboarding = Robolectric.buildActivity(ActGpsbOnboarding.class, intent).setup().get();
        GpsbTesting.settle();
        OnboardingStartFragment start = (OnboardingStartFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(OnboardingStartFragment.class.getName());
        start.binding.btnPrimary.performClick();
        GpsbTesting.settle();

        List<ScanFilter> filters = shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).scanFilters();
        assertEquals(ParcelUuid.fromString(DeviceModel.GPSBASIC.getAllowedServices().get(0)), filters.get(0).getServiceUuid());
    }

    @Test
    public void connectingCollarOpensOnTheConnectStepAndNextLeadsOn() {
        Intent intent = ActGpsbConnectingCollar.newIntent(app, "thing-1", false, false, null);
        ActGpsbConnectingCollar connecting = Robolectric.buildActivity(ActGpsbConnectingCollar.class, intent).setup().get();
        GpsbTesting.settle();
        assertTrue(connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof GpsbConnectToCollarFragment);
        assertEquals("thing-1", connecting.getThingNameData().getValue());
        GpsbConnectToCollarFragment connect = (GpsbConnectToCollarFragment) connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView()).btnNext.performClick();
        GpsbTesting.settle();
        // No collar lookup answered (no server session): Next shows the collar-not-found help.
        assertTrue(connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof CollarNotFoundFragment);
    }

    @Test
    public void addPetListsTheDogsAndATapStartsOnboardingForThePet() {
        ((PetDaoImpl) PsDatabaseCompanion.getInstance(app).petDao()).savePets(Collections.singletonList(GpsbTesting.dog("Rex")));
        Intent intent = GpsbAddPetIntents.createAddPetIntent(app, "thing-1", null);
        ActGpsbAddPet addPet = Robolectric.buildActivity(ActGpsbAddPet.class, intent).setup().get();
        GpsbTesting.settle();
        GpsbAddPetFragment list = (GpsbAddPetFragment) addPet.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_pet_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        PetCardViewHolder rex = (PetCardViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Rex", rex.petName.getText().toString());

        rex.card.performClick();
        GpsbTesting.settle();
        Intent onboarding = shadowOf(addPet).getNextStartedActivity();
        assertEquals(ActGpsbOnboarding.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("thing-1", onboarding.getStringExtra("THING_NAME"));
        assertTrue(onboarding.getBooleanExtra("DISMISS_ON_OVERVIEW_CONTINUE", false));
    }
}
