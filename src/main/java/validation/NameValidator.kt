package validation

import app.util3.isNameLengthValid
import net.rensatix.platform.R

/** Result of one validation: its state and, when invalid, the string resource of the message. */
class ValidationResult(@JvmField val state: Any, @JvmField val message: Int?)

/** State of a value that failed validation. */
object InvalidState

/** State of a value that passed validation. */
object ValidState

/** Checks a person's name as entered at sign-up: 2 to 50 visible characters once trimmed. */
open class NameValidator {
    open fun validate(name: String?): ValidationResult =
        if (!isNameLengthValid(name.orEmpty())) {
            ValidationResult(InvalidState, R.string.sign_up_name_required)
        } else {
            ValidationResult(ValidState, null)
        }
}
