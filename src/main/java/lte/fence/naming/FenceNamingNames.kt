package lte.fence.naming

import androidx.lifecycle.ViewModelProvider
import binding.ActLteNamingFenceBinding
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence

// The naming screen's members as the rename lambdas (FenceNamingLambda, FenceNamingObserver) call them.

/** The screen's one action button: Continue when naming, the save of a rename. */
val ActLteNamingFenceBinding.btnSave: MaterialButton get() = btnContinue

/** The fence passed in the launching intent under "extra_fence_id" (FenceNamingLambda's read mode), or null. */
val ActLteNamingFence.backLazy: Lazy<PsWelraLix?>
    get() = lazyOf(FenceNamingLambda(this, 2).invoke() as PsWelraLix?)

/** The screen's view model: the same activity-scoped instance as its `by viewModels()`. */
val ActLteNamingFence.viewModel: PsLteNameFenceViewModel
    get() = ViewModelProvider(this)[PsLteNameFenceViewModel::class.java]
