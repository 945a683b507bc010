package spotlightcore;

import android.view.View;

import ui.listeners.QueueListener;

/**
 * The settings of one spotlight: its target and focus, its tooltip text and style, the mask
 * colour and the queue it belongs to. Zero or negative values mean "use the default".
 */
public final class SpotlightConfig {
    public String id;
    public View target;
    public ViewTarget lastTarget;
    public QueueListener queueListener;
    public int maskColor;
    public int gravity = -1;
    public int textStyle;
    public int textAppearanceRes;
    public CharSequence text;
    public int textSize;
    public int textSizeUnit;
    public boolean positionText;
    public boolean topInsetEnabled;
    public double focusScale = 1.0;
    public double radiusScale = 1.0;
    public int centerX;
    public int centerY;
    public int marginX;
    public int marginY;
    public int marginRadius;
    public int delayMillis;
}
