package factories

import components.RegisteredComponent

/** The factory of a named component: it makes the instance through the component's own factory, under its name. */
class NamedFactory(val name: String, val kind: Int, val component: RegisteredComponent)
