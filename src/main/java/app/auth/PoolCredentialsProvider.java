package app.auth;

import kotlin.Pair;

import N3.q_2;

import app.util3.ViewExtensions;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.util.Map;

public final class PoolCredentialsProvider extends CognitoCredentialsProvider {

  public final Pair session;

  public PoolCredentialsProvider(String identityPoolId, Regions region, Pair session) {
    super(identityPoolId, region);
    q_2.l(identityPoolId, "identityPoolId");
    q_2.l(region, "region");
    this.session = session;
  }

  /**
   * A non-null session replaces the base logins entirely. With no session, the base provider's map
   * is returned unchanged.
   */
  @Override
  public final Map getLogins() {
    Pair pairVar = this.session;
    Map pairToMap;
    if (pairVar != null) {
      // A new pair is built from the session's X and Y on every call.
      pairToMap = ViewExtensions.pairToMap(new Pair(pairVar.getFirst(), pairVar.getSecond()));
    } else {
      pairToMap = super.getLogins();
      q_2.k(pairToMap, "getLogins(...)");
    }
    return pairToMap;
  }
}
