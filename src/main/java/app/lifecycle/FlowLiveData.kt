package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The flow's values as LiveData, collected while the LiveData has active observers. */
fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData()
