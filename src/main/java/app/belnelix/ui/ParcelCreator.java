/*
 * One Parcelable.Creator serves thirteen parcelable types, chosen by the integer given to the
 * constructor; createFromParcel and newArray both switch on it. Types hand it their code through
 * their CREATOR fields, as FiltersToApply (0), ActivityItem2 (1), DateItem (2), EmptyItem (3) and
 * DayOfWeekItem (12) do. Codes 0 through 11 are matched explicitly and any other value falls to
 * DayOfWeekItem. Each branch must read exactly what the matching writeToParcel wrote, in the same
 * order.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.schedule.ui.WeekDay;
import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.data.models.torsavo.PsScf3Cat;
import net.rensatix.platform.data.models.torsavo.PsScf3DateFilter;
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;
import net.rensatix.platform.data.models.torsavo.PsScf3Product;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Which of the parcelable types this creator builds.
     */
    public final int parcelCreatorType;

    public ParcelCreator(final int parcelCreatorType) {
        this.parcelCreatorType = parcelCreatorType;
    }

    public Object createFromParcel(final Parcel parcel) {
        final int i = this.parcelCreatorType;

        switch (i) {
            case 0: {
                // Each of the four lists is read as a count followed by its items, in the order
                // pets, devices, wastes, dates that FiltersToApply.writeToParcel uses.
                Intrinsics.checkNotNullParameter(parcel, "parcel");

                // build a list of pet filter items
                final int petsSize = parcel.readInt();
                // The count also sizes the ArrayList; a negative count makes its constructor throw
                // IllegalArgumentException.
                final ArrayList pets = new ArrayList(petsSize);
                // The loop body is empty: PetUtils.readIntoList gets the item CREATOR, the list
                // and the current index, its result becomes the new index, and reading stops when
                // that equals the count, so a count of 0 reads nothing.
                for (int petIndex = 0; petIndex != petsSize; petIndex = PetUtils.readIntoList(ObleDexItem.CREATOR, parcel, pets, petIndex, 1)) {
                }

                final int devicesSize = parcel.readInt();
                final ArrayList devices = new ArrayList(devicesSize);
                for (int deviceIndex = 0; deviceIndex != devicesSize; deviceIndex = PetUtils.readIntoList(DeviceFilterItem.CREATOR, parcel, devices, deviceIndex, 1)) {
                }

                final int wastesSize = parcel.readInt();
                final ArrayList wastes = new ArrayList(wastesSize);
                for (int wasteIndex = 0; wasteIndex != wastesSize; wasteIndex = PetUtils.readIntoList(WasteFilterItem.CREATOR, parcel, wastes, wasteIndex, 1)) {
                }

                final int datesSize = parcel.readInt();
                final ArrayList dates = new ArrayList(datesSize);
                for (int dateIndex = 0; dateIndex != datesSize; dateIndex = PetUtils.readIntoList(DateFilterItem.CREATOR, parcel, dates, dateIndex, 1)) {
                }

                return new FiltersToApply(pets, devices, wastes, dates);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ActivityItem2 writes only the activity, so the activity's own creator consumes
                // the whole entry.
                return new ActivityItem2(PsScf3Activity.CREATOR.createFromParcel(parcel));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null string here makes the DateItem constructor fail its null check.
                return new DateItem(parcel.readString());
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int that EmptyItem.writeToParcel wrote is read only to keep the parcel
                // position aligned; the shared EMPTY instance is returned, not a new object.
                parcel.readInt();
                return EmptyItem.EMPTY;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CatItem(PsScf3Cat.CREATOR.createFromParcel(parcel));
            }
            case 5: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // As with code 3, one int is read and discarded before the shared instance is
                // returned.
                parcel.readInt();
                return PlaceholderItem.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return BlankItem.EMPTY;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads a string, then a nested Parcelable using DataItem's class loader, then an
                // int where any nonzero value means true.
                return new DataItem(parcel.readString(), parcel.readParcelable(DataItem.class.getClassLoader()), parcel.readInt() != 0 ? true : false);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Codes 8 through 11 all read a flag int first, nonzero meaning true, then the
                // model through that model type's own creator.
                return new DateFilterItem(parcel.readInt() != 0 ? true : false, PsScf3DateFilter.CREATOR.createFromParcel(parcel));
            }
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DeviceFilterItem(parcel.readInt() != 0 ? true : false, PsScf3Product.CREATOR.createFromParcel(parcel));
            }
            case 10: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ObleDexItem(parcel.readInt() != 0 ? true : false, PsScf3Cat.CREATOR.createFromParcel(parcel));
            }
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new WasteFilterItem(parcel.readInt() != 0 ? true : false, PsScf3PetWasteType.CREATOR.createFromParcel(parcel));
            }
            // Any code outside 0 to 11 lands here, including DayOfWeekItem's 12; WeekDay.valueOf
            // throws IllegalArgumentException if no constant has the read name.
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DayOfWeekItem(WeekDay.valueOf(parcel.readString()), parcel.readInt() != 0 ? true : false);
            }
        }
    }

    /**
     * Uses the same codes as createFromParcel so each array matches the type built; the default
     * again yields DayOfWeekItem arrays.
     */
    public Object[] newArray(final int i) {
        switch (this.parcelCreatorType) {
            case 0:
                return new FiltersToApply[i];
            case 1:
                return new ActivityItem2[i];
            case 2:
                return new DateItem[i];
            case 3:
                return new EmptyItem[i];
            case 4:
                return new CatItem[i];
            case 5:
                return new PlaceholderItem[i];
            case 6:
                return new BlankItem[i];
            case 7:
                return new DataItem[i];
            case 8:
                return new DateFilterItem[i];
            case 9:
                return new DeviceFilterItem[i];
            case 10:
                return new ObleDexItem[i];
            case 11:
                return new WasteFilterItem[i];
            default:
                return new DayOfWeekItem[i];
        }
    }


}
