package app.product2;


import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

/**
 * As a ViewModel, this holder and its uiState outlive configuration changes of the screen that
 * owns it.
 */
public final class CollarListHolder extends ViewModel {
  /**
   * Starts from kotlin.collections.EmptyList.INSTANCE until new state is set.
   */
  public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);
}
