package spotlightcore;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers which spotlights were already shown, by id. */
public final class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.preferences = context.getSharedPreferences("spotlight_shown", Context.MODE_PRIVATE);
    }
}
