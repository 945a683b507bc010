/*
 * Pairs a model class with a Function1 factory; the constructor takes only the class and always
 * sets the factory to q0_2.X.
 */
package app.viewmodel.factory;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.q0_2;

public final class Initializer {
  public final Class modelClass;
  public final Function1 factory;

  public Initializer(Class modelClass) {
    Function1 defaultFactory = q0_2.X;
    this.modelClass = modelClass;
    this.factory = defaultFactory;
  }
}
