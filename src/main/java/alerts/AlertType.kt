package alerts

/** The kind of an in-screen alert (its look). */
enum class AlertType {
    INFO
}
