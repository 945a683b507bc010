/*
 * Base for activities that show product screens, with a bottom sheet, a loading indicator and two
 * one-button dialogs. Subclasses supply the views through the retrieve hooks or the matching open
 * properties. onCreate calls initViews. setupBottomSheet must have found a sheet layout before
 * showInBottomSheet or collapseBottomSheet is called, because both throw while
 * mBottomSheetBehavior is unset. handleBackPress first closes a half-expanded sheet, otherwise a
 * visible indicator, and reports whether it closed anything.
 */
package app.renrenia

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.dialog.PsButtonsDialogView
import extensions.animateVisibility
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import extensions.fadeOutWithOptions
import extensions.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel

abstract class CSDBaseActivity : BaseMqttActivity() {
    /**
     * This is an activity-scoped view model, created on the first read of productViewModel.
     */
    private val productViewModelLazy: Lazy<PsCSDProductViewModel> = viewModels()

    /**
     * Only setupBottomSheet assigns this. The states used here are 4 (collapsed) and 6 (half
     * expanded).
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<out View?>

    abstract fun initViews()

    /** The hooks' views under the names a host may give them instead of overriding the hooks. */
    open val layoutBottom: FrameLayout? get() = null
    open val bottomContainer: ViewGroup? get() = null
    open val bgDimView: View? get() = null
    open val layoutMain: ViewGroup? get() = null
    open val indicatorContainer: ViewGroup? get() = null

    /**
     * By default each hook returns null, so callers differ: hideIndicator throws,
     * collapseBottomSheet returns early, and showInBottomSheet fails on its cast.
     */
    open fun retrieveBottomSheetLayout(): FrameLayout? {
        return layoutBottom
    }

    open fun retrieveBottomContainer(): ViewGroup? {
        return bottomContainer
    }

    open fun retrieveBgDimBottomSheet(): View? {
        return bgDimView
    }

    open fun retrieveMainContainer(): ViewGroup? {
        return layoutMain
    }

    open fun retrieveIndicatorContainer(): ViewGroup? {
        return indicatorContainer
    }

    open val productViewModel: PsCSDProductViewModel
        get()
    {
        return productViewModelLazy.value
    }

    fun hideIndicator(showMain: kotlin.Boolean) {
        // This throws if either container hook returns null, even when there is nothing to hide.
        val indicatorContainer = this.retrieveIndicatorContainer() ?: throw Throwable("The indicator container is not set, please check the \"retrieveIndicatorContainer\" is overwritten in you activity")
        val mainContainer = this.retrieveMainContainer() ?: throw Throwable("The indicator container is not set, please check the \"retrieveMainContainer\" is overwritten in you activity")

        val indicatorContainerVew = this.retrieveIndicatorContainer()
        // The indicator fades out only if it is visible, and the main container fades in only in
        // that case and only when showMain is true; the indicator's children are cleared either
        // way.
        if (indicatorContainerVew?.let { it.isVisible() } == true) {
            indicatorContainer.fadeOutWithOptions(false)
            if (showMain) {
                mainContainer.fadeInWithDefaults(false)
            }
        }
        indicatorContainer.removeAllViews()
    }

    /**
     * The description string is formatted with friendlyName, and the single button only dismisses
     * the dialog.
     */
    fun showDisconnectDialog(friendlyName: String) {
        val contentView = PsButtonsDialogView(this)

        val description = this.getString(2131952254, *arrayOf(friendlyName))
        val title = this.getString(2131952253)
        val primaryLabel = this.getString(2131952104)

        PsButtonsDialogView.bindContent(contentView, description, title, primaryLabel, null, null, 0)
        contentView.setPrimaryClickListener { contentView.dialog.dismiss() }
        contentView.showDialog(true, true).show()
    }

    fun collapseBottomSheet() {
        val bg_dim_view: View
        // This throws if setupBottomSheet never set the behavior.
        if (!::mBottomSheetBehavior.isInitialized) {
            throw Throwable("bottom sheet not initialized, please check you're overriding \"retrieveBgDimBottomSheet\" and \"retrieveBgDimBottomSheet\" method in your activity")
        }
        // The content is cleared first; with no container the method returns, leaving the sheet
        // state and dim view unchanged.
        this.retrieveBottomContainer()?.removeAllViews() ?: return
        // Collapsing happens only from another state, so repeated calls do not re-run the dim
        // animation.
        if (mBottomSheetBehavior.state != 4) {
            mBottomSheetBehavior.state = 4
            bg_dim_view = this.retrieveBgDimBottomSheet() ?: return
            bg_dim_view.animateVisibility(false, targetAlpha = 0.7f)
        }
    }

    /**
     * Places the fragment in the sheet under its class name as tag, then half-expands the sheet
     * and shows the dim view if the sheet was not half-expanded already.
     */
    fun showInBottomSheet(fragment: PriroBexFragment) {
        val bottomSheetFragContainer: View?
        if (!::mBottomSheetBehavior.isInitialized) {
            throw Throwable("bottom sheet not initialized, please check you're overriding \"retrieveBottomContainer\" and \"retrieveBgDimBottomSheet\" method in your activity")
        }
        bottomSheetFragContainer = this.retrieveBottomContainer()
        val transaction = supportFragmentManager.beginTransaction()
        // The cast throws when retrieveBottomContainer returns null.
        transaction.replace((bottomSheetFragContainer as View).id, fragment, fragment.javaClass.name)
        transaction.commit()
        if (mBottomSheetBehavior.state != 6) {
            mBottomSheetBehavior.state = 6
            this.retrieveBgDimBottomSheet()?.animateVisibility(true, targetAlpha = 0.7f)
        }
    }

    /**
     * This is the same one-button pattern as showDisconnectDialog, with fixed texts and no
     * formatting arguments.
     */
    fun showConfirmDialog() {
        with (PsButtonsDialogView(this)) {
            PsButtonsDialogView.bindContent(this,
                    this@CSDBaseActivity.getString(2131952224),
                    this@CSDBaseActivity.getString(2131952223),
                    this@CSDBaseActivity.getString(2131952222), null, null, 0)
            this@with.setPrimaryClickListener { this@with.dialog.dismiss() }
            showDialog(true, true).show()
        }

    }

    /**
     * If the sheet is half-expanded, it collapses and returns true. Otherwise, if the indicator is
     * visible, hideIndicator runs and it returns true. If neither applies, it returns false.
     */
    fun handleBackPress(showMain: kotlin.Boolean): kotlin.Boolean {
        var retVal = true

        if (::mBottomSheetBehavior.isInitialized && mBottomSheetBehavior.state == 6) {
            collapseBottomSheet()
        } else if (this.retrieveIndicatorContainer() != null && this.retrieveIndicatorContainer()?.let{ it.isVisible() } == true) {
            hideIndicator(showMain)
        } else {
            retVal = false
        }
        return retVal
    }

    fun setupBottomSheet() {
        // Without a sheet layout this returns quietly and leaves mBottomSheetBehavior unset, so
        // the sheet methods later throw.
        val bottomSheet = this.retrieveBottomSheetLayout() ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        mBottomSheetBehavior = behavior

        // The sheet is hideable with zero peek height, so when collapsed none of it shows.
        behavior.isHideable = true
        behavior.setPeekHeight(0)

        // The indicator starts faded out and gone.
        this.retrieveIndicatorContainer()?.let { it.fadeOutGone() }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs right after the base activity's onCreate, on every creation of the
        // activity.
        this.initViews()
    }

}
