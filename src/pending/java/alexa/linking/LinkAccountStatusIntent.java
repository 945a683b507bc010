package alexa.linking;

import app.coroutines2.BundleUtils;
import core.ValuePair;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;

public final class LinkAccountStatusIntent {
    /**
     * thingName and screenSource may be null. The three extras always go under fixed keys, so
     * readers must use exactly these key strings.
     */
    public static Intent createIntent(Context context, String thingName, ScreenSource screenSource, boolean isSuccess) {
        Intent intent = new Intent(context, (Class<?>) ActAlexaLinkAccountStatus.class);
        ValuePair[] pairArr = {new ValuePair("extra_is_success", Boolean.valueOf(isSuccess)), new ValuePair("extra_screen_source", screenSource), new ValuePair("extra_screen_source_thingname", thingName)};
        intent.putExtras(BundleUtils.bundleOf((ValuePair[]) Arrays.copyOf(pairArr, 3)));
        return intent;
    }
}
