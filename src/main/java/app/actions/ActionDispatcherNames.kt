package app.actions

import app.devices.FenbeNoRepository
import app.work.ProductDao
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

// ActionDispatcher case 3 (an SDT product replaced in the database) on the repository's Room DAO.

/** The SDT product DAO the repository holds (Room's generated ProductDao). */
internal fun FenbeNoRepository.productDao(): ProductDao = productDao as ProductDao

/** Deletes the stored product with that id. */
internal fun ProductDao.removeProduct(id: String) = a(id)

/** Inserts the product in its own transaction. */
internal fun ProductDao.saveProduct(product: PsSDTProduct) = c(product)

/**
 * Case 11 (the SDT settings' left/right orientation buttons): the dashboard saves the selected
 * collar's orientation, as its own button-layout callback does; nothing while no product is
 * selected.
 */
internal fun net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard.setDashboardFlag(isLeft: Boolean) {
    productViewModel.selectedProduct.value?.let {
        productViewModel.updateOrientation(isLeft, it.thingName, app.fenbeno.items.ItemType.HEADER)
    }
}
