package app.fragments

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds a dialog on the fragment's context with [build] and shows it. */
fun Fragment.showDialog(build: MaterialAlertDialogBuilder.() -> Unit): AlertDialog =
    MaterialAlertDialogBuilder(requireContext()).apply(build).show()
