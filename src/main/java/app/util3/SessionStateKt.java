/*
 * Builds a random state token of the form Android.<millis>.<uuid>, Base64-encodes it, saves it in
 * the app's shared preferences and returns the encoded text.
 */
package app.util3;

import android.content.SharedPreferences;
import android.util.Base64;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import strings.Encodings;

public abstract class SessionStateKt {
  public static String generateSessionState() {
    String nonce = String.valueOf((new Date()).getTime());
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
    String state =
        String.format(
            "%s.%s.%s",
            Arrays.copyOf(new Object[] {"Android", nonce, uuid}, /* size= */ 3));
    byte[] stateBytes = state.getBytes(Encodings.charset);
    Intrinsics.checkNotNullExpressionValue(stateBytes, "getBytes(...)");
    // DEFAULT does not set NO_WRAP, so the encoded text ends with a line break. That same text is
    // both stored and returned.
    String encodedState =
        Base64.encodeToString(
            /* input= */ stateBytes,
            Base64.DEFAULT);
    Intrinsics.checkNotNullExpressionValue(encodedState, "encodeToString(...)");
    SharedPreferences preferences = AppPreferences.sharedPreferences;
    // apply() writes asynchronously. If the preferences were never set, the call throws instead of
    // returning a token.
    if (preferences != null) {
      preferences.edit().putString("PREF_SMF_AWS_DRS_CURRENT_STATE", encodedState).apply();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }

    return encodedState;
  }
}
