package app.zallelia.connect

/** Host of the collar-found screen's choice of pet (ChoiceOfPetsFragment). */
interface ChoiceOfPetsListener {
    /** Next was tapped with a pet chosen. */
    fun play()
}
