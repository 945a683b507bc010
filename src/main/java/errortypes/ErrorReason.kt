package errortypes

/** Why a settings screen cannot show its product. */
enum class ErrorReason {
    PRODUCT_NOT_FOUND,
}
