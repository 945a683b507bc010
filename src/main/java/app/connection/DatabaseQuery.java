package app.connection;

/**
 * Maps what a database query returned (a Cursor positioned before its rows) to the query's result.
 */
public interface DatabaseQuery {
    Object apply(Object cursor);
}
