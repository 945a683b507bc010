package app.selretra.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * The name the "add pets" header shows: the feeder's product name once it is loaded, else the
 * local name the feeder reported during set-up.
 */
val PsSelreTraViewModel.petNames: LiveData<String?>
    get() = MutableLiveData(
        (selectedProduct.value as? PsSelreTraProduct)?.productName?.takeIf { it.isNotBlank() }
            ?: localSelreTraName.value as String?
    )

/** The LiveData's current value (the minified getValue name AddPetsFragment calls). */
fun <T> LiveData<T>.d(): T? = value
