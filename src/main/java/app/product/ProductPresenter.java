/*
 * Contract for loading products and exposing a loading flag as LiveData.
 */
package app.product;

import androidx.lifecycle.LiveData;

public interface ProductPresenter {
    void stopLoading();
    void loadProducts();
    void dispose();
    LiveData getLoadingState();
}
