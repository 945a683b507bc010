package app.pelvetec

import net.rensatix.platform.views.selretra.settings.ActSmfSettings

// Key 0 reads the redirect screen extra, any other key the thing name extra.
class IntentExtraProvider(
  private val act: ActSmfSettings,
  private val key: Int,
) : () -> String {
  /**
   * Throws NullPointerException when the launching intent lacks the requested extra.
   */
  override fun invoke(): String = when (key) {
    0 -> act.intent.getStringExtra("CONST_SCREEN_REDIRECT")!!
    else -> act.intent.getStringExtra("CONST_THING_NAME")!!
  }
}
