/*
 * Builds an explicit Intent for ActSuggestions with three extras, product type, thing name and
 * firmware, under the same keys the help center intent uses.
 */
package app.help;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.views.rensatix.help.ActSuggestions;

public final class SuggestionsIntents {
    public static Intent createSuggestionsIntent(Context context, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, (Class<?>) ActSuggestions.class);
        // Product type is taken as a plain string here, not as a PsProductType.
        intent.putExtras(BundleUtils.toBundle(new Pair("INTENT_MAP_PRODUCT_TYPE", str), new Pair("CONST_THING_NAME", str2), new Pair("INTENT_MAP_PRODUCT_FIRMWARE", str3)));
        return intent;
    }
}
