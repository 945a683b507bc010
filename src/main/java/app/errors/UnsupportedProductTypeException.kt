package app.errors

/** Error signalled as one shared object: the product type has no screen for this destination. */
object UnsupportedProductTypeException : IllegalArgumentException("Unsupported product type")
