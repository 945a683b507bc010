package app.observers

import app.pelvetec.SmfWifiFragment
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct

/** Observer of a settings screen's data, picked by kind: 9 keeps the loaded feeder on SmfWifiFragment. */
class SettingsObserver(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (target as SmfWifiFragment).product = value as PsSelreTraProduct?
        }
    }
}
