package app.welralix;

import android.os.Parcelable;

/**
 * The screen ActLteCollarSavingFence shows: getting the collars ready, the saving list, or the
 * save error. It travels in the activity's EXTRA_SCREEN extra and its saved state.
 */
public interface FenceSavingScreen extends Parcelable {
}
