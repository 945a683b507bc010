package components

/** A component as a registrar declares it: what it provides, what it needs and how it is made. */
class RegisteredComponent(
    val name: String?,
    val providedInterfaces: Set<*>,
    val dependencies: Set<*>,
    val instantiation: Int,
    val type: Int,
    val factory: Any,
    val publishedEvents: Set<*>,
)
