package app.lte.screens;

/** A screen of the LTE settings, handed to ActLteSettings as EXTRA_SCREEN. */
public interface NavigationScreen extends android.os.Parcelable {
}
