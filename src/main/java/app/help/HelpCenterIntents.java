/*
 * Builds explicit Intents that open ActHelpCenter, carrying five extras for product type, friendly
 * name, thing name, firmware and support URL; any of them may be null.
 */
package app.help;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;

public final class HelpCenterIntents {
    public static Intent createHelpCenterIntent(Context context, PsProductType psProductType, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, (Class<?>) ActHelpCenter.class);
        Pair[] pairArr = new Pair[5];
        // The product type travels as its identifier, or as a null extra when no type is given.
        pairArr[0] = new Pair("INTENT_MAP_PRODUCT_TYPE", psProductType != null ? psProductType.getProductIdentifier() : null);
        pairArr[1] = new Pair("INTENT_MAP_PRODUCT_FRIENDLY_NAME", str);
        pairArr[2] = new Pair("CONST_THING_NAME", str2);
        pairArr[3] = new Pair("INTENT_MAP_PRODUCT_FIRMWARE", str3);
        pairArr[4] = new Pair("INTENT_MAP_SUPPORT_URL", str4);
        intent.putExtras(BundleUtils.toBundle(pairArr));
        return intent;
    }

    public static Intent createDefaultHelpCenterIntent(HelpCenterIntents helpCenterIntents, Context context) {
        // Every extra is null here, so the screen gets all five keys with no values.
        return createHelpCenterIntent(context, null, null, null, null, null);
    }
}
