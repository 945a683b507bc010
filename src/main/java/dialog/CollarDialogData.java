package dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;

import java.util.ArrayList;

/**
 * The texts of a collar dialog (title, message and its list of lines), carried as a Parcelable;
 * app.obledex.ParcelCreator kind 28 reads them back in the order writeToParcel writes them.
 */
public final class CollarDialogData implements Parcelable {
    public static final Parcelable.Creator<CollarDialogData> CREATOR = new ParcelCreator(28);
    public final String title;
    public final String message;
    public final ArrayList<String> items;

    public CollarDialogData(String title, String message, ArrayList<String> items) {
        this.title = title;
        this.message = message;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeStringList(items);
    }
}
