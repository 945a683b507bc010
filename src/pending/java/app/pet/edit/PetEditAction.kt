package app.pet.edit

import androidx.appcompat.app.AlertDialog
import app.renrenia.DismissOnClickListener
import java.util.Locale

/**
 * Empty: the buttons given this callback run no action of their own.
 */
val NO_OP_NEGATIVE: Function1<Int, Unit> = object :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {

    }

}

/**
 * Fills the passed builder with the error title, message and a single dismissing button.
 */
val ERROR_DIALOG: Function1<AlertDialog.Builder, Unit> = object :
    Function1<AlertDialog.Builder, Unit> {

    override fun invoke(d: AlertDialog.Builder) {
        d.setTitle(2131951986)
        d.setMessage(2131951983)
        d.setPositiveButton(2131952477, DismissOnClickListener(17))
    }


}

val NO_OP_POSITIVE: Function1<Int, Unit> = object :
    Function1<Int, Unit> {


    override fun invoke(p1: Int) {

    }

}

val NO_OP_CANCEL: Function1<Int, Unit> = object :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {


    }

}

val NO_OP_CONFIRM: Function1<Int, Unit> = object :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }

}

val TWO_DIGIT_FORMAT: Function1<Int, String> = object : Function1<Int, String> {

    override fun invoke(value: Int): String {
        // Pads to at least two digits: 7 gives "07", while 123 stays "123".
        return "%02d".format(Locale.getDefault(), value)
    }
}
