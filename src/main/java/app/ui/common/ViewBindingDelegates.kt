package app.ui.common

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import delegates.FragmentViewBindingDelegate

/** This fragment's view binding, made by [factory] on first read. */
fun <T : ViewBinding> Fragment.viewBinding(factory: Function1<Nothing, T>): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, factory)
