/*
 * Builds the Intent that opens ActAlexaLinkAccountStatus, with the success flag, the screen source
 * and the thing name packed into its extras as one bundle.
 */
package alexa.linking;

import app.coroutines2.BundleUtils;
import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;

public final class LinkAccountStatusIntent {
    /**
     * ScreenWebViewClient calls this on a page load error with null thingName and screenSource and
     * isSuccess false.
     */
    public static Intent createIntent(Context context, String thingName, ScreenSource screenSource, boolean isSuccess) {
        Intent intent = new Intent(context, (Class<?>) ActAlexaLinkAccountStatus.class);
        Pair[] pairArr = {new Pair("extra_is_success", Boolean.valueOf(isSuccess)), new Pair("extra_screen_source", screenSource), new Pair("extra_screen_source_thingname", thingName)};
        intent.putExtras(BundleUtils.bundleOf((Pair[]) Arrays.copyOf(pairArr, 3)));
        return intent;
    }
}
