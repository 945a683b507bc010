package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetType;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.pets.ActPetBreeds;
import net.rensatix.platform.views.pets.ActPetEdit;
import net.rensatix.platform.views.pets.ActPetProfile;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pets: profile D1, edit D2, breeds D3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class PetsTest {

    /**
     * Runs before every test, so answers held and requests recorded by an earlier test are gone
     * and each test starts signed in as the same user.
     */
    @Before
    public void server() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
    }

    /**
     * Pet p1 named Rex, a Dog with two breeds; the profile screen joins them as "Beagle, Pug". The
     * remaining profile fields are left null.
     */
    private static PsModelPet rex() {
        PsModelPetProfile profile = new PsModelPetProfile("Rex", "Dog", new ArrayList<>(Arrays.asList("Beagle", "Pug")), 1, null, null, null, null, null);
        PsModelPet pet = new PsModelPet();
        pet.setPetId("p1");
        pet.setProfile(profile);
        return pet;
    }

    /**
     * idleFor moves the main looper's clock ahead by one second and runs everything due by then,
     * including delayed posts. Work on background threads is not waited for; ApiStandIn.await
     * covers that.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void profileShowsThePetAndEditOpensTheEditorWhichSavesTheNewName() throws InterruptedException {
        // As ActDashboard.openPet opens it
        ActPetProfile profile = Robolectric.buildActivity(ActPetProfile.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActPetProfile.class)
                        .putExtra("CONST_INTENT_KEY_PET", rex())).setup().get();
        idle();
        assertEquals("Rex", ((TextView) profile.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Beagle, Pug", ((TextView) profile.findViewById(R.id.pet_breed)).getText().toString());
        // The edit button starts the editor without finishing the profile, and the started intent
        // is reused below so the editor gets the same extras.
        profile.findViewById(R.id.edit_pets).performClick();
        idle();
        assertFalse(profile.isFinishing());
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActPetEdit.class.getName(), edit.getComponent().getClassName());

        // Held before the editor is built, so any call it makes to p1's path gets this body.
        ApiStandIn.hold("petservice/pets/p1", "{\"data\":{\"petId\":\"p1\",\"profile\":{\"name\":\"Rex\"}}}");
        ActPetEdit editor = Robolectric.buildActivity(ActPetEdit.class, edit).setup().get();
        // The first tap on the name row opens the rename field, the text is set, and the second
        // tap after the pause confirms it.
        editor.getPetFormBinding().rlBtnPetName.performClick();
        idle();
        editor.getPetFormBinding().etRenamePet.setText("Rexy");
        Thread.sleep(600); // the row lets one tap in 500 ms through
        idle();
        editor.getPetFormBinding().rlBtnPetName.performClick();
        idle();
        // The toolbar's right button is Save; awaitRequest waits up to 20 s for the PATCH, whose
        // body must carry the new name.
        editor.getBinding().includedToolbar.btnRight.performClick();
        assertTrue(ApiStandIn.awaitRequest("PATCH", "petservice/pets/p1").body.contains("Rexy"));
    }

    /** D2: two new pets saved through the editor, each picked as a user does (type, gender, breed list); the home's reloaded pet list holds both. */
    @Test
    public void twoNewPetsSavedAreBothInTheReloadedList() throws InterruptedException {
        // A single Dog breed, so the breed picker's first row is Beagle.
        ApiStandIn.hold("breedapiurl/breeds", "[{\"id\":1,\"name\":\"Beagle\",\"species\":\"Dog\"}]");
        android.content.Context context = ApplicationProvider.getApplicationContext();
        for (String name : new String[] {"Rex", "Max"}) {
            // A null pet gives the editor for a new pet; each loop pass builds a fresh editor.
            ActPetEdit editor = Robolectric.buildActivity(ActPetEdit.class, ActPetEdit.Companion.createIntent(context, null)).setup().get();
            editor.getPetFormBinding().rlBtnPetName.performClick();
            idle();
            editor.getPetFormBinding().etRenamePet.setText(name);
            Thread.sleep(600); // the row lets one tap in 500 ms through
            idle();
            editor.getPetFormBinding().rlBtnPetName.performClick();
            idle();
            pick(editor.getPetFormBinding().rlPetType, 1); // Dog
            pick(editor.getPetFormBinding().rlGender, 0);
            editor.getPetFormBinding().rlBreed.performClick();
            idle();
            // The breed picker is built from the intent the editor started; separately built
            // activities are not linked.
            ActPetBreeds breeds = Robolectric.buildActivity(ActPetBreeds.class, shadowOf(editor).getNextStartedActivity()).setup().get();
            RecyclerView list = breeds.getBinding().breedList;
            // The breeds load off the main thread, so the list is polled until the adapter has
            // rows.
            ApiStandIn.await("the breeds", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Laid out by hand so the adapter's rows exist as child views; getChildAt(0) would
            // otherwise find nothing to click.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(0).performClick();
            // The picker's result code and intent are handed to the editor as the result of the
            // activity it started, since nothing passes it between the two built activities.
            shadowOf(editor).receiveResult(new Intent(context, ActPetBreeds.class), shadowOf(breeds).getResultCode(), shadowOf(breeds).getResultIntent());
            idle();
            editor.getBinding().includedToolbar.btnRight.performClick();
            // The editor finishes once the save is done, which marks this pet as stored before the
            // next pass.
            ApiStandIn.await(name + " saved", editor::isFinishing);
        }
        // Exactly one POST per pet to the pet collection; recorded paths keep their leading slash.
        assertEquals(2, ApiStandIn.requests().stream().filter(request -> request.method.equals("POST") && request.path.equals("/petservice/pets")).count());

        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        net.rensatix.platform.views.rensatix.ActDashboard home = Robolectric.buildActivity(net.rensatix.platform.views.rensatix.ActDashboard.class,
                net.rensatix.platform.views.rensatix.ActDashboard.Companion.createIntent(context, null, null)).setup().get();
        RecyclerView pets = home.getBinding().rvPets;
        // The list fills asynchronously, so the count is polled rather than read once.
        ApiStandIn.await("both pets listed", () -> pets.getAdapter().getItemCount() == 3); // the add-pet card, Rex and Max
        java.util.List<String> names = new ArrayList<>();
        // The add-pet card is a null entry, written as "+", so the expected order is the card
        // first and then the pets in save order.
        home.getPets().forEach(pet -> names.add(pet == null ? "+" : pet.getProfile().getName()));
        assertEquals(Arrays.asList("+", "Rex", "Max"), names);
    }

    /** Taps a form row and picks the choice at index in its action sheet. */
    private static void pick(android.view.View row, int index) throws InterruptedException {
        // Waits past the 500 ms window of the last tap so this tap is not dropped. The latest
        // dialog is then the row's action sheet. Its row view for the index is built through the
        // adapter, because the list is not laid out, and clicked at that position with the index
        // as id.
        Thread.sleep(600);
        row.performClick();
        idle();
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        idle();
    }

    @Test
    public void aNewPetIsCheckedThenSavedWithItsWeightAndItsProfileOpens() throws InterruptedException {
        // As the dashboard's add-pet card opens it
        ActPetEdit editor = Robolectric.buildActivity(ActPetEdit.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActPetEdit.class)).setup().get();
        // Reads the right button's label, which is "Save" for a new pet.
        android.widget.Button save = (android.widget.Button) editor.getBinding().includedToolbar.btnRight;
        assertEquals("Save", save.getText().toString());
        // Save with an empty form shows a dialog instead of sending; it is dismissed so the form
        // can be filled.
        save.performClick(); // nothing filled in: the check
        idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        editor.getPetFormBinding().rlBtnPetName.performClick();
        idle();
        editor.getPetFormBinding().etRenamePet.setText("Bella");
        Thread.sleep(600);
        editor.getPetFormBinding().rlBtnPetName.performClick();
        editor.getPetFormBinding().rlWeight.performClick();
        idle();
        androidx.appcompat.app.AlertDialog weight = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker is reached through its static instance and set to 12, then the dialog's
        // positive button confirms the weight.
        net.rensatix.platform.views.pets.XNumberPicker2.instance.setValue(12);
        weight.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // type, breed and gender as their pickers set them
        editor.getMPetToSave().getProfile().setPetType("Dog");
        editor.getMPetToSave().getProfile().setBreed(new ArrayList<>(Arrays.asList("Beagle")));
        editor.getMPetToSave().getProfile().setGender(1);
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"p2\",\"profile\":{\"name\":\"Bella\",\"petType\":\"Dog\"}}]}");
        // The same 600 ms pause as before the other repeated taps.
        Thread.sleep(600);
        save.performClick();
        String body = ApiStandIn.awaitRequest("POST", "petservice/pets").body;
        // The weight goes out with its unit system, and the body is the failure message.
        assertTrue(body, body.contains("Bella") && body.contains("metric"));
        ApiStandIn.await("the pet's profile", editor::isFinishing);
        // After saving, the editor finishes and opens the new pet's profile.
        assertEquals(ActPetProfile.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void petsOfAProductListTheUsersPetsWithTheLinkedOnesChosen() {
        // Two pets, Rex and Bella, of whom only Bella (p2) is linked to the product.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"p1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"Dog\"}},"
                + "{\"petId\":\"p2\",\"profile\":{\"name\":\"Bella\",\"petType\":\"Cat\",\"breed\":[\"Siamese\"]}}]}");
        ApiStandIn.hold("directoryservice/petProduct", "{\"data\":[{\"petId\":\"p2\",\"productType\":\"belnelix\"}]}");
        // As the litter box's settings open it
        ActSettings settings = Robolectric.buildActivity(ActSettings.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActSettings.class)
                        .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_PETS_USING)
                        .putExtra("thingName", "scf-1").putExtra("INTENT_MAP_PRODUCT_TYPE", "belnelix")).setup().get();
        belnelix.settings.PetProductFragment pets = (belnelix.settings.PetProductFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // The pets load asynchronously; once both are in, only the linked pet is preselected, and
        // no dialog is left open.
        ApiStandIn.await("the user's pets", () -> pets.getPets().size() == 2);
        assertEquals(1, pets.selectedPets.size());
        assertEquals("p2", pets.selectedPets.get(0).getPetId());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Rex chosen too: the product's pets are sent; Bella unchosen: her link is removed
        RecyclerView list = pets.getBinding().list;
        // Tall enough that both rows are laid out as children, since typeOf and clickRow search
        // only child views.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // D4: each row names its pet's own species
        assertEquals("Dog", typeOf(list, "Rex"));
        // The type line is the species, followed by " - " and the breeds when there are any.
        assertEquals("Cat - Siamese", typeOf(list, "Bella"));
        clickRow(list, "Rex");
        // Choosing Rex sends the product's pets with a PUT that includes p1.
        assertTrue(ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body.contains("\"petId\":\"p1\""));
        clickRow(list, "Bella");
        // Unchoosing Bella sends a DELETE whose query names the thingName as productId and p2 as
        // the pet.
        assertEquals("productId=scf-1&petId=p2", ApiStandIn.awaitRequest("DELETE", "directoryservice/petProduct").query);
        // With Rex added and Bella removed, one pet is chosen again.
        assertEquals(1, pets.selectedPets.size());
    }

    /**
     * Returns the type text of the first laid-out row showing the name; a name with no laid-out
     * row fails the test.
     */
    private static String typeOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardTest.shows(list.getChildAt(i), name)) {
                return ((app.ui.lists.PetViewHolder) list.getChildViewHolder(list.getChildAt(i))).typeText.getText().toString();
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Clicks the row's selector area rather than the row view itself; a name with no laid-out row
     * fails the test.
     */
    private static void clickRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (DashboardTest.shows(row, name)) {
                ((app.ui.lists.PetViewHolder) list.getChildViewHolder(row)).selectorLayout.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void breedsOfTheTypeShowAndTheSearchFiltersThem() {
        ApiStandIn.hold("breedapiurl/breeds", "[{\"id\":1,\"name\":\"Beagle\",\"species\":\"Dog\"},"
                + "{\"id\":2,\"name\":\"Labrador\",\"species\":\"Dog\"},{\"id\":3,\"name\":\"Siamese\",\"species\":\"Cat\"}]");
        // As ActPetEdit's breed row opens it
        ActPetBreeds breeds = Robolectric.buildActivity(ActPetBreeds.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActPetBreeds.class)
                        .putExtra("type", (android.os.Parcelable) PsPetType.DOG).putExtra("Breed", "")).setup().get();
        RecyclerView list = breeds.getBinding().breedList;
        // Of the three held breeds only the two dogs are listed.
        ApiStandIn.await("dog breeds", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The query is set without submitting; "lab" must match "Labrador" despite the capital L,
        // leaving one row.
        breeds.getBinding().breedSearch.setQuery("lab", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** D4: a pet the backend holds with no breed ("breed": null) is listed beside the others, not lost with the whole list. */
    @Test
    public void aPetWithoutABreedIsListedBesideTheOthers() {
        // Rex's breed is an explicit JSON null, and no product links are held.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"p1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"Dog\",\"breed\":null}},"
                + "{\"petId\":\"p2\",\"profile\":{\"name\":\"Bella\",\"petType\":\"Cat\",\"breed\":[\"Siamese\"]}}]}");
        ApiStandIn.hold("directoryservice/petProduct", "{\"data\":[]}");
        ActSettings settings = Robolectric.buildActivity(ActSettings.class,
                new Intent(ApplicationProvider.getApplicationContext(), ActSettings.class)
                        .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_PETS_USING)
                        .putExtra("thingName", "scf-1").putExtra("INTENT_MAP_PRODUCT_TYPE", "belnelix")).setup().get();
        belnelix.settings.PetProductFragment pets = (belnelix.settings.PetProductFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        ApiStandIn.await("the user's pets", () -> pets.getPets().size() == 2);
        RecyclerView list = pets.getBinding().list;
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // A pet without a breed shows only its species.
        assertEquals("Dog", typeOf(list, "Rex"));
    }

    /** D2: on a phone west of UTC the birthday confirmed in its date picker is shown and saved as the same day. */
    @Test
    public void aBirthdayConfirmedInItsPickerStaysTheSameDay() {
        // The default zone is saved and restored in finally, because the change would otherwise
        // stay for later tests in the same JVM.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            PsModelPet pet = rex();
            pet.getProfile().setBirthday("05/10/2020");
            ApiStandIn.hold("petservice/pets/p1", "{\"data\":{\"petId\":\"p1\",\"profile\":{\"name\":\"Rex\"}}}");
            ActPetEdit editor = Robolectric.buildActivity(ActPetEdit.class,
                    ActPetEdit.Companion.createIntent(ApplicationProvider.getApplicationContext(), pet)).setup().get();
            editor.getPetFormBinding().rlBirthday.performClick();
            idle();
            androidx.fragment.app.Fragment picker = editor.getSupportFragmentManager().findFragmentByTag("PS_DATE_PICKER");
            // Confirming keeps the date already selected, which is the pet's birthday, so the
            // shown and sent values must still read 05/10/2020; a shift of one day would come from
            // reading the picker's date in a zone behind UTC.
            picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            idle();
            assertEquals("05/10/2020", editor.getPetFormBinding().tvPetBirthdayValue.getText().toString());
            editor.getBinding().includedToolbar.btnRight.performClick();
            String body = ApiStandIn.awaitRequest("PATCH", "petservice/pets/p1").body;
            assertTrue(body, body.contains("05/10/2020"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
