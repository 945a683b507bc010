/*
 * Callbacks for an animation's start, finish and each progress value.
 */
package app.listener;

public interface FabAnimationListener {

    public void onStart();

    public void onFinish();

    public void onProgress(final float value);
}
