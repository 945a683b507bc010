package app.validation

/**
 * The rules of one text field as TextInputFieldFragment applies them (handed out by
 * app.fragments.ItemStore.getItem for a field tag): the counter's length limit, if any, and the
 * error of a value, null when the value passes.
 */
interface FieldValidator {
    fun maxLength(): Int?

    fun errorFor(value: String?): FieldError?
}

/** Why a value is refused; messageResId is the string shown under the field (null: no text). */
class FieldError(val messageResId: Int?)
