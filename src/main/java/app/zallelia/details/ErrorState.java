/*
 * Represents a failed pet details load as a PetDetailsState that carries the throwable, with
 * value-style equals, hashCode and toString.
 */
package app.zallelia.details;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements PetDetailsState {
  public final Throwable throwable;

  public ErrorState(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    this.throwable = throwable;
  }

  /**
   * Throwable does not override equals, so unless a subclass does, two ErrorStates are equal only
   * when they wrap the same throwable instance.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorState)) {
      return false;
    }
    ErrorState that = (ErrorState) obj;
    Throwable otherThrowable = that.throwable;
    boolean throwablesEqual = Intrinsics.areEqual(this.throwable, otherThrowable);
    if (!throwablesEqual) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return this.throwable.hashCode();
  }

  public final String toString() {
    return "Error(throwable=" + this.throwable + ")";
  }
}
