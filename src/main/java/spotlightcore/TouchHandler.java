package spotlightcore;

/** Handles touches on a spotlight overlay for the given screen and animations. */
public final class TouchHandler {
    public final AnimationConfig animations;
    public final ScreenContext screen;

    public TouchHandler(AnimationConfig animations, ScreenContext screen) {
        this.animations = animations;
        this.screen = screen;
    }
}
