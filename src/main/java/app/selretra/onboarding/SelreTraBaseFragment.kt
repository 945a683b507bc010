/*
 * Base for onboarding fragments that share the activity-scoped PsSelreTraViewModel through the
 * inherited viewModel property.
 */
package app.selretra.onboarding

import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

abstract class SelreTraBaseFragment : BaseFragment( ) {

    val viewModel: PsSelreTraViewModel by activityViewModels()

}//class
