package app.ui.base

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/** The arguments key under which a screen's parcelable state travels. */
const val ARGS_KEY = "args"

/** The fragment's parcelable arguments, read on first use; missing arguments throw. */
inline fun <reified T : Parcelable> Fragment.args(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    requireNotNull(BundleCompat.getParcelable(requireArguments(), ARGS_KEY, T::class.java))
}
