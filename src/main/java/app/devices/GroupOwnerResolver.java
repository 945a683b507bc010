/*
 * Turns a group response into a Pair of the session's username and an owner id. The owner id comes
 * from the first group entry whose ownerId equals its userId; for example, entries (owner A, user
 * B) and (owner C, user C) give (username, C). When no entry matches, or the matching entry has a
 * null ownerId, the username fills both sides.
 */
package app.devices;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import java.util.Iterator;

import net.rensatix.platform.data.models.rensatix.PsGroup;
import kotlin.jvm.internal.Intrinsics;

public final class GroupOwnerResolver implements io.reactivex.rxjava3.functions.Function {
    public final CognitoUserSession session;

    @Override
    public final Object apply(Object obj) {
        PsGroup psGroup = (PsGroup) obj;
        Intrinsics.checkNotNullParameter(psGroup, "groupResponse");
        Iterator it = ((Iterable) psGroup.getData()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            PsGroup.Data data = (PsGroup.Data) obj;
            if (Intrinsics.areEqual(data.getOwnerId(), data.getUserId())) {
                break;
            }
        }
        PsGroup.Data data2 = (PsGroup.Data) obj;
        CognitoUserSession cognitoUserSession = this.session;
        String ownerId = data2 != null ? data2.getOwnerId() : null;
        return new kotlin.Pair(cognitoUserSession.getUsername(), ownerId == null ? cognitoUserSession.getUsername() : ownerId);
    }

    public GroupOwnerResolver(CognitoUserSession cognitoUserSession) {
        session = cognitoUserSession;
    }
}
