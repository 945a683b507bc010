/*
 * Immutable key built from a ConfigHolder. It holds a model type, a reinit flag, a model key and
 * two PinInputView models, and two keys are equal when all five of these match, which suits use as
 * a map or set key.
 */
package app.util3;

import app.util.Equality;
import java.util.Arrays;
import camera.pipeline.ConfigHolder;

public final class InferenceEventKey {
  public final ModelType modelType;
  public final Boolean isReinit;
  public final ModelKey modelKey;
  public final PinInputView primaryModel;
  public final PinInputView secondaryModel;

  /**
   * Each field is cast from the holder's value, so a holder value of another type throws
   * ClassCastException during construction.
   */
  public InferenceEventKey(ConfigHolder configHolder) {
    modelType = (ModelType) configHolder.modelType;
    isReinit = (Boolean) configHolder.isReinit;
    modelKey = (ModelKey) configHolder.modelKey;
    primaryModel = (PinInputView) configHolder.primaryModel;
    secondaryModel = (PinInputView) configHolder.secondaryModel;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof InferenceEventKey)) {
      return false;
    }
    InferenceEventKey other = (InferenceEventKey) obj;
    ModelType otherModelType = other.modelType;
    return Equality.equal(this.modelType, otherModelType)
        && Equality.equal(null, null)
        && Equality.equal(isReinit, other.isReinit)
        && Equality.equal(null, null)
        && Equality.equal(modelKey, other.modelKey)
        && Equality.equal(primaryModel, other.primaryModel)
        && Equality.equal(secondaryModel, other.secondaryModel);
  }

  @Override
  public final int hashCode() {
    PinInputView primary = this.primaryModel;
    PinInputView secondary = this.secondaryModel;
    // Hashes the same five fields that equals compares, in the same order, so keys whose fields
    // are equal also hash alike.
    return Arrays.hashCode(new Object[] {modelType, null, isReinit, null, modelKey, primary, secondary});
  }
}
