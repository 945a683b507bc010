/*
 * Turns a Cognito session paired with the user's groups into the id of the group the user owns. It
 * stores that id as PREF_GROUP_ID and returns it as a one-item Observable. A single stateless
 * INSTANCE is shared.
 */
package app.mqtt;

import android.content.SharedPreferences;
import kotlin.Pair;
import io.reactivex.rxjava3.functions.Function;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import io.reactivex.rxjava3.core.Observable;
import java.util.Iterator;
import net.rensatix.platform.data.models.rensatix.PsGroup;

public final class GroupOwnerMapper implements Function {
    public static final GroupOwnerMapper INSTANCE = new GroupOwnerMapper();

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        CognitoUserSession session = (CognitoUserSession) pair.getFirst();
        Iterator iterator = ((PsGroup) pair.getSecond()).getData().iterator();
        Object found;
        PsGroup.Data data;
        // first entry owned by the user themselves
        do {
            // The loop ends with found set to the first entry whose ownerId equals its userId, or
            // with found null when the list runs out. For example, entries (owner u1, user u2)
            // then (u3, u3) yield the second entry.
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            data = (PsGroup.Data) found;
        } while (!Checks.areSame(data.getOwnerId(), data.getUserId()));
        PsGroup.Data ownerData = (PsGroup.Data) found;
        String ownerId;
        // Falls back to the session username when no self-owned entry exists or that entry's
        // ownerId is null.
        if (ownerData == null || (ownerId = ownerData.getOwnerId()) == null) {
            ownerId = session.getUsername();
        }
        SharedPreferences.Editor editor = AppPreferences.getPrefs().edit();
        editor.putString("PREF_GROUP_ID", ownerId);
        // apply() writes asynchronously, so the id is returned before it is necessarily on disk.
        editor.apply();
        return Observable.just(ownerId);
    }
}
