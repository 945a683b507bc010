/*
 * Value key wrapping one PinInputView taken from a ModelKeyBuilder; equality and hash depend only
 * on that view.
 */
package app.util3;

import app.builder.ModelKeyBuilder;
import app.util.Equality;
import java.util.Arrays;

public final class ModelKey {

  public final PinInputView key;

  public ModelKey(ModelKeyBuilder modelKeyBuilder) {
    key = (PinInputView) modelKeyBuilder.key;
  }


  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ModelKey)) {
      return false;
    }
    ModelKey other = (ModelKey) obj;
    return Equality.equal(key, other.key);
  }

  @Override
  public final int hashCode() {
    // Gives 31 plus the key's hash, or 31 when key is null.
    return Arrays.hashCode(new Object[] {key});
  }
}
