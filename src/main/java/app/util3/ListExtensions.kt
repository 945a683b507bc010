package app.util3

/** The path made of this list's segments from indexFrom on, joined with "/"; null when none. */
fun List<String>.joinFrom(indexFrom: Int): String? =
    if (indexFrom < size) subList(indexFrom, size).joinToString("/") else null
