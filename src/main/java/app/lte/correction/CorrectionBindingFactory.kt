/*
 * Acts as a one-argument callback whose behaviour is fixed by the constructor's variant. Variant 0
 * dismisses the Dialog it is given. Any other variant inflates the correction layout from a
 * Fragment and wraps the required child views into a FragLteChangeCorrectionBinding. Each child is
 * looked up by ID, and any absent one aborts the whole binding through missingView, so the caller
 * gets either a fully populated binding or an exception. DISMISS_DIALOG is a shared, ready-made
 * instance of variant 0.
 */
package app.lte.correction

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.FragLteChangeCorrectionBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView
import net.rensatix.platform.views.common.widgets.PsIncreaseDecreaseView

/**
 * variant is only compared against 0, so every nonzero value takes the inflate-and-bind path; p1
 * must match the chosen path or the cast throws ClassCastException.
 */
class CorrectionBindingFactory(private val variant: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (variant) {
            0 -> {
                val dialog = p1 as Dialog
                dialog.dismiss()
                Unit
            }
            else -> {
                // Inflated with a null parent and attachToRoot false, so the returned view is the
                // layout root itself and is not added to any hierarchy here; the caller decides
                // where it goes.
                val view = (p1 as Fragment).layoutInflater.inflate(R.layout.frag_lte_change_correction, null, false)
                
                val cardview = view.findViewById<PsAvatarWithBottomIconView>(R.id.cardview)
                    ?: missingView(view, R.id.cardview)
                val btnActionPrimary = view.findViewById<MaterialButton>(R.id.btnActionPrimary)
                    ?: missingView(view, R.id.btnActionPrimary)
                val btnActionSecondary = view.findViewById<MaterialButton>(R.id.btnActionSecondary)
                    ?: missingView(view, R.id.btnActionSecondary)
                val constraintLayout16 = view.findViewById<ConstraintLayout>(R.id.constraintLayout16)
                    ?: missingView(view, R.id.constraintLayout16)
                val constraintLayout17 = view.findViewById<ConstraintLayout>(R.id.constraintLayout17)
                    ?: missingView(view, R.id.constraintLayout17)
                val cvStatic = view.findViewById<MaterialCardView>(R.id.cv_static)
                    ?: missingView(view, R.id.cv_static)
                val cvVibration = view.findViewById<MaterialCardView>(R.id.cv_vibration)
                    ?: missingView(view, R.id.cv_vibration)
                val idrStimulation = view.findViewById<PsIncreaseDecreaseView>(R.id.idr_stimulation)
                    ?: missingView(view, R.id.idr_stimulation)
                val ivCorrectionFeedback = view.findViewById<ImageView>(R.id.iv_correction_feedback)
                    ?: missingView(view, R.id.iv_correction_feedback)
                val staticIcon = view.findViewById<ImageView>(R.id.static_icon)
                    ?: missingView(view, R.id.static_icon)
                val vibrationIcon = view.findViewById<ImageView>(R.id.vibration_icon)
                    ?: missingView(view, R.id.vibration_icon)
                // ll_bottom, text_headline and text_motivator are looked up only to require that
                // they exist; their results are not kept and are not passed to the binding.
                view.findViewById<LinearLayout>(R.id.ll_bottom)
                    ?: missingView(view, R.id.ll_bottom)
                val llStaticContainer = view.findViewById<LinearLayout>(R.id.ll_static_container)
                    ?: missingView(view, R.id.ll_static_container)
                val llStaticLevelContainer = view.findViewById<LinearLayout>(R.id.ll_static_level_container)
                    ?: missingView(view, R.id.ll_static_level_container)
                val llVibrationContainer = view.findViewById<LinearLayout>(R.id.ll_vibration_container)
                    ?: missingView(view, R.id.ll_vibration_container)
                val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
                    ?: missingView(view, R.id.progress_bar)
                val tvStatic = view.findViewById<TextView>(R.id.tv_static)
                    ?: missingView(view, R.id.tv_static)
                view.findViewById<TextView>(R.id.text_headline)
                    ?: missingView(view, R.id.text_headline)
                view.findViewById<TextView>(R.id.text_motivator)
                    ?: missingView(view, R.id.text_motivator)
                val tvVibration = view.findViewById<TextView>(R.id.tv_vibration)
                    ?: missingView(view, R.id.tv_vibration)

                // The root is cast to ScrollView, so the layout's top element must be a ScrollView
                // or this throws ClassCastException after every child check has passed; the
                // arguments follow the binding constructor's positional order.
                FragLteChangeCorrectionBinding(
                    view as ScrollView,
                    cardview,
                    btnActionPrimary,
                    btnActionSecondary,
                    constraintLayout16,
                    constraintLayout17,
                    cvStatic,
                    cvVibration,
                    idrStimulation,
                    ivCorrectionFeedback,
                    staticIcon,
                    vibrationIcon,
                    llStaticContainer,
                    llStaticLevelContainer,
                    llVibrationContainer,
                    progressBar,
                    tvStatic,
                    tvVibration
                )
            }
        }
    }

    /**
     * Returns Nothing, which lets it sit on the right of each ?: and keeps every looked-up value
     * non-null; the message carries the full resource name (package:type/entry) of the missing ID.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val DISMISS_DIALOG = CorrectionBindingFactory(0)
    }
}
