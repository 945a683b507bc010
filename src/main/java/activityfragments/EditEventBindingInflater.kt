/*
 * Wraps the generated binding's inflate call as a plain function value, so a base fragment can
 * take it as a constructor argument.
 */
package activityfragments

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3EditEventBinding

internal object EditEventBindingInflater : Function1<LayoutInflater, FragScf3EditEventBinding> {
  override fun invoke(inflater: LayoutInflater): FragScf3EditEventBinding = FragScf3EditEventBinding.inflate(inflater)
}
