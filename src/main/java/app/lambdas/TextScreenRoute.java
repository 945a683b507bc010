/*
 * Route entry holding a title and a description as first and second.
 */
package app.lambdas;

public final class TextScreenRoute extends ScreenRoute {
    public final String first;
    public final String second;

    public TextScreenRoute(String title, String description) {
        this.first = title;
        this.second = description;
    }
}
