package com.example.android.uamp.timer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

/** The sleep timer. */
object TimerManager {
    /** Milliseconds left; 0 when no timer runs. */
    val timeLeft = MutableLiveData(0L)

    /** The running timer, null when none runs. */
    var countDownTimer: CountDownTimer? = null
}
