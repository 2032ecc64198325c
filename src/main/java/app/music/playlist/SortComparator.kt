package app.music.playlist

internal class SortComparator(private val comparator: Any, private val comparatorType: Int) :
    kotlin.Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return when (comparatorType) {
            // 0..3: the wrapped two-argument sort functions
            0, 1, 2, 3 -> {
                val sortFunction = comparator as (Any?, Any?) -> Int
                sortFunction(arg0, arg1)
            }
            // Other types named codec score providers, which went with ExoPlayer.
            else -> throw IllegalArgumentException("No comparator of type $comparatorType")
        }
    }
}
