/*
 * Supplies settings that pair a model variant with a ModelHolder for the current model. The
 * variant is thick when the feature flag is on and thin otherwise.
 */
package app.util3;

import app.config.FeatureFlags;
import app.dispatch3.InjectedDialogEntryPoint;
import app.ui.listeners2.ListenerBuilder;

public final class ModelOptionsProvider implements ConfigProvider {

  public ModelType model;

  @Override
  public final InjectedDialogEntryPoint provideSettings() {
    ListenerBuilder modelSettings = new ListenerBuilder(4, 0);
    ModelVariant variant =
        FeatureFlags.isThickModelEnabled() ? ModelVariant.TYPE_THICK : ModelVariant.TYPE_THIN;
    ModelType model = this.model;
    modelSettings.modelVariant = variant;
    // The fresh provider fixes the model at this call, so later changes to this.model don't reach
    // the returned settings.
    ModelOptionsProvider settingsProvider = new ModelOptionsProvider();
    settingsProvider.model = model;
    modelSettings.modelHolder = new ModelHolder(settingsProvider);
    return new InjectedDialogEntryPoint(modelSettings, 0);
  }
}
