/*
 * Renderer choice with two constants, of which LEGACY is marked deprecated.
 */
package maps;

public enum RendererType {
    @Deprecated
    LEGACY,
    LATEST
}
