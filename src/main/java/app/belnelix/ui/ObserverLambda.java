package app.belnelix.ui;

/**
 * HomeUiState.sortBy: what the litter box 3 home's title shows, the product's name or its
 * activity (TitleType).
 */
public interface ObserverLambda {
}
