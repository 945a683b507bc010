package app.util3

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** A LiveData of this one's values passed through [transform] (AndroidX's map). */
fun <X, Y> LiveData<X>.mapper(transform: (X) -> Y): LiveData<Y> = map(transform)
