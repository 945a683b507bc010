/*
 * Holds one schedule event with a map from string keys to nullable lists of pet profiles, a time
 * zone and a door-online flag, and compares, hashes and prints by all four. writeToParcel sends
 * them through a Parcel in the layout that ParcelCreator kind 0, reached through CREATOR, reads
 * back in the same order.
 */
package app.obledex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class ScheduleListItem implements Parcelable {

    public final TimeZone timeZone;
    public final PsCSDScheduleEvent schedule;
    /**
     * Keys are strings and values are lists of PsModelPetProfile or null, as writeToParcel casts
     * them; other types fail there with ClassCastException.
     */
    public final Map petsList;
    /**
     * Kind 0 routes ParcelCreator to the branch that decodes this class.
     */
    public static final Parcelable.Creator<ScheduleListItem> CREATOR = new ParcelCreator(0);
    public final boolean isDoorOnline;

    /**
     * A null schedule, petsList or timeZone is rejected by checkNotNullParameter; the map
     * reference is stored as given.
     */
    public ScheduleListItem(PsCSDScheduleEvent schedule, Map petsList, TimeZone timeZone, boolean isDoorOnline) {
        Intrinsics.checkNotNullParameter((Object)schedule, (String)"schedule");
        Intrinsics.checkNotNullParameter((Object)petsList, (String)"petsList");
        Intrinsics.checkNotNullParameter((Object)timeZone, (String)"timeZone");
        this.schedule = schedule;
        this.petsList = petsList;
        this.timeZone = timeZone;
        this.isDoorOnline = isDoorOnline;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScheduleListItem)) {
            return false;
        }
        ScheduleListItem scheduleListItem = (ScheduleListItem)object;
        PsCSDScheduleEvent psCSDScheduleEvent = scheduleListItem.schedule;
        if (!Intrinsics.areEqual((Object)this.schedule, (Object)psCSDScheduleEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petsList, scheduleListItem.petsList)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.timeZone, (Object)scheduleListItem.timeZone)) {
            return false;
        }
        return this.isDoorOnline == scheduleListItem.isDoorOnline;
    }

    /**
     * Combines the fields with the factor 31; 1231 and 1237 are the values Boolean.hashCode uses
     * for true and false, so two items that equals finds equal field by field also get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        int n = this.schedule.hashCode();
        n = (n * 31 + this.petsList.hashCode()) * 31;
        n = (n + this.timeZone.hashCode()) * 31;
        return n + (this.isDoorOnline ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PsCSDScheduleListItem(schedule=" + (Object)this.schedule + ", petsList=" + this.petsList + ", timeZone=" + (Object)this.timeZone + ", isDoorOnline=" + this.isDoorOnline + ")";
    }

    /**
     * The order must stay in step with the kind 0 reader: event, entry count, then each key with a
     * 1 or 0 null flag, list size and profiles, then the serialized time zone, then the door flag
     * as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter((Object)parcel, (String)"out");
        this.schedule.writeToParcel(parcel, n);
        Map map = this.petsList;
        int n2 = map.size();
        parcel.writeInt(n2);
        // Entries are written in the map's own iteration order, which the reader keeps by
        // rebuilding into a LinkedHashMap.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            Map.Entry entry = (Map.Entry)object;
            parcel.writeString((String)entry.getKey());
            List list = (List)entry.getValue();
            // A null list writes only the 0 flag, so the reader skips the size and profiles for
            // that key.
            if (list == null) {
                parcel.writeInt(0);
                continue;
            }
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                Object next = iterator2.next();
                PsModelPetProfile psModelPetProfile = (PsModelPetProfile)next;
                psModelPetProfile.writeToParcel(parcel, n);
            }
        }
        parcel.writeSerializable(this.timeZone);
        int n3 = this.isDoorOnline ? 1 : 0;
        parcel.writeInt(n3);
    }
}
