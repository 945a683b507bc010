package fencedrawing

/** A change of the fence's posts from the control bar; REMOVE drops the last post placed. */
enum class ShapeAction : (List<*>) -> List<*> {
    REMOVE;

    override fun invoke(posts: List<*>): List<*> = posts.dropLast(1)
}
