/*
 * Immutable value naming a collar and its pet by collar id, optional pet image and pet name, with
 * equality and hashing over all three fields.
 */
package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import java.util.Objects;

public final class CollarOutOfRangeState {
  public final String collarId;
  public final String petImage;
  public final String petName;

  public CollarOutOfRangeState(String collarId, String petImage, String petName) {
    // collarId and petName must be non-null; petImage may be null.
    Intrinsics.checkNotNullParameter(collarId, "id");
    Intrinsics.checkNotNullParameter(petName, "petName");

    this.collarId = collarId;
    this.petImage = petImage;
    this.petName = petName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CollarOutOfRangeState)) return false;

    CollarOutOfRangeState that = (CollarOutOfRangeState) other;

    if (!collarId.equals(that.collarId)) return false;
    // petImage is the only nullable field, so it alone needs the null-safe Objects.equals.
    if (!Objects.equals(petImage, that.petImage)) return false;
    if (!petName.equals(that.petName)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = collarId.hashCode();
    // Fields are combined in order with a multiplier of 31; a null petImage adds 0.
    result = 31 * result + (petImage != null ? petImage.hashCode() : 0);
    result = 31 * result + petName.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CollarOutOfRangeState(id=");
    sb.append(collarId);
    sb.append(", petImage=");
    sb.append(petImage);
    sb.append(", petName=");
    // The pet name and the closing parenthesis are passed to PetUtils.appendAndToString for the
    // final step.
    return PetUtils.appendAndToString(sb, petName, ")");
  }
}
