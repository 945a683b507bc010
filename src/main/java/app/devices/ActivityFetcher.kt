/*
 * Maps GPSB activity data for RxJava chains, with behaviour picked by kind. Kinds 0 and 1 convert
 * an API response to a PsGpsbActivity, write it through the activity DAO unless it equals the
 * cached activity, and emit it as a Single. Kind 2 takes the activity it is applied to and emits
 * its domain form at once. It then requests remote activity and hands the response to a kind 1
 * fetcher built inline, so any remote result follows the local one.
 */
package app.devices

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityResponse
import net.rensatix.platform.data.models.gpsb.toDomain

class ActivityFetcher : Function<Any, Any> {
    private val kind: Int
    private val thingName: String
    private val offset: Int
    private val startDate: String

    // The locally cached activity for kinds 0 and 1; for kind 2 a string handed to the follow-up fetcher
    private val cachedActivity: Any?
    private val repository: GpsbProductRepository

    constructor(
        thingName: String,
        offset: Int,
        startDate: String,
        cachedActivity: PsGpsbActivity,
        repository: GpsbProductRepository,
        kind: Int,
    ) {
        this.kind = kind
        this.thingName = thingName
        this.offset = offset
        this.startDate = startDate
        this.cachedActivity = cachedActivity
        this.repository = repository
    }

    constructor(
        thingName: String,
        startDate: String,
        cachedActivity: String,
        repository: GpsbProductRepository,
    ) {
        // This constructor always builds kind 2 with offset -31; that offset is sent as the
        // request's offset parameter and passed on to the follow-up fetcher.
        kind = 2
        this.repository = repository
        this.thingName = thingName
        this.startDate = startDate
        offset = -31
        this.cachedActivity = cachedActivity
    }

    override fun apply(o: Any): Any = when (kind) {
        0, 1 -> mapResponse(o as PsGpsbActivityResponse)
        else -> {
            // Emit the local data first, then the remote data once it has been fetched
            val act = o as PsGpsbActivity
            val source = repository.apiService
            val params = JsonObject()
            params.addProperty("start", startDate)
            params.addProperty("offset", offset)
            val apiCall = source.getAllGpsbActivity(thingName, params)
            // The follow-up fetcher gets the local activity as its cached value, so a remote
            // result equal to it is emitted without a DAO write.
            @Suppress("UNCHECKED_CAST")
            val remoteFetcher = ActivityFetcher(
                startDate, offset, cachedActivity as String, act, repository, kind = 1
            ) as Function<PsGpsbActivityResponse, Single<PsGpsbActivity>>
            // onErrorComplete turns a failed request or insert into plain completion, so
            // subscribers then receive only the local activity that startWith emitted.
            apiCall.flatMap(remoteFetcher)
                .onErrorComplete()
                .map { it.toDomain() }
                .toObservable()
                .startWith(Observable.just(act.toDomain()))
        }
    }

    private fun mapResponse(response: PsGpsbActivityResponse): Single<PsGpsbActivity> {
        return when {
            kind == 0 -> {
                val domain = response.toDomain(thingName, offset, startDate)
                // Kind 0: when the converted response equals the cached activity the write is
                // skipped; otherwise the insert Completable must finish before the domain object
                // is emitted.
                if (domain == (cachedActivity as PsGpsbActivity?)) {
                    Single.just(domain)
                } else {
                    repository.activityDao.insert(domain).andThen(Single.just(domain))
                }
            }

            else -> {
                // Kind 1 converts with the extra true argument; the compare-then-insert step works
                // as for kind 0.
                val domain = response.toDomain(thingName, offset, startDate, true)
                if (domain == (cachedActivity as PsGpsbActivity?)) {
                    Single.just(domain)
                } else {
                    repository.activityDao.insert(domain).andThen(Single.just(domain))
                }
            }
        }
    }
}
