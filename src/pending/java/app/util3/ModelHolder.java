/*
 * Copies the provider's model when constructed, so later changes to that provider aren't seen.
 */
package app.util3;

public final class ModelHolder {

  public final ModelType model;

  public ModelHolder(ModelOptionsProvider settingsProvider) {
    this.model = settingsProvider.model;
  }
}
