package app.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * A fragment result that closes [fragment]: once the collar settings are saved, the correction
 * screen that started them leaves too. [kind] names the caller.
 */
class ResultListenerLambda(private val kind: Int, private val fragment: Fragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.requireActivity().finish() // the screen is its host's first step: nothing to pop, the host leaves
    }
}
