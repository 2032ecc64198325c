package app.music.playlist

internal class SortComparator(private val comparator: Any, private val comparatorType: Int) :
    kotlin.Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return when (comparatorType) {
            // 0..3: the wrapped two-argument sort functions
            else -> {
                val c = comparator as (Any?, Any?) -> Int
                c(arg0, arg1)
            }
        }
    }
}
