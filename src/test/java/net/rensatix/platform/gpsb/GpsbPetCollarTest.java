package net.rensatix.platform.gpsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import app.prefs.AppPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import app.callbacks3.ChangeCorrectionState;
import app.callbacks3.CorrectionType;
import app.dratavel.SyncStatus;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.ui.binding.ConstraintListBinding;
import app.ui.binding.PickerScreenBinding;
import app.base2.DashboardIntentFactory;
import app.zallelia.screens.GpsbSettingsIntent;
import app.zallelia.ChangeCorrectionFragment2;
import app.zallelia.GpsbCorrectionIntents;
import app.zallelia.velnonix.VelnoNixConnectFragment;
import app.zallelia.velnonix.VelnoNixRemovingFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.stubs.GpsbBaseUnitStandIn;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.testing.AndroidHost;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel;
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails;
import net.rensatix.platform.views.gpsb.home.pets.details.correction.ActGpsbUpdateCorrection;
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** L2 a found collar given its pet and the fence, L5 pet details, L6 correction level, L7 removing a collar. */
@RunWith(RobolectricTestRunner.class)
public class GpsbPetCollarTest {

    /** The app keeps its session for the whole JVM: the other tests run signed out, on what the app stored. */
    @After
    public void signOut() {
        ApiStandIn.start();
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * L2 as a user goes: the GPS fence collar chosen in the collar-type picker (the other type tapped
     * first), then the home's fence card of the base unit with no collars: Set up a new collar. A
     * collar turned on at another base unit is not this one's; the two turned on at this base unit
     * join it (the backend lists them) and the first is found. It is given Rex (Bella tapped twice
     * first: the second tap takes her back and Next is off again), whose identifier names the
     * collar; the base unit puts the boundary saved for it (five posts, revision 3) on the collar Rex
     * now wears, and its boundary status on the live channel ends the fence step. The backend's
     * collar list names Rex on that collar: the fence step's row, the collar handed back, L8's
     * connected pets list and the collar's details show him.
     */
    @Test
    public void aFoundCollarGivenItsPetGetsTheSavedBoundaryFromTheBaseUnit() {
        GpsbTesting.liveChannel();
        ApiStandIn.hold("petservice/pets", new Gson().toJson(new net.rensatix.platform.data.models.pet.PsPetResponse(
                new java.util.ArrayList<>(java.util.Arrays.asList(GpsbTesting.dog("Rex"), GpsbTesting.dog("Bella"))))));
        java.util.List<com.google.android.gms.maps.model.LatLng> posts = java.util.Arrays.asList(
                new com.google.android.gms.maps.model.LatLng(51.5012, -0.1421), new com.google.android.gms.maps.model.LatLng(51.5016, -0.1398),
                new com.google.android.gms.maps.model.LatLng(51.5003, -0.1394), new com.google.android.gms.maps.model.LatLng(51.4999, -0.1417),
                new com.google.android.gms.maps.model.LatLng(51.4997, -0.1430));
        net.rensatix.platform.data.models.gpsb.PsGpsbBoundary saved = GpsbTesting.boundary("thing-1", posts);
        saved = saved.copy(saved.getThingName(), saved.getGpsState(), 0f, 18, saved.getMapCenter(), saved.getMapType(), 3);
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/boundary",
                new Gson().toJson(new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse(saved)));
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", new Gson().toJson(new PsGpsbProductResponse(new PsGpsbProduct("thing-1",
                PsProductType.GPSBASIC, 51.5008, -0.1408, PsGpsbUpdateStatus.UNKNOWN, -60, "CONNECTED", "1.0",
                new PsGpsbProductPreferences("Garden", "Europe/London", true, true, true), saved, "net-1"))));
        // the collar type picker: the GPS fence collar chosen (the other type tapped first), Continue
        net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType picker = Robolectric.buildActivity(net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType.class,
                net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType.newIntent(app, PsProductType.GPSBASIC, null)).setup().get();
        GpsbTesting.settle();
        app.ui.binding.PickerScreenBinding shown = PickerScreenBinding.bind(
                ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        shown.itemList.measure(0, 0);
        shown.itemList.layout(0, 0, 1080, 1920);
        for (net.rensatix.platform.data.models.PsCollarType type : new net.rensatix.platform.data.models.PsCollarType[] {
                net.rensatix.platform.data.models.PsCollarType.BLUE_LIPSTICK_COLLAR, net.rensatix.platform.data.models.PsCollarType.GPSB_COLLAR}) {
            for (int i = 0; i < shown.itemList.getAdapter().getItemCount(); i++) {
                if (((collar.select.SelectableCollarType) ((collar.select.CollarTypeAdapter) shown.itemList.getAdapter()).getCurrentList().get(i)).type == type) {
                    shown.itemList.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
            GpsbTesting.settle();
        }
        shown.btnContinue.performClick();
        GpsbTesting.settle();
        // the home's fence card of the base unit with no collars yet: Set up a new collar
        org.robolectric.android.controller.ActivityController<net.rensatix.platform.views.gpsb.home.ActGpsbHome> homeShown = Robolectric.buildActivity(net.rensatix.platform.views.gpsb.home.ActGpsbHome.class,
                DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), app, PsProductType.GPSBASIC, "thing-1")).setup();
        net.rensatix.platform.views.gpsb.home.ActGpsbHome home = homeShown.get();
        ApiStandIn.awaitRequest("GET", "directoryservice/account");
        GpsbTesting.settle();
        GpsbBaseUnitStandIn.online("thing-1", "wirelessfence_1_gpsbasic"); // the base unit reports itself on the live channel
        TextView setUp = ((app.zallelia.fence.GpsbFenceFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_view)).getBinding().actionText;
        ApiStandIn.await("the no-collars card", () -> {
            GpsbTesting.settle();
            return setUp.getText().toString().equals(app.getString(R.string.setup_a_new_collar));
        });
        while (org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // the screens the home opened before
        }
        setUp.performClick();
        GpsbTesting.settle();
        Intent intent = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        homeShown.pause();
        net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar connecting =
                Robolectric.buildActivity(net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar.class, intent).setup().get();
        homeShown.stop();
        GpsbTesting.settle();

        GpsbBaseUnitStandIn.collarTurnedOn("thing-2", "SER9", "MOD9"); // another base unit's collar
        GpsbBaseUnitStandIn.collarTurnedOn("thing-1", "SER2", "MOD2");
        GpsbBaseUnitStandIn.collarTurnedOn("thing-1", "SER3", "MOD3");
        ApiStandIn.await("the collar found", () -> {
            GpsbTesting.settle();
            return connecting.getViewModel().getSelectedPet().getValue() != null;
        });
        PsGpsbPetCollar found = connecting.getViewModel().getSelectedPet().getValue();
        assertEquals("SER2", found.getCollarSerial());
        assertEquals("MOD2", found.getModuleId());
        assertEquals("wirelessfence_1_gpsbasiccollar", found.getProductType()); // the type chosen in the picker
        app.zallelia.connect.GpsbConnectToCollarFragment connect = (app.zallelia.connect.GpsbConnectToCollarFragment)
                connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView()).btnNext.performClick();
        GpsbTesting.settle();
        app.zallelia.connect.ChoiceOfPetsFragment choice = (app.zallelia.connect.ChoiceOfPetsFragment)
                connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        choice.getBinding().rvPets.measure(0, 0);
        choice.getBinding().rvPets.layout(0, 0, 1080, 1920);
        petCard(choice, "Bella").card.performClick();
        GpsbTesting.settle();
        assertTrue(choice.getBinding().btnNext.isEnabled());
        petCard(choice, "Bella").card.performClick(); // a second tap takes her back
        GpsbTesting.settle();
        assertFalse(choice.getBinding().btnNext.isEnabled());
        petCard(choice, "Rex").card.performClick();
        GpsbTesting.settle();
        choice.getBinding().btnNext.performClick();
        GpsbTesting.settle();

        String[] row = {null};
        ApiStandIn.await("the fence saved to the collar", () -> {
            GpsbTesting.settle();
            if (connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof app.zallelia.ui.SavingFenceToCollarFragment) {
                androidx.recyclerview.widget.RecyclerView rows = ConstraintListBinding.bind(
                        connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer).requireView()).recyclerView;
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                row[0] = rows.findViewHolderForAdapterPosition(0) instanceof app.dratavel.SyncItemViewHolder ? ((android.widget.TextView)
                        ((app.dratavel.SyncItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.rootView).getText().toString() : row[0];
            }
            return connecting.isFinishing();
        });
        PsGpsbPetCollar given = org.robolectric.Shadows.shadowOf(connecting).getResultIntent().getParcelableExtra("CONST_INTENT_KEY_PET");
        assertEquals("SER2", given.getCollarSerial());
        // the fence step's row and the collar handed back name Rex: the backend's collar list holds the pet whose identifier is its serial
        assertEquals("Rex", row[0]);
        assertEquals("Rex", given.getPet().getName());
        // Rex's identifier on the base unit names the collar
        ApiStandIn.Request worn = ApiStandIn.awaitRequest("PUT", "petservice/pets/pet-Rex/thing-1/identifier");
        assertEquals("SER2", JsonParser.parseString(worn.body).getAsJsonObject().get("tagId").getAsString());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(connecting).getResultCode());
        // the base unit put revision 3 on Rex's collar only, a step per post reported on the user's topic
        assertTrue(GpsbBaseUnitStandIn.applied().contains("thing-1/SER2/MOD2@3"));
        assertFalse(GpsbBaseUnitStandIn.applied().contains("thing-1/SER3/MOD3@3"));

        // L8: the connected pets list shows Rex on his collar, the other collar by its serial; Rex's collar details are his
        net.rensatix.platform.views.gpsb.settings.ActGpsbSettings settings = Robolectric.buildActivity(net.rensatix.platform.views.gpsb.settings.ActGpsbSettings.class,
                GpsbSettingsIntent.createIntent(app, new app.zallelia.screens.NameOnlyScreenB("thing-1"))).setup().get();
        GpsbTesting.settle();
        androidx.recyclerview.widget.RecyclerView collars = settings.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_pet_list);
        collars.measure(0, 0);
        collars.layout(0, 0, 1080, 1920);
        assertEquals("Rex", ((app.dratavel.PetCardViewHolder) collars.findViewHolderForAdapterPosition(1)).petName.getText().toString());
        assertEquals("SER3", ((app.dratavel.PetCardViewHolder) collars.findViewHolderForAdapterPosition(2)).petName.getText().toString());
        ((app.dratavel.PetCardViewHolder) collars.findViewHolderForAdapterPosition(1)).card.performClick();
        GpsbTesting.settle();
        net.rensatix.platform.views.gpsb.settings.ActGpsbSettings details = settings; // the details open over the list
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.container_data) instanceof app.pets.settings.PetCollarDetailsFragment);
        assertEquals("Rex", ((android.widget.TextView) details.getBinding().inner.toolbarTitle).getText().toString());
    }

    /**
     * L3 with a collar: a collar that joined the base unit and has no pet yet is opened from the
     * pets tab; the list offers the dogs only (the cat is not among them), and tapping Bella saves
     * her identifier on the base unit naming the collar, which ends the screen; the base unit then
     * puts its boundary on that collar.
     */
    @Test
    public void aCollarWithoutAPetIsGivenTheDogTappedInThePetList() {
        GpsbTesting.liveChannel();
        net.rensatix.platform.data.models.pet.PsModelPet cat = new net.rensatix.platform.data.models.pet.PsModelPet("pet-Tom", "group-1",
                new net.rensatix.platform.data.models.pet.PsModelPetProfile("Tom", "Cat", new java.util.ArrayList<>(), null, null, null, null, null, null),
                null, null, java.util.Collections.emptyList());
        ((app.data.dao.PetDaoImpl) PsDatabaseCompanion.getInstance(app).petDao()).savePets(java.util.Arrays.asList(GpsbTesting.dog("Rex"), cat, GpsbTesting.dog("Bella")));
        GpsbBaseUnitStandIn.collarTurnedOn("thing-1", "SER3", "MOD3");
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/boundary", new Gson().toJson(
                new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse(GpsbTesting.boundary("thing-1", java.util.Arrays.asList(
                        new com.google.android.gms.maps.model.LatLng(51.5012, -0.1421), new com.google.android.gms.maps.model.LatLng(51.5016, -0.1398),
                        new com.google.android.gms.maps.model.LatLng(51.5003, -0.1394))))));
        PsGpsbPetCollar collar = GpsbTesting.collar(null, 3).copy("SER3", "MOD3", "2", null, 100, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                GpsbTesting.collar(null, 3).getStimSettings(), "wirelessfence_1_gpsbasiccollar", "1.0", false, null);
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/collars", new Gson().toJson(
                new net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse(java.util.List.of(collar))));
        Intent intent = gpsb.addpet.GpsbAddPetIntents.createAddPetIntent(app, "thing-1", collar);
        net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet addPet =
                Robolectric.buildActivity(net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet.class, intent).setup().get();
        GpsbTesting.settle();
        app.zallelia.addpet.GpsbAddPetFragment list = (app.zallelia.addpet.GpsbAddPetFragment) addPet.getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(R.id.rv_pet_list);
        java.util.List<String> names = new java.util.ArrayList<>();
        app.dratavel.PetCardViewHolder bella = null;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.findViewHolderForAdapterPosition(i) instanceof app.dratavel.PetCardViewHolder) {
                app.dratavel.PetCardViewHolder card = (app.dratavel.PetCardViewHolder) rows.findViewHolderForAdapterPosition(i);
                names.add(card.petName.getText().toString());
                bella = "Bella".contentEquals(card.petName.getText()) ? card : bella;
            }
        }
        assertEquals(java.util.List.of("Rex", "Bella"), names);

        bella.card.performClick();
        ApiStandIn.Request worn = ApiStandIn.awaitRequest("PUT", "petservice/pets/pet-Bella/thing-1/identifier");
        assertEquals("SER3", JsonParser.parseString(worn.body).getAsJsonObject().get("tagId").getAsString());
        ApiStandIn.await("the add-pet screen done", () -> {
            GpsbTesting.settle();
            return addPet.isFinishing();
        });
        // the base unit puts its boundary (three posts, revision 1) on the collar Bella now wears
        ApiStandIn.await("the boundary on Bella's collar", () -> GpsbBaseUnitStandIn.applied().contains("thing-1/SER3/MOD3@1"));
    }

    /** A boundary status moves only its own collar's row; the save is done once every row holds the boundary. */
    @Test
    public void boundaryStatusMovesOnlyItsCollarsRowAndTheSaveEndsWhenEveryRowHoldsIt() {
        net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel model =
                new net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel(new app.devices.OtaUpdateTask() { });
        PsGpsbPetCollar rex = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        PsGpsbPetCollar bella = rex.copy("SER2", "MOD2", null, GpsbTesting.dog("Bella"), 90, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                rex.getStimSettings(), rex.getProductType(), rex.getFirmwareVersion(), false, null);
        model.state.setValue(new app.collar.viewdata.SavingFenceState(null, java.util.List.of(rex, bella), java.util.List.of(
                net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.toViewData(rex),
                net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.toViewData(bella)), false, false));
        app.collar.viewdata.GpsbFenceSaveCallback status = new app.collar.viewdata.GpsbFenceSaveCallback(model, 1);

        status.accept(new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData("SER2", "MOD2",
                net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatus.PENDING, 40));
        java.util.List<app.dratavel.SavingFenceViewData> rows = ((app.collar.viewdata.SavingFenceState) model.state.getValue()).savingItems;
        assertEquals(SyncStatus.IN_QUEUE, rows.get(0).status);
        assertEquals(SyncStatus.IN_PROGRESS, rows.get(1).status);
        assertEquals(40, rows.get(1).percentage);

        status.accept(new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData("SER2", "MOD2",
                net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatus.APPLIED, 100));
        assertEquals(net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.State.Loading,
                net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.toSaveState((app.collar.viewdata.SavingFenceState) model.state.getValue()));
        status.accept(new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData("SER1", "MOD1",
                net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatus.APPLIED, 100));
        assertTrue(net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.toSaveState((app.collar.viewdata.SavingFenceState) model.state.getValue())
                instanceof net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel.State.Done);
    }

    /**
     * The fence save of a base unit whose two collars failed to take the boundary: both rows show
     * the failure; a tap on Bella's row asks the backend to retry, the base unit puts the boundary
     * on both collars again, the rows end applied and the save closes.
     */
    @Test
    public void aFailedFenceSaveRetriedFromItsRowEndsWithBothCollarsApplied() {
        GpsbTesting.liveChannel();
        GpsbBaseUnitStandIn.radioStep(500); // quicker than the base unit's three seconds a post
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/boundary", new Gson().toJson(
                new net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse(GpsbTesting.boundary("thing-1", java.util.Arrays.asList(
                        new com.google.android.gms.maps.model.LatLng(51.5012, -0.1421), new com.google.android.gms.maps.model.LatLng(51.5016, -0.1398),
                        new com.google.android.gms.maps.model.LatLng(51.5003, -0.1394))))));
        PsGpsbPetCollar rex = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        rex = rex.copy("SER1", "MOD1", "1", rex.getPet(), 80, PsGpsbUpdateStatus.FAILED, "thing-1", rex.getStimSettings(),
                rex.getProductType(), rex.getFirmwareVersion(), false, null);
        PsGpsbPetCollar bella = rex.copy("SER2", "MOD2", "2", GpsbTesting.dog("Bella"), 90, PsGpsbUpdateStatus.FAILED, "thing-1",
                rex.getStimSettings(), rex.getProductType(), rex.getFirmwareVersion(), false, null);
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/collars", new Gson().toJson(
                new net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse(java.util.List.of(rex, bella))));
        GpsbBaseUnitStandIn.holds("thing-1", "SER1", "MOD1");
        GpsbBaseUnitStandIn.holds("thing-1", "SER2", "MOD2");
        net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar save = Robolectric.buildActivity(
                net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar.class,
                net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar.Companion.newIntent(app, "thing-1", false, true, null)).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = ConstraintListBinding.bind(
                save.getSupportFragmentManager().findFragmentById(R.id.frgContainer).requireView()).recyclerView;
        ApiStandIn.await("both rows failed", () -> {
            GpsbTesting.settle();
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getAdapter().getItemCount() == 2;
        });
        app.dratavel.SyncItemViewHolder bellaRow = (app.dratavel.SyncItemViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Bella", ((android.widget.TextView) bellaRow.binding.rootView).getText().toString());
        assertEquals(app.getString(2131953528), ((android.widget.TextView) bellaRow.binding.imageView).getText().toString());
        assertTrue(GpsbBaseUnitStandIn.applied().isEmpty());

        bellaRow.itemView.performClick();
        ApiStandIn.awaitRequest("POST", "gpsbasicservice/gpsbasic/product/system/thing-1/boundary/retry");
        ApiStandIn.await("the save closed", () -> {
            GpsbTesting.settle();
            return save.isFinishing();
        });
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(save).getResultCode());
        assertEquals(java.util.List.of("thing-1/SER1/MOD1@1", "thing-1/SER2/MOD2@1"), GpsbBaseUnitStandIn.applied());
    }

    /** The card of the pet with this name in the pet choice. */
    private static app.dratavel.PetCardViewHolder petCard(app.zallelia.connect.ChoiceOfPetsFragment choice, String name) {
        androidx.recyclerview.widget.RecyclerView rows = choice.getBinding().rvPets;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row instanceof app.dratavel.PetCardViewHolder && name.contentEquals(((app.dratavel.PetCardViewHolder) row).petName.getText())) {
                return (app.dratavel.PetCardViewHolder) row;
            }
        }
        throw new AssertionError("no card of " + name);
    }

    @Test
    public void petDetailsShowTheStoredCollarOfThePet() {
        ((GpsbPetCollarDaoImpl) PsDatabaseCompanion.getInstance(app).csdScheduleDao()).insertionAdapter
                .insert(GpsbTesting.collar(GpsbTesting.dog("Rex"), 4));
        Intent intent = ActGpsbPetDetails.Companion.newIntent(app, "thing-1", "SER1", "MOD1");
        ActGpsbPetDetails details = Robolectric.buildActivity(ActGpsbPetDetails.class, intent).setup().get();
        GpsbTesting.settle();
        assertEquals("Rex", details.getBinding().tvCollarName.getText().toString());
        assertEquals("SER1", details.petCollar.getCollarSerial());
    }

    /**
     * L6: a confirmed raise of Rex's collar is sent; the base unit, handed it by the cloud, reports the
     * collar's stim-level status on the live channel, which is stored for that collar (Bella's stays)
     * and ends the updating step and the correction screen.
     */
    @Test
    public void correctionScreenShowsTheCollarLevelAndAConfirmedRaiseIsSentForTheCollar() {
        GpsbTesting.liveChannel();
        PsGpsbPetCollar rex = new PsGpsbPetCollar("SER1", "MOD1", "1", GpsbTesting.dog("Rex"), 80, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                new PsGpsbPetCollarStimSettings(null, 3, null, "FAILED", null), "wirelessfence_1_gpsbasiccollar", "1.0", false, null);
        PsGpsbPetCollar bella = new PsGpsbPetCollar("SER2", "MOD2", "2", GpsbTesting.dog("Bella"), 80, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                new PsGpsbPetCollarStimSettings(null, 5, null, "SUCCESS", null), "wirelessfence_1_gpsbasiccollar", "1.0", false, null);
        for (PsGpsbPetCollar collar : new PsGpsbPetCollar[]{rex, bella}) {
            ((GpsbPetCollarDaoImpl) PsDatabaseCompanion.getInstance(app).csdScheduleDao()).insertionAdapter.insert(collar);
            GpsbBaseUnitStandIn.holds("thing-1", collar.getCollarSerial(), collar.getModuleId(), collar.getDeviceId());
        }
        Intent intent = GpsbCorrectionIntents.createIntent(app, rex);
        ActGpsbUpdateCorrection activity = Robolectric.buildActivity(ActGpsbUpdateCorrection.class, intent).setup().get();
        GpsbTesting.settle();
        ChangeCorrectionFragment2 correction = (ChangeCorrectionFragment2) activity.getSupportFragmentManager()
                .findFragmentByTag(ChangeCorrectionFragment2.class.getSimpleName());
        assertEquals(3, correction.getViewModel().getStaticLevel());
        correction.getBinding().switcher.binding.footer.performClick(); // the "+" of the level switcher
        correction.getBinding().saveSwitch.performClick();
        GpsbTesting.settle();
        assertEquals(4, (int) correction.getViewModel().getIndex());
        assertEquals(CorrectionType.CONFIRM, correction.getViewModel().correctionEvent.getValue());

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.gpsb_change_correction_confirm_correction));
        GpsbTesting.settle();
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PATCH",
                "gpsbasicservice/gpsbasic/product/system/thing-1/collar/SER1/MOD1/stim-settings");
        assertEquals(4, JsonParser.parseString(sent.body).getAsJsonObject().get("desiredStaticLevel").getAsInt());
        // the collar's confirmation on the live channel: stored for Rex's collar, and the updating step and the level step leave
        ApiStandIn.await("the collar's confirmation", () -> {
            GpsbTesting.settle();
            return activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof app.zallelia.UpdatingSettingsFragment);
        });
        assertEquals("4 SUCCESS, 5 SUCCESS", storedLevels());
        assertTrue(activity.isFinishing());
    }

    /** The stored static level and stim status of the collars on "thing-1", by serial. */
    private String storedLevels() {
        try (android.database.Cursor rows = PsDatabaseCompanion.getInstance(app).query(
                "SELECT staticLevel, stimStatus FROM gpsb_pet_collar WHERE thingName = ? ORDER BY collarSerial", new Object[]{"thing-1"})) {
            java.util.List<String> levels = new java.util.ArrayList<>();
            while (rows.moveToNext()) {
                levels.add(rows.getInt(0) + " " + rows.getString(1));
            }
            return String.join(", ", levels);
        }
    }

    /** Clicks the view under root that shows this text. */
    static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void correctionLevelStaysWithinOneToTenAndOffSendsZero() {
        PsGpsbChangeCorrectionViewModel model = new PsGpsbChangeCorrectionViewModel(null);
        model.doAction(GpsbTesting.collar(null, 12));
        assertEquals(new ChangeCorrectionState(10, true), model.correctionResult.getValue());
        model.increaseStaticLevel();
        assertEquals(10, model.getStaticLevel());

        model.doAction(GpsbTesting.collar(null, 0));
        assertEquals(new ChangeCorrectionState(1, false), model.correctionResult.getValue());
        assertEquals(0, model.getStaticLevel());
        model.decreaseStaticLevel();
        assertEquals(1, ((ChangeCorrectionState) model.correctionResult.getValue()).value);
        model.setCorrectionEnabled(true);
        assertEquals(1, model.getStaticLevel());

        model.doAction(GpsbTesting.collar(null, 6));
        model.setCorrectionEnabled(false);
        assertEquals(0, model.getStaticLevel());
        model.setCorrectionEnabled(true);
        assertEquals(6, model.getStaticLevel());
    }

    @Test
    public void removeCollarConnectStepFindsTheCollarOnTheBaseUnitAndGoesOnToRemoveIt() {
        PsGpsbPetCollar collar = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        ((GpsbPetCollarDaoImpl) PsDatabaseCompanion.getInstance(app).csdScheduleDao()).insertionAdapter.insert(collar);
        Intent intent = new Intent(app, ActGpsbVelnoNix.class).putExtra("CONST_THING_NAME", "thing-1").putExtra("PET_MODEL_KEY", collar);
        ActGpsbVelnoNix removal = Robolectric.buildActivity(ActGpsbVelnoNix.class, intent).setup().get();
        GpsbTesting.settle();
        VelnoNixConnectFragment connect = (VelnoNixConnectFragment) removal.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        FragGpsbVelnoNixConnectToCollarBinding binding = FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView());
        assertTrue(binding.message.getText().toString().contains("Rex"));

        binding.btnNext.performClick(); // the search looks the collar up among the base unit's collars
        GpsbTesting.settle();
        VelnoNixRemovingFragment removing = (VelnoNixRemovingFragment) removal.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        assertTrue(removing.requireArguments().getBoolean("CONST_COLLAR_FOUND"));
        assertEquals("thing-1", removing.requireArguments().getString("CONST_THING_NAME"));
        // no live channel here: the base unit never confirms, so the removal fails and the screen stays
        GpsbTesting.settle();
        assertEquals(Boolean.FALSE, new ViewModelProvider(removing).get(PsGpsbVelnoNixRemovingViewModel.class).removalStatus.getValue());
        assertFalse(removal.isFinishing());
    }

    @Test
    public void removeCollarWithTheLiveChannelSendsTheDeleteAndTheBaseUnitsAnswerEndsTheRemoval() {
        PsGpsbPetCollar collar = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        GpsbPetCollarDaoImpl collars = (GpsbPetCollarDaoImpl) PsDatabaseCompanion.getInstance(app).csdScheduleDao();
        collars.insertionAdapter.insert(collar);
        GpsbTesting.liveChannel();
        GpsbBaseUnitStandIn.holds("thing-1", "SER1", "MOD1");
        // the backend lists the base unit's collar too (the removal's search reads the stored and the fetched list)
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/collars",
                new Gson().toJson(new net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse(java.util.List.of(collar))));
        // Rex wears the collar: the backend holds his identifier on the base unit as the app saved it
        ApiStandIn.hold("petservice/pets/pet-Rex/thing-1/identifier", "{\"data\":{\"tagId\":\"SER1\",\"technology\":\"GPS_BASIC_COLLAR\"}}");
        Intent intent = new Intent(app, ActGpsbVelnoNix.class).putExtra("CONST_THING_NAME", "thing-1").putExtra("PET_MODEL_KEY", collar);
        ActGpsbVelnoNix removal = Robolectric.buildActivity(ActGpsbVelnoNix.class, intent).setup().get();
        GpsbTesting.settle();
        VelnoNixConnectFragment connect = (VelnoNixConnectFragment) removal.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView()).btnNext.performClick();
        GpsbTesting.settle();
        VelnoNixRemovingFragment removing = (VelnoNixRemovingFragment) removal.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        PsGpsbVelnoNixRemovingViewModel model = new ViewModelProvider(removing).get(PsGpsbVelnoNixRemovingViewModel.class);
        for (int i = 0; i < 30 && model.removalStatus.getValue() == null; i++) {
            GpsbTesting.settle();
        }
        // the delete request reached the base unit on the group's topic, which answered for this collar
        String request = IotStandIn.published("owner-7/app-to-cloud/owner@example.com").get(0);
        assertEquals("wirelessfence-delete-collar-request",
                JsonParser.parseString(request).getAsJsonObject().getAsJsonObject("meta").get("messageType").getAsString());
        assertEquals(java.util.List.of("thing-1/SER1/MOD1"), GpsbBaseUnitStandIn.removed());
        assertEquals(Boolean.TRUE, model.removalStatus.getValue());
        assertTrue(removal.isFinishing());
        // the pet lost its collar on the backend and the collar's row is gone
        ApiStandIn.awaitRequest("DELETE", "petservice/pets/pet-Rex/thing-1/identifier");
        assertEquals(null, ApiStandIn.held("petservice/pets/pet-Rex/thing-1/identifier"));
        assertTrue(collars.findByThingName("thing-1").isEmpty());
    }

    /**
     * L7 from settings: the pets list shows Rex's and Bella's collars as the backend lists them; Rex's
     * collar opens its details over the list, whose record the backend answers (its module);
     * Remove collar, No first (nothing sent), then Yes: the delete request names the collar's
     * module, the base unit removes it, Rex's identifier is deleted and the details close onto the
     * pets list, which lists Bella's collar only.
     */
    @Test
    public void removingACollarFromItsDetailsReturnsToThePetsListWithoutIt() {
        GpsbTesting.liveChannel();
        PsGpsbPetCollar rex = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        PsGpsbPetCollar bella = rex.copy("SER2", "MOD2", "2", GpsbTesting.dog("Bella"), 90, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                rex.getStimSettings(), rex.getProductType(), rex.getFirmwareVersion(), false, null);
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/collars",
                new Gson().toJson(new net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse(java.util.List.of(rex, bella))));
        ApiStandIn.hold("petservice/pets/pet-Rex/thing-1/identifier", "{\"data\":{\"tagId\":\"SER1\",\"technology\":\"GPS_BASIC_COLLAR\"}}");
        GpsbBaseUnitStandIn.holds("thing-1", "SER1", "MOD1");
        GpsbBaseUnitStandIn.holds("thing-1", "SER2", "MOD2");
        net.rensatix.platform.views.gpsb.settings.ActGpsbSettings settings = Robolectric.buildActivity(net.rensatix.platform.views.gpsb.settings.ActGpsbSettings.class,
                GpsbSettingsIntent.createIntent(app, new app.zallelia.screens.NameOnlyScreenB("thing-1"))).setup().get();
        GpsbTesting.settle();
        assertEquals(java.util.List.of("Rex", "Bella"), collarRows(settings));
        collarRow(settings, "Rex").card.performClick();
        GpsbTesting.settle();
        app.pets.settings.PetCollarDetailsFragment details = (app.pets.settings.PetCollarDetailsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.container_data);
        ApiStandIn.awaitRequest("GET", "gpsbasicservice/gpsbasic/product/system/thing-1/collar/SER1/MOD1");
        GpsbTesting.settle();
        assertFalse(app.getString(R.string.your_collar_is_currently_offline).contentEquals(details.getBinding().tvNoGpsLock.getText()));

        details.getBinding().btnVelnoNix.performClick();
        GpsbTesting.settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        GpsbTesting.settle();
        assertTrue(IotStandIn.published("owner-7/app-to-cloud/owner@example.com").isEmpty());
        details.getBinding().btnVelnoNix.performClick();
        GpsbTesting.settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.await("the pets list back", () -> {
            GpsbTesting.settle();
            return settings.getSupportFragmentManager().findFragmentById(R.id.container_data) instanceof app.pets.settings.PetsSettingsFragment;
        });
        String request = IotStandIn.published("owner-7/app-to-cloud/owner@example.com").get(0);
        assertEquals("MOD1", JsonParser.parseString(request).getAsJsonObject().getAsJsonObject("data").get("moduleId").getAsString());
        assertEquals(java.util.List.of("thing-1/SER1/MOD1"), GpsbBaseUnitStandIn.removed());
        ApiStandIn.awaitRequest("DELETE", "petservice/pets/pet-Rex/thing-1/identifier");
        ApiStandIn.await("Rex's collar gone from the list", () -> {
            GpsbTesting.settle();
            return collarRows(settings).equals(java.util.List.of("Bella"));
        });
    }

    /** The pet names on the collar rows of the settings' pets list. */
    private static java.util.List<String> collarRows(androidx.appcompat.app.AppCompatActivity settings) {
        java.util.List<String> names = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView rows = settings.getSupportFragmentManager().findFragmentById(R.id.container_data).requireView().findViewById(R.id.rv_pet_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            names.add(((app.dratavel.PetCardViewHolder) rows.findViewHolderForAdapterPosition(i)).petName.getText().toString());
        }
        return names;
    }

    private static app.dratavel.PetCardViewHolder collarRow(androidx.appcompat.app.AppCompatActivity settings, String name) {
        androidx.recyclerview.widget.RecyclerView rows = settings.getSupportFragmentManager().findFragmentById(R.id.container_data).requireView().findViewById(R.id.rv_pet_list);
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            app.dratavel.PetCardViewHolder row = (app.dratavel.PetCardViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (name.contentEquals(row.petName.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
