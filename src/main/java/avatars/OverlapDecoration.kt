package avatars

/** Lets each avatar after the first overlap its neighbour (size in px, overlap percent, avatar count). */
typealias OverlapDecoration = app.ui.decoration.SpacingItemDecoration
