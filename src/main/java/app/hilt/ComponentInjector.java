package app.hilt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The view-model component's entry point: the map HiltViewModelFactory creates view models from. */
public interface ComponentInjector extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
