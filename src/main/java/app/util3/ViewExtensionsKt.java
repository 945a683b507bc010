package app.util3;

/** The view helpers of ViewExtensions under the facade name some compiled callers use. */
public final class ViewExtensionsKt extends ViewExtensions {
    private ViewExtensionsKt() {
    }
}
