/*
 * Holds the settings for one dialog button: its text, an optional margin, padding and click
 * callback, a full-width flag and a ButtonType style. Instances are immutable, and equals,
 * hashCode and toString cover all six fields. A second constructor takes a bit mask that swaps
 * chosen arguments for defaults.
 */
package app.dialog;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util3.TimeUtilsKt;

public final class PsDialogButton {
    @NotNull()
    public final String text;
    @Nullable()
    public final MarginValues margin;
    @Nullable()
    public final PaddingValues padding;
    @Nullable()
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean fullWidth;
    @NotNull()
    public final ButtonType type;
    
    public PsDialogButton(@NotNull()
    final String text, @Nullable()
    final MarginValues margin, @Nullable()
    final PaddingValues padding, @Nullable()
    final kotlin.jvm.functions.Function0 onClick, final boolean fullWidth, @NotNull()
    final ButtonType type) {
        super();
        this.text = text;
        this.margin = margin;
        this.padding = padding;
        this.onClick = onClick;
        this.fullWidth = fullWidth;
        this.type = type;
    }
    
    // Uses the default for every argument whose bit is set in mask; padding is only set when its bit is present.
    public PsDialogButton(String text, MarginValues margin, kotlin.jvm.functions.Function0 onClick, boolean fullWidth, ButtonType type, int mask) {
        // Example: mask 0x36 sets bits 2, 4, 0x10 and 0x20. It yields a margin from
        // defaultImageSizes(), a new PaddingValues, fullWidth false and DEFAULT_PRIMARY. With mask
        // 0, margin, fullWidth and type are kept as passed. onClick is always used as given.
        this(text, (mask & 2) != 0 ? TimeUtilsKt.defaultImageSizes() : margin, (mask & 4) != 0 ? new PaddingValues() : null,
                onClick, (mask & 0x10) != 0 ? false : fullWidth, (mask & 0x20) != 0 ? ButtonType.DEFAULT_PRIMARY : type);
    }
    
    @java.lang.Override()
    public final boolean equals(@Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PsDialogButton)) {
            return false;
        }
        PsDialogButton button = (PsDialogButton) other;
        if (!Objects.equals(text, button.text)) {
            return false;
        }
        if (!Objects.equals(margin, button.margin)) {
            return false;
        }
        if (!Objects.equals(padding, button.padding)) {
            return false;
        }
        // onClick is compared through its own equals. Two buttons with the same text and style but
        // different function objects may therefore compare unequal.
        if (!Objects.equals(onClick, button.onClick)) {
            return false;
        }
        if (fullWidth != button.fullWidth) {
            return false;
        }
        return type == button.type;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int textHash = text.hashCode() * 31;
        int marginHash = (textHash + (margin == null ? 0 : margin.hashCode())) * 31;
        int paddingHash = (marginHash + (padding == null ? 0 : padding.hashCode())) * 31;
        // Each step multiplies the running sum by 31. A null field adds 0, and fullWidth adds
        // Boolean's hash, 1231 for true or 1237 for false, so buttons that are equal under equals
        // get equal hashes.
        int onClickHash = ((paddingHash + (onClick != null ? onClick.hashCode() : 0)) * 31 + (fullWidth ? 1231 : 1237)) * 31;
        return type.hashCode() + onClickHash;
    }
    
    @java.lang.Override()
    @NotNull()
    public final java.lang.String toString() {
        return "PsDialogButton(text=" + text + ", margin=" + margin + ", padding=" + padding + ", onClick=" + onClick
                + ", fullWidth=" + fullWidth + ", type=" + type + ")";
    }
}
