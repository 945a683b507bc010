/*
 * Cognito credentials provider that takes its logins map from an optional session pair when one is
 * present, and from the provider's own logins otherwise.
 */
package app.auth;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.util3.ViewExtensions;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.util.Map;

public final class PoolCredentialsProvider extends CognitoCredentialsProvider {

  public final Pair session;

  public PoolCredentialsProvider(String identityPoolId, Regions region, Pair session) {
    super(identityPoolId, region);
    // These null checks run only after super(...) has already received both values.
    Intrinsics.checkNotNullParameter(identityPoolId, "identityPoolId");
    Intrinsics.checkNotNullParameter(region, "region");
    this.session = session;
  }

  @Override
  public final Map getLogins() {
    Pair pairVar = this.session;
    Map pairToMap;
    // A non-null session gives a map built from a fresh copy of the pair; with no session the
    // superclass logins are returned, and a null result there throws.
    if (pairVar != null) {
      pairToMap = ViewExtensions.pairToMap(new Pair(pairVar.getFirst(), pairVar.getSecond()));
    } else {
      pairToMap = super.getLogins();
      Intrinsics.checkNotNullExpressionValue(pairToMap, "getLogins(...)");
    }
    return pairToMap;
  }
}
