/*
 * Gathers many unrelated callback, factory and provider interfaces into one class, with the
 * ordinal field picking the branch taken by resolve, create, test, build and apply. The other
 * overrides ignore ordinal and act the same for every instance. The companion holds two shared
 * nullable instances, of which ensureInstance fills only the first. It also provides index checks
 * for list-like code, array capacity growth, parsing of boundary JSON with a map type, and
 * rebuilding a SavedStateHandle from a saved bundle or a defaults bundle.
 */
package app.util3

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.google.crypto.tink.shaded.protobuf.ModuleVersionResolver
import com.google.gson.internal.ValueMapper
import encoders.ResolveResult
import app.image.codec.ResourceEncoder
import factories.ValueFactory
import io.reactivex.rxjava3.functions.Predicate
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.security.KeyFactory
import java.security.Provider
import java.util.ArrayDeque
import app.schedule.ui.JsonUtils
import keys.ImageKey
import loaders.LazyModelLoaderFactory
import loaders.ModelLoader
import loaders.ModelLoaderBuilder
import loaders.ModelRegistry
import loaders.StreamLoader
import loaders.StreamModel
import media.MediaInitializer
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary
import options.EncodeOptions
import pipeline.Frame
import pipeline.Sink
import resolution.DiskCacheProvider
import resolution.Resolver
import resources.Resource
import resources.ResourceCallback
import security.KeyFactoryProvider
import settings.SettingsCallback
import com.google.android.gms.tasks.Task
import app.zallelia.typetoken.PsGpsbBoundaryToken
import app.zallelia.typetoken.StringMapToken
import app.util.PetUtils
import wrappers.Wrapper

class GenericDispatcher : ResourceCallback, ValueFactory, ModelLoaderBuilder, MediaInitializer, DiskCacheProvider, KeyFactoryProvider, Predicate<Any>, ModuleVersionResolver, SettingsCallback, ValueMapper {
    /**
     * Set once by a constructor; the no-argument constructor uses 7, which takes the default
     * branch in every ordinal switch.
     */
    @JvmField
    val ordinal: Int

    constructor() : this(7) {}

    fun encode(key: ImageKey?, options: EncodeOptions?) {

    }


    override fun onResourceReady(resource: Resource?, flag: Boolean) {

    }

    override fun getCacheFile(key: ImageKey?): File? {
        return null
    }


    override fun getKeyFactory(algorithm: String?, provider: Provider?): KeyFactory? {
        // Without a provider, the platform's provider list is searched for the algorithm; in both
        // cases an unknown algorithm makes KeyFactory.getInstance throw.
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }


    override fun canRecycle(resource: Resource?): Boolean {
        return false
    }


    override fun resolve(context: Context?, key: String?, resolver: Resolver?): ResolveResult? {
        when (ordinal) {
            26 -> {
                val state = ResolveResult()

                // With ordinal 26, any nonzero left count decides -1 at once and the right count
                // is never queried.
                state.leftCount = resolver!!.getLeftCount(context, key)

                if (state.leftCount != 0) {
                    state.status = -1
                } else {
                    // With a zero left count, the right count is queried with true, and a nonzero
                    // result sets status 1; a zero result leaves status at ResolveResult's
                    // default.
                    state.rightCount = resolver.getRightCount(context, key, true)
                    if (state.rightCount != 0) {
                        state.status = 1
                    }
                }
                return state
            }
            else -> {
                val state = ResolveResult()

                state.leftCount = resolver!!.getLeftCount(context, key)

                if (state.leftCount != 0) {
                    // The right count is queried with false when a left count exists and with true
                    // when it does not.
                    state.rightCount = resolver.getRightCount(context, key, false)
                } else {
                    state.rightCount = resolver.getRightCount(context, key, true)
                }

                val leftCount = if (state.leftCount == 0) {
                    if (state.rightCount == 0) {
                        state.status = 0
                        return state
                    }
                    0
                } else {
                    state.leftCount
                }

                // For example, left 3 and right 5 gives 1, left 3 and right 2 gives -1, and left 0
                // and right 4 gives 1; both zero returned 0 above.
                state.status = if (state.rightCount >= leftCount) 1 else -1
                return state
            }
        }
    }

    override fun create(): Any {
        return when (ordinal) {
            // Ordinal 8 produces an ArrayDeque; every other ordinal produces an insertion-ordered
            // LinkedHashMap.
            8 -> ArrayDeque<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun initialize(extractor: MediaMetadataRetriever?, source: Any?) {
        // source must be a ParcelFileDescriptor, or the cast throws ClassCastException; the same
        // applies to the MediaExtractor overload.
        extractor!!.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun initialize(extractor: MediaExtractor?, source: Any?) {
        extractor!!.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun test(t: Any): Boolean {
        return when (ordinal) {
            // Only ordinal 0 rejects; every other instance accepts every value.
            0 -> false
            else -> true
        }
    }

    override fun then(task: Task<*>?): Any? {
        // A failed task is only logged; the result is null whether or not the task succeeded, and
        // task must be non-null.
        if (!task!!.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }

        return null
    }

    override fun build(model: ModelRegistry?): ModelLoader<*, *>? {
        return when (ordinal) {
            // Ordinal 18 wraps this dispatcher; the default branch needs a non-null registry to
            // look up the StreamModel-to-InputStream loaders.
            18 -> LazyModelLoaderFactory<Any?, Any>(0, Wrapper(21, this))
            else -> StreamLoader<Any?, Any>(model!!.getLoaders(StreamModel::class.java, InputStream::class.java), 1)
        }
    }

    override fun apply(obj: Any?): Any? {
        // For ordinals other than 3 and 4, obj is returned as a ByteArray: null passes through,
        // and any other type throws ClassCastException.
        when (ordinal) {
            3 -> {
                (obj as Frame).javaClass
                ByteArrayOutputStream()
                throw NullPointerException()
            }
            4 -> {
                (obj as Sink).javaClass
                throw NullPointerException()
            }
            else -> return obj as ByteArray?
        }
    }

    constructor(ordinal: Int) {
        this.ordinal = ordinal
    }

    companion object {
        @JvmField
        var instance: GenericDispatcher? = null

        @JvmField
        var secondaryInstance: GenericDispatcher? = null

        // Grows by half, capped at the largest safe array size.
        @JvmStatic
        fun newCapacity(
            extraCapacity: Int,
            currentCapacity: Int
        ): Int {
            // Despite the names, extraCapacity is the value grown by half and currentCapacity is
            // the minimum result. For example, 10 and 12 give 15, while 10 and 20 give 20.
            var newCapacity = extraCapacity + (extraCapacity shr 1)

            if (newCapacity - currentCapacity < 0) {
                newCapacity = currentCapacity
            }
            // Above 2147483639 the result is clamped to 2147483639, unless the requested minimum
            // already exceeds that, in which case Integer.MAX_VALUE is used.
            if (newCapacity - 2147483639 > 0) {
                newCapacity = if (currentCapacity > 2147483639) Integer.MAX_VALUE else 2147483639
            }
            return newCapacity
        }

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            // Synchronized on the companion so concurrent callers create only one ordinal-0
            // instance; secondaryInstance is not touched here.
            if (instance == null)
                instance = GenericDispatcher(0)
        }

        @JvmStatic
        fun parseBoundary(json: String?): PsGpsbBoundary? {
            if (json == null) return null
            val gson = JsonUtils.gson
            // The JSON is parsed twice: once into the boundary model and once as a plain map, to
            // read the raw mapTypeId string.
            val boundary = gson.fromJson<Any>(json, PsGpsbBoundaryToken().type) as PsGpsbBoundary? ?: return null
            val map = gson.fromJson<Any>(json, StringMapToken().type) as Map<*, *>
            val mapTypeString = map["mapTypeId"] as? String ?: return boundary
            // The raw value is lowercased before matching against each entry's value. A mapTypeId
            // that matches no entry becomes SATELLITE, and a missing or non-string one keeps the
            // parsed boundary unchanged.
            val mapType = PsBoundaryMapType.entries.find { it.value == mapTypeString.lowercase() }
                ?: PsBoundaryMapType.SATELLITE
            return boundary.copy(mapType = mapType)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Allows index equal to size, as for an insertion position: with size 3, index 3
            // passes and index 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(PetUtils.concat("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so fromIndex -1 raises IndexOutOfBoundsException
            // even if it also exceeds toIndex; with size 3, fromIndex 2 and toIndex 1 gives
            // IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    PetUtils.concatBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
                )
            } else if (fromIndex > toIndex) {
                throw IllegalArgumentException(PetUtils.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Unlike checkPositionIndex, size itself is rejected: with size 3, only 0 to 2 pass.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(PetUtils.concat("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun restoreSavedStateHandle(f2Extras: Bundle?, sp: Bundle?): SavedStateHandle {
            val savedStateHandle: SavedStateHandle
            // The restored bundle takes precedence; the defaults bundle sp is used only when there
            // is no restored state, and an empty handle is used when both are null.
            if (f2Extras == null) {
                savedStateHandle = if (sp == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in sp.keySet()) {
                        map[key] = sp.get(key)
                    }
                    SavedStateHandle(map)
                }
            } else {
                val keys = f2Extras.getParcelableArrayList<Parcelable>("keys")
                val values = f2Extras.getParcelableArrayList<Parcelable>("values")
                savedStateHandle =
                    if (keys == null || values == null || keys.size != values.size) {
                        throw IllegalStateException("Invalid bundle passed as restored state".toString())
                    } else {
                        val map = LinkedHashMap<String, Any?>()
                        for (index in 0 until keys.size) {
                            // Pairs keys and values by position into an insertion-ordered map;
                            // each key entry must be a String or the cast throws.
                            map[keys[index] as String] = values[index]
                        }
                        SavedStateHandle(map)
                    }
            }
            return savedStateHandle
        }
    }
}
