/*
 * Base fragment whose onSetupDone hook does nothing until overridden.
 */
package app.renrenia;

public abstract class BaseFragment extends PriroBexFragment {
  public void onSetupDone() {
  }
}
