/*
 * A ViewModelProvider factory that builds view models from a fixed array of Initializer entries.
 * Only the two-argument create works: it runs every initializer whose class equals the requested
 * one with the given CreationExtras. It throws IllegalArgumentException if none produced a
 * ViewModel.
 */
package app.viewmodel.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
public final class InitializerFactory implements ViewModelProvider.Factory {
  public final Initializer[] initializers;

  public InitializerFactory(Initializer... initializers) {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public final ViewModel create(Class modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    throw new UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires "
            + "`CreationExtras` to be passed into `create` method.");
  }

  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    ViewModel viewModel = null;

    // The loop does not stop at a match, so a later matching initializer overwrites the result. If
    // the first returns a ViewModel and the second a String, viewModel ends null and the call
    // throws.
    for (Initializer initializer : initializers) {
      // Classes are compared for equality, so an initializer for a superclass or subclass does not
      // match.
      if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
        Object viewModelCandidate = initializer.factory.invoke(extras);
        // A result that is not a ViewModel counts as absent and triggers the exception below.
        viewModel = viewModelCandidate instanceof ViewModel ? (ViewModel) viewModelCandidate : null;
      }
    }

    if (viewModel == null) {
      throw new IllegalArgumentException(
          "No initializer set for given class " + modelClass.getName());
    }

    return viewModel;
  }
}
