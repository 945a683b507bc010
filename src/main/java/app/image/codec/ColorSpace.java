/*
 * Two color space choices: standard sRGB and the wider Display P3.
 */
package app.image.codec;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
