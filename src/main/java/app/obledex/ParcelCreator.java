/*
 * Rebuilds parceled objects of many unrelated types from one Parcelable.Creator class, with the
 * int kind given at construction picking the type; ScheduleListItem's CREATOR uses kind 0.
 * createFromParcel reads fields in a fixed order for each kind and newArray returns a typed array
 * for the same kind, so both switches must map each kind to the same class. Kind 0 is handled
 * after the switch, and any kind outside 0 to 28 builds FencesListData. Each branch has to consume
 * exactly the values the matching writer produced, in the same order, or every later read from
 * that parcel is misaligned.
 */
package app.obledex;

import gpsb.adapter.PsGpsbPetCollarAdapterElement;

import android.os.Parcel;
import android.os.Parcelable;

import app.ble.debug.ParcelableFileName;

import app.prirobex.customise.TimeZoneParcel;
import app.prirobex.customise.TimeZoneParcelCopy;

import devices.DeviceItem;

import dialog.CollarDialogData;

import app.activity.feed.BleDeviceModel;

import app.fence.StimSettingsOutOfSync;

import app.fences.ui.FencesListData;

import app.fences.state.FencePickerItem;
import app.fences.state.FencePickerType;

import intent.DoorHeaderViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

import app.csd.onboarding.ErrorState;
import app.csd.onboarding.IdleState;
import app.csd.onboarding.ProgressState;

import app.dratavel.CountItem;
import app.dratavel.PetItem;
import app.dratavel.PetListElement;
import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncMode;
import app.dratavel.SyncStatus;
import app.dratavel.ViewType;
import app.dratavel.ViewTypeItem;

import app.zallelia.screens.NameOnlyScreen;
import app.zallelia.screens.NameOnlyScreenB;
import app.zallelia.screens.NameOnlyScreenC;
import app.zallelia.screens.ThingCollarScreen;
import app.zallelia.screens.ThingFlagScreen;

import app.prirobex.settings.DashboardFragment;
import app.prirobex.settings.DateTimeSettingsState;

import app.ui.EnabledParcelable;
import app.ui.NamedParcelable;
import app.ui.OnOffParcelable;

import app.util.PetUtils;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Fixed per instance and read by both createFromParcel and newArray: 1 to 28 have their own
     * cases, 0 falls out of the switch to the schedule-item decoding, and any other value reaches
     * the default branch.
     */
    public final int kind;

    public ParcelCreator(int n) {
        this.kind = n;
    }

    /**
     * Every branch first rejects a null parcel through checkNotNullParameter, then reads in writer
     * order. Booleans travel as ints where any nonzero value means true, enums travel as their
     * name and come back through valueOf, which throws IllegalArgumentException for a name the
     * enum does not define, and an optional parcelable is preceded by an int flag where 0 means
     * null and nothing else is read for it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = this.kind;
        // Loop index for the collar list in the default branch; the kind 0 path reuses this
        // variable as the length of each pet-profile list.
        int n2 = 0;
        switch (n) {
            // Reached by any kind without a case, such as 29 or -1; reads a PsWelraLix, then a
            // count, then that many PsLteCollar entries.
            default: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                PsWelraLix psWelraLix = PsWelraLix.CREATOR.createFromParcel(parcel);
                // A count of 0 leaves the list empty without calling readItems, and a negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                n = parcel.readInt();
                ArrayList arrayList = new ArrayList(n);
                // each call reads one collar into the list and returns the next index
                for (; n2 != n; n2 = PetUtils.readItems(PsLteCollar.CREATOR, parcel, arrayList, n2, 1)) {
                }
                return new FencesListData(psWelraLix, arrayList);
            }
            case 28: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // Two strings, then a string list built with createStringArrayList.
                return new CollarDialogData(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
            }
            case 27: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new NameOnlyScreenC(parcel.readString());
            }
            case 26: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new NameOnlyScreenB(parcel.readString());
            }
            case 25: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // The screen name is read first; the collar has no null flag, so its bytes are
                // read every time.
                return new ThingCollarScreen(parcel.readString(), PsGpsbPetCollar.CREATOR.createFromParcel(parcel));
            }
            case 24: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new NameOnlyScreen(parcel.readString());
            }
            case 23: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                String string = parcel.readString();
                return new ThingFlagScreen(string, parcel.readInt() != 0);
            }
            case 22: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                String string = parcel.readString();
                String string2 = parcel.readString();
                // Field order is two strings, an int, two more strings and an int flag, matching
                // the DeviceItem constructor's argument order.
                n = parcel.readInt();
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                boolean bl13 = parcel.readInt() != 0;
                DeviceItem deviceItem = new DeviceItem(string, string2, n, string3, string4, bl13);
                return deviceItem;
            }
            case 21: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new DoorHeaderViewHolder(parcel.readString());
            }
            case 20: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // The view type name comes before the collar's null flag.
                ViewType viewType = ViewType.valueOf(parcel.readString());
                // A 0 flag yields a null collar and reads no collar data.
                return new PsGpsbPetCollarAdapterElement(viewType, parcel.readInt() != 0 ? PsGpsbPetCollar.CREATOR.createFromParcel(parcel) : null);
            }
            case 19: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // readSerializable returns whatever object was written, and the cast throws
                // ClassCastException if it is not a TimeZone.
                return new DashboardFragment((TimeZone)parcel.readSerializable());
            }
            case 18: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new DateTimeSettingsState((TimeZone)parcel.readSerializable());
            }
            case 17: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new ProgressState(parcel.readInt());
            }
            case 16: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // Reads and discards one int so the parcel position moves past it, then returns
                // the shared ErrorState.INSTANCE instead of a new object.
                parcel.readInt();
                return ErrorState.INSTANCE;
            }
            case 15: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // Same as kind 16: one int is consumed and the shared IdleState.INSTANCE is
                // returned.
                parcel.readInt();
                return IdleState.INSTANCE;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new TimeZoneParcelCopy((TimeZone)parcel.readSerializable());
            }
            case 13: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new TimeZoneParcel((TimeZone)parcel.readSerializable());
            }
            case 12: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                String string = parcel.readString();
                String string5 = parcel.readString();
                // Same field order as kind 22, but the result is a BleDeviceModel.
                n = parcel.readInt();
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                boolean enabled = parcel.readInt() != 0;
                return new BleDeviceModel(string, string5, n, string6, string7, enabled);
            }
            case 11: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                String string = parcel.readString();
                String string8 = parcel.readString();
                String string9 = parcel.readString();
                // SyncStatus and SyncMode are both stored by name, with the int read into n
                // sitting between them.
                SyncStatus syncStatus = SyncStatus.valueOf(parcel.readString());
                n = parcel.readInt();
                SyncMode syncMode = SyncMode.valueOf(parcel.readString());
                // The last field is read with readParcelable using SavingFenceViewData's class
                // loader, so its concrete type comes from the class name stored in the parcel.
                return new SavingFenceViewData(string, string8, string9, syncStatus, n, syncMode, parcel.readParcelable(SavingFenceViewData.class.getClassLoader()));
            }
            case 10: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                ViewType viewType = ViewType.valueOf(parcel.readString());
                // Unlike kind 9, the pet here is optional: a 0 flag gives null, and the trailing
                // string is read directly after that flag.
                PsModelPet psModelPet = parcel.readInt() != 0 ? PsModelPet.CREATOR.createFromParcel(parcel) : null;
                return new PetListElement(viewType, psModelPet, parcel.readString());
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // No null flag, so a pet is present in every parcel of this layout.
                return new PetItem(PsModelPet.CREATOR.createFromParcel(parcel));
            }
            case 8: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new CountItem(parcel.readInt());
            }
            case 7: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new ViewTypeItem(ViewType.valueOf(parcel.readString()));
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new NamedParcelable(parcel.readString());
            }
            case 5: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new EnabledParcelable(parcel.readInt() != 0);
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new OnOffParcelable(parcel.readInt() != 0);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                return new ParcelableFileName(parcel.readString());
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                FencePickerType fencePickerType = FencePickerType.valueOf(parcel.readString());
                Object object = parcel.readInt() != 0 ? PsWelraLix.CREATOR.createFromParcel(parcel) : null;
                // The fence is optional behind its own flag, and the int after it becomes the
                // boolean third constructor argument.
                return new FencePickerItem(fencePickerType, (PsWelraLix)object, parcel.readInt() != 0);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
                // The collar is read without a null flag.
                Object object = PsGpsbPetCollar.CREATOR.createFromParcel(parcel);
                return new StimSettingsOutOfSync((PsGpsbPetCollar)object);
            }
            // Empty case: kind 0 leaves the switch and continues below.
            case 0: 
        }
        // Kind 0 decoding, the reverse of ScheduleListItem.writeToParcel: schedule event, entry
        // count, entries, time zone, then door flag.
        Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
        Object object = PsCSDScheduleEvent.CREATOR.createFromParcel(parcel);
        // Number of map entries; 0 gives an empty map, and a negative value makes the
        // LinkedHashMap constructor throw IllegalArgumentException.
        n = parcel.readInt();
        // LinkedHashMap keeps entries in the order they appear in the parcel, so the rebuilt map
        // iterates in writer order.
        Map map = new LinkedHashMap(n);
        for (int i = 0; i != n; ++i) {
            String string = parcel.readString();
            ArrayList list;
            // A 0 flag marks a null list and no size follows it; for example the values "a", 0
            // give the entry a mapped to null, while "a", 1, 2 and then two profiles give a list
            // of two.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                n2 = parcel.readInt();
                list = new ArrayList(n2);
                // each call reads one pet profile into the list and returns the next index
                for (int j = 0; j != n2; j = PetUtils.readItems(PsModelPetProfile.CREATOR, parcel, list, j, 1)) {
                }
            }
            // A key repeated in the parcel replaces the earlier value but keeps the first position
            // in the map.
            map.put(string, list);
        }
        // The time zone is read only after every entry because the writer emits it after the map.
        TimeZone timeZone = (TimeZone)parcel.readSerializable();
        // The final int is the door-online flag, nonzero meaning true.
        return new ScheduleListItem((PsCSDScheduleEvent)object, map, timeZone, parcel.readInt() != 0);
    }

    /**
     * Must choose the same class as createFromParcel for the same kind: the default gives
     * FencesListData and 0 gives ScheduleListItem. A negative n makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            default: {
                return new FencesListData[n];
            }
            case 28: {
                return new CollarDialogData[n];
            }
            case 27: {
                return new NameOnlyScreenC[n];
            }
            case 26: {
                return new NameOnlyScreenB[n];
            }
            case 25: {
                return new ThingCollarScreen[n];
            }
            case 24: {
                return new NameOnlyScreen[n];
            }
            case 23: {
                return new ThingFlagScreen[n];
            }
            case 22: {
                return new DeviceItem[n];
            }
            case 21: {
                return new DoorHeaderViewHolder[n];
            }
            case 20: {
                return new PsGpsbPetCollarAdapterElement[n];
            }
            case 19: {
                return new DashboardFragment[n];
            }
            case 18: {
                return new DateTimeSettingsState[n];
            }
            case 17: {
                return new ProgressState[n];
            }
            case 16: {
                return new ErrorState[n];
            }
            case 15: {
                return new IdleState[n];
            }
            case 14: {
                return new TimeZoneParcelCopy[n];
            }
            case 13: {
                return new TimeZoneParcel[n];
            }
            case 12: {
                return new BleDeviceModel[n];
            }
            case 11: {
                return new SavingFenceViewData[n];
            }
            case 10: {
                return new PetListElement[n];
            }
            case 9: {
                return new PetItem[n];
            }
            case 8: {
                return new CountItem[n];
            }
            case 7: {
                return new ViewTypeItem[n];
            }
            case 6: {
                return new NamedParcelable[n];
            }
            case 5: {
                return new EnabledParcelable[n];
            }
            case 4: {
                return new OnOffParcelable[n];
            }
            case 3: {
                return new ParcelableFileName[n];
            }
            case 2: {
                return new FencePickerItem[n];
            }
            case 1: {
                return new StimSettingsOutOfSync[n];
            }
            // Empty case: kind 0 falls out to the ScheduleListItem array below.
            case 0: 
        }
        return new ScheduleListItem[n];
    }
}
