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
