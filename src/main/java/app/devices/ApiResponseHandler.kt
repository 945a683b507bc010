/*
 * Handles RxJava events for several repositories, with the event type and target object picked by
 * kind. Kinds 0 and 3 react to a subscription starting: kind 0 clears a BooleanRef, and kind 3
 * starts a pet-list refresh. Kinds 1, 5, 6 and the default store API responses: GPSB products go
 * through the repository, while SDT products, pet breeds and products are written straight into
 * Room DAOs. Kind 2 calls a Supplier when a list arrives, and kind 4 invokes a callback with true
 * on an error.
 */
package app.devices

import app.data.dao.CsdDoorModeDaoHolder
import app.data.dao.GpsbProductDaoImpl
import app.functional.Supplier
import app.logging.Forest
import app.util3.ioToMainCompletable
import app.work.PetsBreedDao
import app.work.ProductDao
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.database.PsDatabase
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse
import net.rensatix.platform.data.models.pet.PsPetBreedResponse
import net.rensatix.platform.data.models.belnelix.PsProductResponse
import net.rensatix.platform.data.models.fenbeno.PsSDTProductListResponse

class ApiResponseHandler(
    private val kind: Int,
    private val target: Any?,
) : Consumer<Any> {
    /**
     * Reached only for kinds 0 and 3, so the else branch serves kind 3; neither branch uses the
     * Disposable.
     */
    private fun onSubscribed(it: Disposable) {
        when (kind) {
            0 -> (target as Ref.BooleanRef).element = false
            else -> {
                // Refresh the pet list in the background whenever a subscription starts
                val repo = target as PetRepository
                val mapper = PetRefreshMapper(repo, 0)
                val error = RepositoryErrorHandler.errorHandler6
                val source = repo.apiService
                val result = source.listOfPets
                    .map(mapper)
                    .doOnError(error)
                    .ignoreElement()
                val worker = result.ioToMainCompletable()
                // ignoreElement drops the mapped list, leaving only completion or error, and
                // errors pass through errorHandler6. The Disposable from subscribe is not kept, so
                // nothing here can cancel the refresh.
                worker.subscribe()
            }
        }
    }

    override fun accept(o: Any) {
        when (kind) {
            0 -> onSubscribed(o as Disposable)
            1 -> {
                val response = o as PsGpsbProductListResponse
                val gpsbRepository = target as GpsbProductRepository
                GpsbProductRepository.updateProducts(
                    gpsbRepository,
                    (gpsbRepository.productDao as GpsbProductDaoImpl).getAll(),
                    response.products
                )
            }

            2 -> {
                // The list is only cast, never read; its arrival is the signal to call the
                // supplier.
                o as List<*>
                (target as Supplier).get()
            }

            3 -> onSubscribed(o as Disposable)
            4 -> {
                // The Throwable is only cast, not inspected; every error leads to the callback
                // being invoked with true.
                o as Throwable
                (target as Function1<Boolean, *>).invoke(true)
            }

            5 -> {
                val response = o as PsSDTProductListResponse
                try {
                    val dao = (target as FenbeNoRepository).productDao as ProductDao
                    // b() runs before and outside the transaction below, so if the insert fails
                    // its effect stays in place. Any exception is logged and swallowed.
                    dao.b()
                    val productDao = (target as FenbeNoRepository).productDao
                    val products = response.data
                    val daoImpl = productDao as ProductDao
                    val db = daoImpl.database
                    db.assertNotSuspendingTransaction()
                    // endTransaction in finally commits only if setTransactionSuccessful was
                    // reached, so an insert that throws leaves none of the batch stored.
                    db.beginTransaction()
                    try {
                        daoImpl.insertAdapter.insert(products)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: Exception) {
                    Forest.broadcaster.d(e)
                }
            }

            6 -> {
                val response = o as PsPetBreedResponse
                try {
                    val breedDaoHolder = target as CsdDoorModeDaoHolder
                    val breeds = response.data
                    // Every breed id from the response is collected for a(), e.g. breeds 3 and 7
                    // give [3, 7]. Then the same breeds are inserted in one transaction; a()
                    // itself runs outside it.
                    val ids = ArrayList<Int>(breeds.size)
                    for (breed in breeds) {
                        ids.add(breed.id)
                    }
                    val breedDao = breedDaoHolder as PetsBreedDao
                    breedDao.a(ids)
                    val breedDaoHolder2 = target as CsdDoorModeDaoHolder
                    val breedsToInsert = response.data
                    val petsBreedDao2 = breedDaoHolder2 as PetsBreedDao
                    val db = petsBreedDao2.database
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        petsBreedDao2.insertionAdapter.insert(breedsToInsert)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: Exception) {
                    // Failures here go to printStackTrace instead of the logger used by kind 5 and
                    // the default branch.
                    e.printStackTrace()
                }
            }

            else -> {
                val response = o as PsProductResponse
                try {
                    // For example, if products A and B arrive, rows for any other thing name are
                    // deleted, A is updated in place, and B is saved if no row matched it.
                    val thingNames = ArrayList<String>()
                    for (product in response.products) {
                        thingNames.add(product.thingName)
                    }
                    val database = target as PsDatabase
                    database.reminderDao().deleteProductsNotIn(thingNames)
                    // Update existing rows and insert products that were not stored yet
                    for (product in response.products) {
                        val updatedRows = database.reminderDao().updateProductDetails(
                            product.thingName,
                            product.numberOfPetsUsing,
                            product.numberOfLitterBoxes,
                            product.updatedAt,
                            product.createdAt,
                            product.friendlyName,
                            product.sessionIdentifier,
                            product.productName,
                            product.rakeCount,
                            product.rakeDelayTime,
                            product.deviceStatus,
                            product.firmware,
                            product.rssi,
                            product.connectionStatus,
                            product.rakeCountTimeStamp,
                            product.rakeDelayTimeStamp,
                            product.deviceStatusTimeStamp,
                            product.firmwareTimeStamp,
                            product.rssiTimeStamp,
                            product.connectionStatusTimeStamp,
                            product.version,
                            product.timestamp
                        )
                        // Zero updated rows means the update matched no stored row, so the product
                        // is saved as new. These steps share no transaction, so an exception stops
                        // the loop and keeps earlier deletions and updates.
                        if (updatedRows == 0) {
                            database.reminderDao().saveProduct(product)
                        }
                    }
                } catch (e: Exception) {
                    Forest.broadcaster.d(e)
                }
            }
        }
    }
}
