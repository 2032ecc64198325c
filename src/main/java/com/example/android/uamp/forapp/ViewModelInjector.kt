/*
 * Names MusicService as the component to connect to. getInstance reuses its stored connection for
 * the same application context, so the component counts only on the first call.
 */
package com.example.android.uamp.forapp

import android.content.ComponentName
import android.content.Context
import com.example.android.uamp.MusicService
import com.example.android.uamp.MusicServiceConnection

object ViewModelInjector {
    /** A factory of PlaybackViewModel on the application's one connection to MusicService. */
    fun provideFactory(context: Context) = PlaybackViewModel.Factory(
        MusicServiceConnection.getInstance(context, ComponentName(context, MusicService::class.java))
    )
}
