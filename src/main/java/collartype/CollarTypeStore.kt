package collartype

import net.rensatix.platform.data.models.PsCollarType

/** The collar type chosen while a GPSB collar is being added, kept for the screens that follow. */
object CollarTypeStore {
    private var type: PsCollarType? = null

    @JvmStatic
    fun set(collarType: PsCollarType?) {
        type = collarType
    }

    @JvmStatic
    fun current(): PsCollarType? = type

    /** Forgets the choice, once the collar is set up. */
    @JvmStatic
    fun reset() {
        type = null
    }
}
