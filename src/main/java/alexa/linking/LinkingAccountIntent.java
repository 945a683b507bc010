/*
 * Builds the Intent that opens ActAlexaLinkingAccount, with the screen source, thing name and
 * deep-link flag as extras; callers choose defaults through a bit mask.
 */
package alexa.linking;

import app.coroutines2.BundleUtils;
import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;

public final class LinkingAccountIntent {
    // Bits 2, 4 and 8 of mask replace the matching argument with its default.
    public static Intent createIntent$default(LinkingAccountIntent linkingAccountIntent, Context context, ScreenSource screenSource, String str, boolean z, int mask) {
        if ((mask & 2) != 0) {
            screenSource = null;
        }
        if ((mask & 4) != 0) {
            str = null;
        }
        if ((mask & 8) != 0) {
            z = false;
        }
        // Dereferences the receiver, so a null one throws NullPointerException; the instance is
        // not otherwise used.
        linkingAccountIntent.getClass();
        Intent intent = new Intent(context, (Class<?>) ActAlexaLinkingAccount.class);
        // With mask 14 (bits 2, 4 and 8 set), the extras are a null source, a null thing name and
        // using_deep_link false.
        Pair[] pairArr = {new Pair("screen_source", screenSource), new Pair("CONST_THING_NAME", str), new Pair("using_deep_link", Boolean.valueOf(z))};
        intent.putExtras(BundleUtils.bundleOf((Pair[]) Arrays.copyOf(pairArr, 3)));
        return intent;
    }
}
