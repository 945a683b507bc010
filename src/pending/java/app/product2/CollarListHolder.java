package app.product2;

import B6.p_2;

import X6.C_2;
import X6.G_2;

import androidx.lifecycle.ViewModel;

/**
 * As a ViewModel, this holder and its uiState outlive configuration changes of the screen that
 * owns it.
 */
public final class CollarListHolder extends ViewModel {
  /**
   * Starts from p_2.X until new state is set.
   */
  public final G_2 uiState = C_2.a(p_2.X);
}
