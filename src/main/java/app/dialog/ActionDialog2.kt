/*
 * Shows a dialog whose content is a lazily built root view holding a title, an optional HTML
 * description and a row of styled buttons. setContent fills the header. setButtons rebuilds every
 * button from a list, fading the header and the row out and back in around the rebuild.
 * createDialogBuilder gives DialogHost the one builder made during construction.
 */
package app.dialog

import app.dialog.AlertDialogBuilder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.permission.ActionLambda
import app.schedule.ui.DialogHost
import app.ui.binding.DialogBinding
import android.widget.LinearLayout.LayoutParams as ButtonLayoutParams
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks
import com.google.android.material.button.MaterialButton

class ActionDialog2(val context: Context) : DialogHost() {

    private val bindingHolder = lazy { TextViewAccessor(this, 2)() as DialogBinding }
    /**
     * Must stay declared above dialog5, because property initializers run in order and dialog5
     * reads rootViewLazy.value while the object is still being built.
     */
    private val rootViewLazy = lazy { TextViewAccessor(this, 1)() as View }

    private val dialog5 = AlertDialogBuilder(context, R.style.PornStarActionDialog).apply {
        params.view = rootViewLazy.value
    }

    private val titleViewLazy = lazy { TextViewAccessor(this, 3)() as TextView }
    private val descriptionViewLazy = lazy { TextViewAccessor(this, 0)() as TextView }

    private val buttons = mutableListOf<PsDialogButton>()

    override fun createDialogBuilder() = dialog5

    fun setContent(titleText: String, description: String?) {
        titleViewLazy.value.text = titleText
        // A null, empty or whitespace-only description, e.g. "  ", hides the view instead of
        // leaving blank space.
        if (description == null || description.isBlank()) {
            descriptionViewLazy.value.fadeOutGone()
        } else {
            descriptionViewLazy.value.text = htmlToSpanned(description)
            descriptionViewLazy.value.fadeInWithDefaults()
        }
    }

    /** setContent under the name the LTE home's dialogs call it. */
    fun setHeader(titleText: String, description: String?) = setContent(titleText, description)

    fun setButtons(newButtons: List<PsDialogButton>) {
        // Clearing both the list and the container first makes each call replace the buttons
        // rather than add to them.
        buttons.clear()
        getBinding().llButtonContainer.removeAllViews()
        buttons.addAll(newButtons)
        val b = getBinding()
        val inflater = LayoutInflater.from(rootViewLazy.value.context)
        // The header and the button row fade to invisible, so they keep their space while the row
        // is rebuilt, and fade back in after the loop.
        b.tvTitle.fadeOutInvisible()
        b.tvDescription.fadeOutInvisible()
        b.llButtonContainer.fadeOutInvisible()
        buttons.forEach { button ->
            val layoutId = when (button.type) {
                ButtonType.DEFAULT_LIGHT -> R.layout.flx_dialog_button_solid_light
                ButtonType.DEFAULT_PRIMARY -> R.layout.flx_dialog_button_solid_primary
                ButtonType.OUTLINE_PRIMARY -> R.layout.flx_dialog_button_outline_primary
                ButtonType.OUTLINE_DARK_GREY -> R.layout.flx_dialog_button_outline_darkgrey
                ButtonType.TEXT_LIGHT -> R.layout.flx_dialog_button_text_light
                ButtonType.TEXT_PRIMARY -> R.layout.flx_dialog_button_text_primary
            }
            // It is inflated without a parent, so the layout's own layout_ attributes are ignored;
            // the params built below are applied at addView.
            val btn = inflater.inflate(layoutId, null) as MaterialButton
            
            btn.text = button.text

            // Only whether padding is set is checked. Any non-null value applies the same fixed
            // dimens: md_10 on the left and right, sm_6 on the top and bottom.
            if (button.padding != null){
                val res = btn.context.resources
                btn.setPadding(
                    res.getDimensionPixelSize(R.dimen.flx_space_md_10),
                    res.getDimensionPixelSize(R.dimen.flx_space_sm_6),
                    res.getDimensionPixelSize(R.dimen.flx_space_md_10),
                    res.getDimensionPixelSize(R.dimen.flx_space_sm_6)
                )
            }
            btn.subscribeThrottledClicks(ActionLambda(4, button.onClick, this))
            val width = if (button.fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = ButtonLayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            button.margin?.also {
                val r = context.resources
                // The margin fields are dimension resource ids converted to pixels. setMargins
                // takes left, top, right, bottom, so start and end are applied to the left and
                // right sides.
                layoutParams.setMargins(
                    r.getDimensionPixelSize(it.start),
                    r.getDimensionPixelSize(it.top),
                    r.getDimensionPixelSize(it.end),
                    r.getDimensionPixelSize(it.bottom)
                )
            }

            b.llButtonContainer.addView(btn, layoutParams)
        }
        b.tvTitle.fadeInWithDefaults()
        b.tvDescription.fadeInWithDefaults()
        b.llButtonContainer.fadeInWithDefaults()
    }

    fun getBinding() = bindingHolder.value

}
