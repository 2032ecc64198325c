package app.music.playlist

internal class SortComparator(private val comparator: Any, private val comparatorType: Int) :
    kotlin.Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return when (comparatorType) {
            // 0..3: the wrapped two-argument sort functions
            0, 1, 2, 3 -> {
                val c = comparator as (Any?, Any?) -> Int
                c(arg0, arg1)
            }
            // otherwise a codec score provider, highest score first
            else -> {
                val scoreProvider = comparator as com.google.android.exoplayer2.mediacodec.f0
                // The reversed subtraction puts higher scores first. With scores 3 for arg0 and 7
                // for arg1, 7 - 3 = 4, so arg1 sorts ahead.
                scoreProvider.getScore(arg1) - scoreProvider.getScore(arg0)
            }
        }
    }
}
