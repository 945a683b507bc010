/*
 * Updates the remote dashboard when the fragment's observed LiveData changes, with kind choosing
 * the handler. Kind 0 handles selectedProduct: it sets the toolbar title, binds the three command
 * buttons to their resolved types, lays them out for left or right orientation and attaches
 * listeners. It then switches background, remote container and banner by BLE connection state. Any
 * other kind treats the value as a battery level and picks the battery icon, description and
 * low-level blink.
 */
package app.sdt.settings

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import extensions.fadeInWithDefaults

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ble.BleManager
import app.scroll.ScrollViewAccessibilityDelegate
import app.util3.ViewExtensions
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType

/**
 * fragment supplies the binding, view model and resources; each instance serves one observed
 * value.
 */
class RemoteDashboardObserver(
    private val fragment: RemoteDashboardFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val product = value as PsSDTProduct?
                val context = fragment.context
                if (context != null) {
                    // Falls back to a fixed string when the product has no friendly name.
                    val tv = fragment.binding.toolbar.firstView as TextView
                    val name = fragment.viewModel.selectedProduct.value?.friendlyName
                    tv.text = name ?: context.getString(2131954350)
                }
                val types = fragment.resolveCorrectionTypes()
                // Without a resolved triple the buttons keep their previous binding and listeners,
                // and only the connection state below is applied.
                if (types != null) {
                    val binding = fragment.binding
                    fragment.bindCommandButton(binding.btnMainCommand, types.first)
                    fragment.bindCommandButton(binding.btnUpCommand, types.second)
                    fragment.bindCommandButton(binding.btnSideCommand, types.third)
                    val product2 = fragment.viewModel.selectedProduct.value
                    if (product2 != null) {
                        val binding2 = fragment.binding
                        // Pin the command view to the side matching the product orientation
                        ConstraintSet().apply {
                            clone(binding2.clytCommands)
                            // Constraint anchors 6 and 7 are ConstraintSet.START and END; both are
                            // cleared so that only one side is connected below.
                            clear(2131362046, 6)
                            clear(2131362046, 7)
                            val target = if (product2.isOrientationLeft) 6 else 7
                            // Left orientation pins the view's start to the parent start,
                            // otherwise its end to the parent end.
                            connect(2131362046, target, ConstraintSet.PARENT_ID, target)
                            applyTo(binding2.clytCommands)
                        }
                        val sideLayout = fragment.binding.btnSideCommand.layoutParams as? ConstraintLayout.LayoutParams
                        if (sideLayout != null) {
                            val res = fragment.resources
                            val horizontal = res.getDimensionPixelSize(2131166213)
                            val top = res.getDimensionPixelSize(2131166215)
                            sideLayout.topMargin = top
                            // The horizontal margin goes on the side the buttons are pinned to;
                            // the opposite margin is zeroed so a previous orientation leaves
                            // nothing behind.
                            if (product2.isOrientationLeft) {
                                sideLayout.marginStart = horizontal
                                sideLayout.marginEnd = 0
                            } else {
                                sideLayout.marginStart = 0
                                sideLayout.marginEnd = horizontal
                            }
                        }
                    }
                    val product3 = fragment.viewModel.selectedProduct.value
                    if (product3 != null) {
                        val upLayout = fragment.binding.btnUpCommand.layoutParams as? ConstraintLayout.LayoutParams
                        if (upLayout != null) {
                            val res = fragment.resources
                            val margin = res.getDimensionPixelSize(2131166222)
                            val bottom = res.getDimensionPixelSize(2131166221)
                            if (product3.isOrientationLeft) {
                                // setMargins takes left, top, right, bottom, so the up button's
                                // side margin follows the orientation and the bottom margin is
                                // always applied.
                                upLayout.setMargins(margin, 0, 0, bottom)
                            } else {
                                upLayout.setMargins(0, 0, margin, bottom)
                            }
                        }
                    }
                    for (button in arrayOf(
                        fragment.binding.btnMainCommand,
                        fragment.binding.btnSideCommand,
                        fragment.binding.btnUpCommand
                    )) {
                        // getCorrectionTypeForView resolves the triple again for each of the three
                        // buttons.
                        val type = fragment.getCorrectionTypeForView(button)
                        // Only the static button gets a limit
                        val maxTapCount = if (type == SDTCorrectionType.STATIC) 10000L else null
                        // Each button gets its own DashboardHolder, while the click listener is
                        // the fragment's shared one.
                        val commandListener = DashboardHolder(fragment)
                        button.tick = 500L
                        button.maxTapCount = maxTapCount
                        button.levelAdjuster = commandListener
                        button.setChangeLevelListener(RemoteCommandCallback(fragment, button))
                        button.setOnClickListener(fragment.tutorialClickListener)
                    }
                }
                // A missing current device counts as disconnected.
                val isConnected = BleManager.currentDevice?.isConnected() == true
                if (isConnected) {
                    fragment.view?.let { v ->
                        v.setBackgroundColor(
                            ResourcesCompat.getColor(
                                v.resources,
                                2131099752,
                                null
                            )
                        )
                    }
                    fragment.setRemoteContainerVisible(isVisible = true)
                    // Connected shows the remote controls and hides the banner; the else branch
                    // does the reverse.
                    fragment.updateConnectionBanner(showBanner = false)
                } else {
                    fragment.view?.let { v ->
                        v.setBackgroundColor(
                            ResourcesCompat.getColor(
                                v.resources,
                                2131099743,
                                null
                            )
                        )
                    }
                    fragment.setRemoteContainerVisible(isVisible = false)
                    fragment.updateConnectionBanner()
                }
            }

            else -> {
                // The value must be a number; null or another type throws here.
                val level = (value as Number).toInt()
                // Fades the icon in only the first time, so later updates do not replay the
                // animation.
                if (fragment.binding.ibBatteryLevel.visibility != View.VISIBLE) {
                    val iv = fragment.binding.ibBatteryLevel
                    iv.fadeInWithDefaults()
                }
                ViewCompat.setAccessibilityDelegate(fragment.binding.ibBatteryLevel, ScrollViewAccessibilityDelegate(2))
                // Bands: above 90, 61 to 90, 31 to 60, 16 to 30 and 15 or below. The 61 to 90 and
                // 31 to 60 bands share one description string. Example: level 47 takes the third
                // branch.
                if (level > 90) {
                    fragment.binding.ibBatteryLevel.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131231216)
                    )
                    fragment.binding.ibBatteryLevel.contentDescription = fragment.getString(2131952487)
                } else if (level > 60) {
                    fragment.binding.ibBatteryLevel.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131231219)
                    )
                    fragment.binding.ibBatteryLevel.contentDescription = fragment.getString(2131952488)
                } else if (level > 30) {
                    fragment.binding.ibBatteryLevel.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131231218)
                    )
                    fragment.binding.ibBatteryLevel.contentDescription = fragment.getString(2131952488)
                } else if (level > 15) {
                    fragment.binding.ibBatteryLevel.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131231217)
                    )
                    fragment.binding.ibBatteryLevel.contentDescription = fragment.getString(2131952489)
                } else {
                    fragment.binding.ibBatteryLevel.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131231215)
                    )
                    fragment.binding.ibBatteryLevel.contentDescription = fragment.getString(2131952484)
                }
                // Blink the battery icon when it is nearly empty
                if (level <= 5) {
                    val blink = AlphaAnimation(1.0f, 0.0f)
                    blink.duration = 1000L
                    // repeatMode 2 is Animation.REVERSE and repeatCount -1 is INFINITE, so the
                    // icon fades out and back in every second.
                    blink.repeatMode = 2
                    blink.repeatCount = -1
                    fragment.binding.ibBatteryLevel.startAnimation(blink)
                } else {
                    // Clears any blink started by an earlier low reading.
                    fragment.binding.ibBatteryLevel.clearAnimation()
                }
            }
        }
    }
}
