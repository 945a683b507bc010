package app.viewmodel.factory;

import I0.b_2;

import N3.q_2;

import androidx.lifecycle.C0_2;
import androidx.lifecycle.y0_2;

/**
 * Builds view models only from registered initializers whose modelClass matches the requested
 * class.
 */
public final class InitializerFactory implements C0_2 {
  public final Initializer[] initializers;

  public InitializerFactory(Initializer... initializers) {
    q_2.l(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public final y0_2 create(Class modelClass) {
    q_2.l(modelClass, "modelClass");
    // The overload without extras always throws, so callers must pass extras.
    throw new UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires "
            + "`CreationExtras` to be passed into `create` method.");
  }

  @Override
  public final y0_2 create(Class modelClass, b_2 extras) {
    y0_2 viewModel = null;

    // The loop never stops early, so every match is invoked and the last matching initializer's
    // result wins.
    for (Initializer initializer : initializers) {
      if (q_2.c(initializer.modelClass, modelClass)) {
        Object viewModelCandidate = initializer.factory.invoke(extras);
        // A result that is not a y0_2 counts as absent and triggers the exception below.
        viewModel = viewModelCandidate instanceof y0_2 ? (y0_2) viewModelCandidate : null;
      }
    }

    if (viewModel == null) {
      throw new IllegalArgumentException(
          "No initializer set for given class " + modelClass.getName());
    }

    return viewModel;
  }
}
