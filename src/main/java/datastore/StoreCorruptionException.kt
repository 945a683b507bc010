package datastore

import java.io.IOException

/** A stored file could not be read back (its content is corrupt). */
class StoreCorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
