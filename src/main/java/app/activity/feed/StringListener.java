/*
 * Callback that receives a new string value whenever it changes.
 */
package app.activity.feed;

public interface StringListener {
    void onStringChanged(String string);
}
