package components

import com.google.firebase.components.ComponentRegistrar

/** Goes over a registrar's components before they are registered. */
interface ComponentsProcessor {
    fun processComponents(registrar: ComponentRegistrar): List<Any>
}
