/*
 * Builds the settings tab's list data from the selected product. loadSections reads the product,
 * its local pin, the linked pet and the current connection strength, and turns them into six
 * titled sections. It then flattens those into rows with one header per section and records the
 * row position of five identifiers. computeCorrectionEnabled supplies the enabled flags used for
 * the correction items. As a BLE event sink it takes RSSI readings and posts a new connection
 * strength only when it changes, and onCleared unregisters it from the event bus.
 */
package net.rensatix.platform.viewmodels.fenbeno.dashboard;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.KindException;
import androidx.lifecycle.MutableLiveData;
import android.content.ContextWrapper;

import app.util3.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.fenbeno.items.ButtonLayoutItem;
import app.fenbeno.items.HeaderItem;
import items.ItemsCompanion;
import app.fenbeno.items.LabelValueItem;
import app.fenbeno.items.ListItem;
import app.fenbeno.items.PrimaryCorrectionItem;
import app.fenbeno.items.VelnoNixItem;
import app.fenbeno.items.Section;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;

import signal.ConnectionStrength;

import ble3.BleEvent;
import ble3.BleEventSink;

import strings.StringChecks;

import rssi.RssiEvent;

import events.BleEventBus;

/**
 * It is both a view model and a BLE event sink; the lists below are public and mutated in place,
 * so anyone holding a reference sees each rebuild.
 */
public final class FragTabSettingsViewModel extends SDTProductBaseViewModel implements BleEventSink {
    public static final ItemsCompanion Companion = new ItemsCompanion();
    /**
     * Six sections in fixed order, cleared and refilled by loadSections; empty until it runs with
     * a selected product.
     */
    public final ArrayList sections = new ArrayList();
    /**
     * Flattened view of sections: each section adds a HeaderItem followed by its items, and
     * rowIndexByIdentifier points at positions here.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * Maps five item identifiers to positions in rows; put overwrites the entries on each rebuild,
     * and the map is never cleared.
     */
    public final HashMap<String, Integer> rowIndexByIdentifier = new HashMap<>();
    /**
     * Latest ConnectionStrength, written only by dispatchEvent through postValue.
     */
    public final MutableLiveData connectionStrengthLiveData = new MutableLiveData();
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData<PsModelPet> petLiveData = new MutableLiveData<>();
    /**
     * These two fields alias the LiveData objects above, so reading or posting through either name
     * touches the same object.
     */
    public final MutableLiveData connectionStrength = connectionStrengthLiveData;
    public final MutableLiveData status = statusLiveData;

    /**
     * Returns false for a correction type when it is the only active button or is the primary
     * correction, and true otherwise. With no selected product the map is empty.
     */
    public final HashMap computeCorrectionEnabled() {
        HashMap correctionEnabled = new HashMap();
        PsSDTProduct product = (PsSDTProduct) selectedProductData.getValue();
        if (product == null) {
            return correctionEnabled;
        }
        // Gathers the three active flags in static, vibrate, tone order; only the count of true
        // values is used below.
        Iterable activeFlags = (Iterable) CommonUtils.listOfItems(new Boolean[]{product.getButtonStaticActive(), product.getButtonVibrateActive(), product.getButtonToneActive()});

        ArrayList activeButtons = new ArrayList();
        for (Object flag : activeFlags) {
            if ((Boolean) flag) {
                activeButtons.add(flag);
            }
        }
        // Example: static on with vibrate and tone off gives one active button, so static is
        // disabled; with zero, two or three active, this rule disables nothing.
        boolean onlyOneActive = activeButtons.size() == 1;
        SDTCorrectionType correctionType = SDTCorrectionType.STATIC;
        // Example: primary is VIBRATE with static and vibrate active: static is true, vibrate is
        // false because it is primary, and tone is true.
        correctionEnabled.put(correctionType, (!onlyOneActive || !product.getButtonStaticActive()) && product.getPrimaryCorrection() != correctionType.getValue());
        correctionType = SDTCorrectionType.VIBRATE;
        correctionEnabled.put(correctionType, (!onlyOneActive || !product.getButtonVibrateActive()) && product.getPrimaryCorrection() != correctionType.getValue());
        correctionType = SDTCorrectionType.TONE;
        // Same rule as a ternary: && binds tighter than ||, so (onlyOneActive && toneActive) ||
        // primary is TONE gives false, else true.
        correctionEnabled.put(correctionType, onlyOneActive && product.getButtonToneActive() || product.getPrimaryCorrection() == correctionType.getValue() ? false : true);
        return correctionEnabled;
    }

    /**
     * Rebuilds sections, rows and rowIndexByIdentifier from the current LiveData values. With no
     * selected product it returns and leaves all three unchanged. The context is used only for
     * string lookups.
     */
    public final void loadSections(ContextWrapper context) {
        PsSDTProduct product = (PsSDTProduct) this.selectedProductData.getValue();
        if (product == null) {
            return;
        }
        ArrayList sections = this.sections;
        sections.clear();
        String thingName = product.getThingName();
        // A null thing name throws here, after sections was already cleared, so the list stays
        // empty.
        Intrinsics.checkNotNullParameter(thingName, "macAddress");
        String macAddress = StringChecks.replace(thingName, ":", "");
        // Keeps the last four characters of the StringChecks.replace result; e.g. "AABBCCDDEEFF"
        // gives "EEFF". A result under four characters makes substring throw, again leaving
        // sections empty.
        String deviceId = macAddress.substring(macAddress.length() - 4, macAddress.length());
        Intrinsics.checkNotNullExpressionValue(deviceId, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        PsSDTProductLocalData it = (PsSDTProductLocalData) this.productList.getValue();
        // The pin comes from productList's local data; a missing entry or a null pin shows as
        // "--".
        String pinValue = it != null ? it.getPin() : null;
        if (pinValue == null) {
            pinValue = "--";
        }
        // Formats the device id and pin into the value string used for the connected-collar row
        // below.
        String connectedCollar = context.getString(2131954362, deviceId, pinValue);
        Intrinsics.checkNotNullExpressionValue(connectedCollar, "getString(...)");
        int primaryCorrection = product.getPrimaryCorrection();
        // A primary correction value that matches neither STATIC nor VIBRATE uses the same string
        // as the tone name below.
        int primaryCorrectionName = primaryCorrection == SDTCorrectionType.STATIC.getValue() ? 2131954368 : primaryCorrection == SDTCorrectionType.VIBRATE.getValue() ? 2131954370 : 2131954369;
        String primaryCorrectionName2 = context.getString(primaryCorrectionName);
        Intrinsics.checkNotNullExpressionValue(primaryCorrectionName2, "getString(...)");
        HashMap correctionEnabled = computeCorrectionEnabled();
        // The pet name stays "--" if the pet, its profile or its name is null.
        PsModelPet pet = (PsModelPet) this.petLiveData.getValue();
        String petName = "--";
        if (pet != null) {
            PsModelPetProfile profile = pet.getProfile();
            if (profile != null) {
                String name = profile.getName();
                if (name != null) {
                    petName = name;
                }
            }
        }
        // Sections are filled by index 0 to 5 and added in that order, which also fixes the order
        // of rows.
        Section[] sectionArr = new Section[6];
        String str = context.getString(2131954375);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        ArrayList arrayList = CommonUtils.createArrayList(new ListItem[]{new LabelValueItem("identifier_primary_button", str, primaryCorrectionName2, true)});
        Section section = new Section();
        section.title = "";
        section.items = arrayList;
        sectionArr[0] = section;

        String correctionsTitle = context.getString(2131954357);
        ListItem[] correctionItems = new ListItem[3];
        SDTCorrectionType staticType = SDTCorrectionType.STATIC;
        String staticName = context.getString(2131954368);
        boolean staticActive = product.getButtonStaticActive();
        Boolean staticEnabled = (Boolean) correctionEnabled.get(staticType);
        // A type absent from the map counts as enabled; with a selected product
        // computeCorrectionEnabled puts all three keys.
        boolean staticEnabledValue = staticEnabled == null ? true : staticEnabled;
        // Unlike PrimaryButtonViewModel, the fifth argument here is the button's active flag and
        // the sixth comes from computeCorrectionEnabled.
        correctionItems[0] = new PrimaryCorrectionItem("identifier_correction_static", staticType, staticName, 2131231229, staticActive, staticEnabledValue);
        SDTCorrectionType vibrateType = SDTCorrectionType.VIBRATE;
        String vibrateName = context.getString(2131954370);
        boolean vibrateActive = product.getButtonVibrateActive();
        Boolean vibrateEnabled = (Boolean) correctionEnabled.get(vibrateType);
        boolean vibrateEnabledValue = vibrateEnabled == null ? true : vibrateEnabled;
        correctionItems[1] = new PrimaryCorrectionItem("identifier_correction_vibrate", vibrateType, vibrateName, 2131231231, vibrateActive, vibrateEnabledValue);
        SDTCorrectionType toneType = SDTCorrectionType.TONE;
        String toneName = context.getString(2131954369);
        boolean toneActive = product.getButtonToneActive();
        Boolean toneEnabled = (Boolean) correctionEnabled.get(toneType);
        boolean toneEnabledValue = toneEnabled == null ? true : toneEnabled;
        correctionItems[2] = new PrimaryCorrectionItem("identifier_correction_tone", toneType, toneName, 2131231230, toneActive, toneEnabledValue);
        Section correctionsSection = new Section();
        correctionsSection.title = correctionsTitle;
        correctionsSection.items = CommonUtils.createArrayList(correctionItems);
        sectionArr[1] = correctionsSection;

        String orientationTitle = context.getString(2131954360);
        boolean orientationLeft = product.isOrientationLeft();
        Section orientationSection = new Section();
        orientationSection.title = orientationTitle;
        orientationSection.items = CommonUtils.createArrayList(new ListItem[]{new ButtonLayoutItem(orientationLeft)});
        sectionArr[2] = orientationSection;

        String collarInfoTitle = context.getString(2131954358);
        ListItem[] collarInfoItems = new ListItem[3];
        String connectedCollarLabel = context.getString(2131954367);
        Intrinsics.checkNotNullExpressionValue(connectedCollarLabel, "getString(...)");
        collarInfoItems[0] = new LabelValueItem("identifier_connected_collar", connectedCollarLabel, connectedCollar, false);
        String bluetoothLabel = context.getString(2131954359);
        Intrinsics.checkNotNullExpressionValue(bluetoothLabel, "getString(...)");
        // Only the strength at build time is read; a later update from dispatchEvent does not
        // rebuild sections or rows. A null strength gives an empty value.
        ConnectionStrength currentStrength = (ConnectionStrength) this.connectionStrength.getValue();
        String strengthText;
        if (currentStrength != null) {
            int strengthRes;
            switch (currentStrength) {
                case STRONG:
                    strengthRes = 2131954379;
                    break;
                case MEDIUM:
                    strengthRes = 2131954378;
                    break;
                case WEAK:
                    strengthRes = 2131954380;
                    break;
                // Any strength other than the three handled cases throws instead of producing a
                // label.
                default:
                    throw new KindException(11);
            }
            strengthText = context.getString(strengthRes);
            Intrinsics.checkNotNullExpressionValue(strengthText, "getString(...)");
        } else {
            strengthText = "";
        }
        collarInfoItems[1] = new LabelValueItem("identifier_bluetooth_connection", bluetoothLabel, strengthText, false);
        String helpCenterLabel = context.getString(2131954371);
        Intrinsics.checkNotNullExpressionValue(helpCenterLabel, "getString(...)");
        collarInfoItems[2] = new LabelValueItem("identifier_help_center", helpCenterLabel, "", true);
        Section collarInfoSection = new Section();
        collarInfoSection.title = collarInfoTitle;
        collarInfoSection.items = CommonUtils.createArrayList(collarInfoItems);
        sectionArr[3] = collarInfoSection;

        String collarDetailsTitle = context.getString(2131954364);
        String collarNameLabel = context.getString(2131954262);
        Intrinsics.checkNotNullExpressionValue(collarNameLabel, "getString(...)");
        String friendlyName = product.getFriendlyName();
        LabelValueItem collarNameItem = new LabelValueItem("identifier_collar_name", collarNameLabel, friendlyName, true);
        String linkedPetLabel = context.getString(2131954372);
        Intrinsics.checkNotNullExpressionValue(linkedPetLabel, "getString(...)");
        Section collarDetailsSection = new Section();
        collarDetailsSection.title = collarDetailsTitle;
        collarDetailsSection.items = CommonUtils.createArrayList(new ListItem[]{collarNameItem, new LabelValueItem("identifier_linked_pet", linkedPetLabel, petName, true)});
        sectionArr[4] = collarDetailsSection;

        String velnoNixLabel = context.getString(2131954356);
        Intrinsics.checkNotNullExpressionValue(velnoNixLabel, "getString(...)");
        Section removeSection = new Section();
        // A null title still yields a HeaderItem in rows, like section 0's empty title, so every
        // section adds exactly one header row.
        removeSection.title = null;
        removeSection.items = CommonUtils.createArrayList(new ListItem[]{new VelnoNixItem(velnoNixLabel)});
        sectionArr[5] = removeSection;
        sections.addAll(CommonUtils.createArrayList(sectionArr));

        // Each section gives its header, then its items in order; e.g. section 0 fills rows 0 and
        // 1.
        ArrayList rows = this.rows;
        rows.clear();
        for (Section it3 : (ArrayList<Section>) sections) {
            String str2 = it3.title;
            rows.add(new HeaderItem(str2));
            rows.addAll(it3.items);
        }
        // Row position of each identifier within rows, counting one header per section
        for (String identifier : (List<String>) (List) CommonUtils.listOfItems(new String[]{"identifier_bluetooth_connection", "identifier_correction_static", "identifier_correction_tone", "identifier_correction_vibrate", "identifier_help_center"})) {
            Iterator sectionIterator = sections.iterator();
            Integer foundIndex = null;
            int rowIndex = 0;
            ListItem target = identifier.equals("identifier_bluetooth_connection") ? collarInfoItems[1] : identifier.equals("identifier_correction_static") ? correctionItems[0] : identifier.equals("identifier_correction_tone") ? correctionItems[2] : identifier.equals("identifier_correction_vibrate") ? correctionItems[1] : collarInfoItems[2];
            while (sectionIterator.hasNext()) {
                for (ListItem item : (ArrayList<ListItem>) ((Section) sectionIterator.next()).items) {
                    rowIndex++;
                    if (item == target) {
                        foundIndex = rowIndex;
                    }
                }
                if (foundIndex != null) {
                    break;
                }
                rowIndex++;
            }
            // A target found in no section would store the final rowIndex, which equals the row
            // count, 17 for this layout.
            rowIndexByIdentifier.put(identifier, foundIndex != null ? foundIndex : rowIndex);
        }
    }

    /**
     * Declares READ_RSSI as the only event this sink asks for.
     */
    @Override // ble3.BleEventSink
    public final BleEvent[] getEventTypes() {
        return new BleEvent[]{BleEvent.READ_RSSI};
    }

    @Override // ble3.BleEventSink
    public final void dispatchEvent(BleEvent event, Object payload) {
        // Other events, and READ_RSSI payloads that are not an RssiEvent, are ignored.
        if (event == BleEvent.READ_RSSI && payload instanceof RssiEvent) {
            ConnectionStrength current = (ConnectionStrength) this.connectionStrength.getValue();
            // Posts only when the strength differs, so repeated identical readings don't notify
            // observers; postValue applies later on the main thread, so getValue may still return
            // the earlier value here.
            if (current == null || ((RssiEvent) payload).strength != current) {
                this.connectionStrengthLiveData.postValue(((RssiEvent) payload).strength);
            }
        }
    }

    @Override
    public final void onCleared() {
        // This removes the sink from BleEventBus so that no more RSSI events reach a cleared
        // view model.
        super.onCleared();
        BleEventBus.instance.unregister(this);
    }
}
