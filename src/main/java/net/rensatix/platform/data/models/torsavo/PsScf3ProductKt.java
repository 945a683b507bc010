/*
 * Static helpers for the scf3 product: a fallback display name taken from resources, and an online
 * test on the product's connection status.
 */
package net.rensatix.platform.data.models.torsavo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Locale;

public final class PsScf3ProductKt {
    public static final String defaultScf3FriendlyName(String str, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only null is replaced; an empty string is returned unchanged.
        if (str == null) {
            return defaultScf3Name(context);
        }
        return str;
    }

    public static final String defaultScf3Name(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.scf3_default_product_friendly_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final boolean isOnline(PsScf3Product psScf3Product) {
        Intrinsics.checkNotNullParameter(psScf3Product, "<this>");
        // Upper-casing with Locale.ROOT makes the match case-insensitive and independent of the
        // device language, so "online" and "Online" both count as online.
        String upperCase = psScf3Product.getConnectionStatus().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual(upperCase, "ONLINE");
    }
}
