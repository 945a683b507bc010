package app.common

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose back press pops its own fragment back stack first (BackPressCallback kind 8);
 * while [hasPendingState] is set (a change not yet settled) the press is held.
 */
abstract class FragmentStackActivity : AppCompatActivity() {
    var hasPendingState = false
}
