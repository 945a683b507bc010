package app.devices

import app.data.dao.LteCollarDaoImpl
import app.data.dao.TwoStringDeleteTask
import app.util3.ViewExtensions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse
import net.rensatix.platform.data.models.lte.PsLteCradleResponse
import net.rensatix.platform.data.models.lte.PsLteEphemerisResponse
import net.rensatix.platform.data.models.lte.PsLteLostDogModeStateConverter
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsLteCollar
import okhttp3.ResponseBody

/**
 * The LTE repository's stream steps; [handler] selects the step.
 * - 12, 13, 16, 17, 19: the connection flag is ignored and the account's topic pair is loaded (as
 *   UpgradeRepository's SwitchMapper kind 1).
 * - 1, 2, 3, 4, 5: the messages of the pair's topic (as SwitchMapper kind 0); the parser that
 *   follows keeps its own message type.
 * - 7, 23: server collars are merged into the stored ones, then emitted again.
 * - 9, 22: server fences replace the stored ones when they differ, then are emitted again.
 * - 8: the server cradles replace the stored ones and are returned.
 * - 18: a lost dog mode update is stored on its collar, then emitted.
 * - 20: a users-in-proximity update is emitted as is (nothing of it is stored).
 * - 0: the ephemeris file behind the returned url is downloaded into [EPHEMERIS_FILE], which the
 *   fence save later sends to the collar.
 * - 6: the cradle of a single-cradle response.
 * - 11: the stored collar is fetched again from the server, merged into storage like 7, and the
 *   server copy is returned.
 * T and R only let callers fit it to the step they pass it to.
 */
class LteSyncActions<T : Any, R : Any>(
    @JvmField val repositoryExecutor: CollarRepository,
    @JvmField val handler: Int,
) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = step(value as Any) as R

    private fun step(value: Any): Any {
        val repo = repositoryExecutor
        return when (handler) {
            12, 13, 16, 17, 19 -> ViewExtensions.combine(repo.accountRepo, repo.singletonRepo)
            1, 2, 3, 4, 5 -> repo.mqttHandler.request((value as Pair<*, *>).first as String)
            7, 23 -> {
                @Suppress("UNCHECKED_CAST")
                val apiCollars = value as List<PsLteCollar>
                CollarRepository.syncCollars(repo, repo.collarDao.allCollars as ArrayList<PsLteCollar>, apiCollars)
                    .andThen(Single.just(apiCollars))
            }
            9, 22 -> {
                @Suppress("UNCHECKED_CAST")
                val apiFences = value as List<PsWelraLix>
                CollarRepository.syncFences(repo, repo.fenceDao.allFences, apiFences)
                    .andThen(Single.just(apiFences))
            }
            8 -> {
                val cradles = (value as PsLteCradleListResponse).cradles
                CradleDataUtils.replaceCradles(repo.cradleDao, cradles)
                cradles
            }
            18 -> {
                val response = value as PsLteMqttLostDogModeResponse
                val state = PsLteLostDogModeStateConverter.INSTANCE.fromLostDogMode(response.data.lostDogModeState)
                // The response is emitted only after the write completes.
                Completable.fromCallable(TwoStringDeleteTask(repo.collarDao as LteCollarDaoImpl, response.data.thingName, state, 0))
                    .andThen(Observable.just(response))
            }
            20 -> Observable.just(value)
            0 -> {
                val fileRepo = repo.fileRepo
                val target = File(fileRepo.context.filesDir, EPHEMERIS_FILE)
                fileRepo.downloadService.download((value as PsLteEphemerisResponse).data.url)
                    .flatMapCompletable { body -> Completable.fromAction { writeFile(body, target) } }
            }
            6 -> Single.just((value as PsLteCradleResponse).product)
            11 -> {
                val stored = value as PsLteCollar
                repo.apiService.getLteCollarByThingName(stored.thingName).flatMap { response ->
                    val fetched = response.collar
                    CollarRepository.syncCollars(repo, arrayListOf(stored), listOf(fetched))
                        .andThen(Single.just(fetched))
                }
            }
            else -> throw IllegalArgumentException("LteSyncActions handler $handler")
        }
    }

    companion object {
        const val EPHEMERIS_FILE = "ephemeris"

        /** Writes the body to a side file first, so a reader never sees half a file. */
        @JvmStatic
        fun writeFile(body: ResponseBody, target: File) {
            val partial = File(target.path + ".part")
            body.byteStream().use { input -> FileOutputStream(partial).use { input.copyTo(it) } }
            if (!partial.renameTo(target)) {
                throw IOException("Cannot write $target")
            }
        }
    }
}
