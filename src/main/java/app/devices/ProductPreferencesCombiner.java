/*
 * Combines the account, the cradle list and the collar list into one set of notification
 * preferences for the user. Error and extended-offline notifications count as on only when every
 * cradle and every collar has preferences with them switched on. Low-battery and pet-escape
 * notifications look at collars alone. A product without preferences counts as off.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function3;
import app.ui.widget.NullChecks;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarPreferences;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteCradlePreferences;
import net.rensatix.platform.data.models.lte.PsLteProductPreferences;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;

public final class ProductPreferencesCombiner implements Function3 {

    /**
     * Stateless, so one shared instance serves every combined stream.
     */
    public static final ProductPreferencesCombiner INSTANCE = new ProductPreferencesCombiner();

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PsGetAccountResponse psGetAccountResponse = (PsGetAccountResponse) obj;
        PsLteCradleListResponse psLteCradleListResponse = (PsLteCradleListResponse) obj2;
        List list = (List) obj3;
        NullChecks.checkParameter(psGetAccountResponse, "account");
        NullChecks.checkParameter(psLteCradleListResponse, "cradleResponse");
        NullChecks.checkParameter(list, "collars");
        String userId = psGetAccountResponse.getData().getUserId();
        List<PsLteCradle> cradles = psLteCradleListResponse.getCradles();
        NullChecks.checkParameter(userId, "userId");
        NullChecks.checkParameter(cradles, "cradles");
        // A setting counts as enabled only when every product has preferences with it switched on.
        boolean z = true;
        for (PsLteCradle cradle : cradles) {
            PsLteCradlePreferences preferences = cradle.getPreferences();
            if (preferences == null || !preferences.getSendErrorNotifications()) {
                z = false;
                break;
            }
        }
        // Collars are checked only while the flag is still true; a failing cradle has already
        // settled it as false.
        if (z) {
            for (Object obj4 : list) {
                PsLteCollarPreferences preferences2 = ((PsLteCollar) obj4).getPreferences();
                if (preferences2 == null || !preferences2.getSendErrorNotifications()) {
                    z = false;
                    break;
                }
            }
        }
        boolean z2 = true;
        for (PsLteCradle cradle : cradles) {
            PsLteCradlePreferences preferences3 = cradle.getPreferences();
            if (preferences3 == null || !preferences3.getSendExtendedOfflineNotifications()) {
                z2 = false;
                break;
            }
        }
        if (z2) {
            for (Object obj5 : list) {
                PsLteCollarPreferences preferences4 = ((PsLteCollar) obj5).getPreferences();
                if (preferences4 == null || !preferences4.getSendExtendedOfflineNotifications()) {
                    z2 = false;
                    break;
                }
            }
        }
        // Cradles are not consulted here, so with every cradle's settings off and every collar's
        // low-battery flag on, this stays true.
        boolean z4 = true;
        for (Object obj6 : list) {
            PsLteCollarPreferences preferences5 = ((PsLteCollar) obj6).getPreferences();
            if (preferences5 == null || !preferences5.getSendLowBatteryNotifications()) {
                z4 = false;
                break;
            }
        }
        boolean z5 = true;
        for (Object obj7 : list) {
            PsLteCollarPreferences preferences6 = ((PsLteCollar) obj7).getPreferences();
            if (preferences6 == null || !preferences6.getSendPetEscapeNotifications()) {
                z5 = false;
                break;
            }
        }
        // Argument order is userId, error, extended offline, low battery, pet escape. With no
        // cradles and no collars every loop runs zero times, so all four flags are true. With no
        // collars and one cradle lacking preferences, error and extended offline are false and the
        // other two are true.
        return new PsLteProductPreferences(userId, z, z2, z4, z5);
    }
}
