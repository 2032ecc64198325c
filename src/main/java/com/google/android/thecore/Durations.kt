package com.google.android.thecore

import android.text.format.DateUtils

/** A track or timer length given in seconds, as "MM:SS" or "H:MM:SS". */
fun formatDuration(seconds: Long): String = DateUtils.formatElapsedTime(seconds)
