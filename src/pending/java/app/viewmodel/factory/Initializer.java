package app.viewmodel.factory;

import M6.l_2;

import androidx.lifecycle.q0_2;

public final class Initializer {
  public final Class modelClass;
  public final l_2 factory;

  /**
   * Only modelClass is chosen by the caller; the factory is always q0_2.X.
   */
  public Initializer(Class modelClass) {
    l_2 defaultFactory = q0_2.X;
    this.modelClass = modelClass;
    this.factory = defaultFactory;
  }
}
