/*
 * Fills the accessibility node of a view in one of two ways, chosen by the constructor. The
 * (SwitchMaterial, String) constructor sets mode 1, which marks the node checkable with the
 * switch's current state and labels the click action. The (String, String) constructor sets mode
 * 0, which clears class name, role description and tooltip, labels action 16 with the first string
 * and adds a long-click label when the second string is non-null.
 */
package app.schedule.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Set only by the constructors, to 0 or 1, and it decides what extra holds: a nullable String
     * for mode 0, the SwitchMaterial for mode 1.
     */
    public final int mode;
    public final Object extra;
    public final String label;

    public CheckableAccessibilityDelegate(SwitchMaterial switchMaterial, String str) {
        this.mode = 1;
        this.extra = switchMaterial;
        this.label = str;
    }

    public CheckableAccessibilityDelegate(String str, String str2) {
        this.mode = 0;
        this.label = str;
        this.extra = str2;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.unwrap();
        int i = this.mode;
        String str = this.label;
        Object obj = this.extra;
        // A fresh platform delegate supplies the default node contents before this class overrides
        // them.
        View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();
        switch (i) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                nodeInfoWrapper.setClassName(null);
                nodeInfoWrapper.setRoleDescription(null);
                nodeInfoWrapper.setTooltipText(null);
                nodeInfoWrapper.addAction(new AccessibilityActionCompat(16, str));
                String str2 = (String) obj;
                if (str2 != null) {
                    nodeInfoWrapper.addAction(new AccessibilityActionCompat(AccessibilityActionCompat.ACTION_LONG_CLICK.getId(), str2));
                    return;
                }
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCheckable(true);
                // Read on every call, so the announced state follows the switch at the time the
                // node is built.
                accessibilityNodeInfo.setChecked(((SwitchMaterial) obj).isChecked());
                nodeInfoWrapper.addAction(new AccessibilityActionCompat(AccessibilityActionCompat.ACTION_CLICK.getId(), str));
                return;
        }
    }
}
