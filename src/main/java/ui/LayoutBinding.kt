package ui

/** What ViewBindingFactory (app.selretra.onboarding) builds: any view binding. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
