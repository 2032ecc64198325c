// Moved aside from src/main/java/app/music/playlist/SortComparator.kt, unchanged and not
// compiled: the `else` branch of the first commit's SortComparator, which compared ExoPlayer codec
// score providers; the live class keeps the four wrapped sort functions.
            // otherwise a codec score provider, highest score first
            else -> {
                // Any comparator not matched earlier must be an f0, or the cast throws
                // ClassCastException. Equal scores give 0, which ranks the two items as tied.
                val scoreProvider = comparator as com.google.android.exoplayer2.mediacodec.f0
                // The reversed subtraction puts higher scores first. With scores 3 for arg0 and 7
                // for arg1, 7 - 3 = 4, so arg1 sorts ahead.
                scoreProvider.getScore(arg1) - scoreProvider.getScore(arg0)
            }
