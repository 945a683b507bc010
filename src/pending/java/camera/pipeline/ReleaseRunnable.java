package camera.pipeline;

/**
 * {@code ReleaseRunnable} calls {@link CollarIntroCompanion#release()} on its owner when run.
 */
public final class ReleaseRunnable implements Runnable {
    public final CollarIntroCompanion owner;
    public final int kind;

    /**
     * Creates a new {@code ReleaseRunnable} for the given owner.
     *
     * @param owner the owning {@code CollarIntroCompanion} instance
     * @param kind  the variant of this runnable
     */
    public ReleaseRunnable(final CollarIntroCompanion owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every kind calls release, so kind only tells instances apart and does not change
        // behaviour.
        switch (kind) {
            case 0:
                owner.release();
                break;

            default:
                owner.release();
                break;

        }
    }
}
