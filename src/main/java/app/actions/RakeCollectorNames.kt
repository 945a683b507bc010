package app.actions

import android.widget.ImageView
import net.rensatix.platform.databinding.FragScfTabLitterBoxBinding

// The rake icon RakeCollector's else kind turns from 0 to -90 degrees: the litter box tab's rake
// animation image.
internal val FragScfTabLitterBoxBinding.ivRake: ImageView get() = ivRakeAnimation
