/*
 * Runs one deferred action, picked by the integer case index a_4, against the target b_3 and the
 * argument c that were fixed at construction. run() casts both values to the types that case
 * expects and then acts. Cases forward analytics events, swap a rendering surface, read or write a
 * stored token in SharedPreferences, complete tasks and futures, set thread state before running a
 * task, post callbacks and fetch a bidder token. The three fields never change after construction.
 * The caller must pair each index with matching target and argument types, or the casts throw
 * ClassCastException when the action runs.
 */
package com.google.android.exoplayer2.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.Surface

import app.music.db.CallbackRunnable
import com.example.android.uamp.forapp.IndexedRunnable
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.ironsource.gd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.tc
import com.unity3d.mediation.BannerAdView
import com.unity3d.mediation.anrmonitor.AnrMonitor
import com.unity3d.mediation.errors.LoadError

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [a_4], on the target [b_3] with the argument [c].
 */
class l0(
    @JvmField val b_3: Any?,
    @JvmField val a_4: Int,
    @JvmField val c: Any?,
) : Runnable {
    /**
     * Any index not handled by cases 0 to 28, including negative ones, falls to the final branch,
     * which treats b_3 as a k0. Inside each run block, unqualified names such as c, a_4 or b_3
     * resolve to the receiver's members, so this class's fields are reached through this@l0.
     */
    override fun run() {
        when (a_4) {
            // Calls c() on the target and hands that result to a() on the argument.
            0 -> (c as com.google.android.exoplayer2.upstream.z).a(
                (b_3 as p0).c()
            )
            1 -> (b_3 as com.google.android.exoplayer2.video.b0).run {
                val collector = (b as com.google.android.exoplayer2.s0).a.q
                        as com.google.android.exoplayer2.analytics.r
                // The event time from U() is computed once and reused, so the call to V and the m
                // it builds carry the same time.
                val eventTime = collector.U()
                collector.V(
                    eventTime, 1019,
                    com.google.android.exoplayer2.analytics.m(eventTime, this@l0.c as String?, 0)
                )
            }
            2 -> (b_3 as com.google.android.exoplayer2.video.b0).run {
                val player = (b as com.google.android.exoplayer2.s0).a
                // Calls f on the player's l with 25, passing a j built from the nullable argument
                // and 26.
                player.l.f(
                    25, androidx.core.app.j(
                        this@l0.c as com.google.android.exoplayer2.video.d0?, 26
                    )
                )
            }
            // Works like case 1, but passes 1030 and wraps the argument as an Exception in an i.
            3 -> (b_3 as com.google.android.exoplayer2.video.b0).run {
                val collector = (b as com.google.android.exoplayer2.s0).a.q
                        as com.google.android.exoplayer2.analytics.r
                val eventTime = collector.U()
                collector.V(
                    eventTime, 1030,
                    com.google.android.exoplayer2.analytics.i(eventTime, this@l0.c as Exception?, 0)
                )
            }
            4 -> (b_3 as com.google.android.exoplayer2.video.spherical.o).run {
                val newSurface = Surface(this@l0.c as SurfaceTexture)
                val oldSurface = h
                val oldSurfaceTexture = g
                // Both fields are replaced before any listener is called, so a listener that reads
                // h or g during the callback already sees the new surface.
                h = newSurface
                g = this@l0.c as SurfaceTexture
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // during this loop do not affect this pass. Any element that is not an s0 throws.
                val listeners: Iterator<*> = (a as CopyOnWriteArrayList<*>).iterator()
                while (listeners.hasNext()) {
                    val listener = listeners.next() as com.google.android.exoplayer2.s0
                    listener.a.M(newSurface)
                }
                // The old texture and surface are released only after every listener has been
                // handed the new surface. On the first call both are null and nothing is released.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            // If the target is null, nothing runs.
            5 -> (b_3 as kotlin.jvm.functions.b?)?.invoke(c as Throwable?)

            // Each of the five lists is copied into a new ArrayList, so the receiver gets lists
            // that do not change when e's lists change later.
            6 -> (b_3 as kotlin.jvm.functions.f?)?.f(
                ArrayList((c as com.google.android.localMedia.e).a),
                ArrayList((c as com.google.android.localMedia.e).b),
                ArrayList((c as com.google.android.localMedia.e).c),
                ArrayList((c as com.google.android.localMedia.e).d),
                ArrayList((c as com.google.android.localMedia.e).e)
            )
            // Reads the token type and token written by case 8, and ends the task with a null
            // result.
            7 -> (b_3 as com.google.firebase.appcheck.internal.d).run {
                val completionSource = this@l0.c as TaskCompletionSource<Any?>
                val logger = com.google.firebase.appcheck.internal.m.b
                val preferences = e.a
                val tokenType: String? =
                    (preferences.get() as SharedPreferences)
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token: String? =
                    (preferences.get() as SharedPreferences)
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                // Nothing is parsed unless both keys are present.
                if (tokenType != null && token != null) {
                    try {
                        // valueOf throws IllegalArgumentException when the stored type name
                        // matches no constant. For example, a stored type "FOO" goes straight to
                        // the catch block.
                        when (com.google.firebase.appcheck.internal.l.valueOf(tokenType)) {
                            com.google.firebase.appcheck.internal.l.DEFAULT_APP_CHECK_TOKEN ->
                                com.google.firebase.appcheck.internal.b.c(token)
                            com.google.firebase.appcheck.internal.l.UNKNOWN_APP_CHECK_TOKEN ->
                                com.google.firebase.appcheck.internal.b.b(
                                    token
                                )
                            else -> {
                                logger.a(
                                    "Reached unreachable section in #retrieveAppCheckToken()"
                                )
                            }
                        }
                    } catch (exception: IllegalArgumentException) {
                        // After a type name that cannot be parsed, both keys are removed, so the
                        // same entry is not parsed again on the next read.
                        logger.a(
                            "Failed to parse TokenType of stored token  with type [" + tokenType +
                                    "] with exception: " + exception.message
                        )
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                // This runs whether or not a token was found or parsed.
                completionSource.setResult(null)
            }
            8 -> (b_3 as com.google.firebase.appcheck.internal.d).run {
                val token = this@l0.c as com.google.firebase.appcheck.a
                val preferences = e.a
                // A b token is stored as JSON holding its fields a, b and c, under type DEFAULT.
                // Any other token is stored as the raw string from a() under type UNKNOWN, which
                // is the split that case 7 reads back.
                if (token is com.google.firebase.appcheck.internal.b) {
                    val editor: SharedPreferences.Editor =
                        (preferences.get() as SharedPreferences).edit()
                    var serializedToken: String? = null
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("token", token.a)
                        jsonObject.put(
                            "receivedAt",
                            token.b
                        )
                        jsonObject.put(
                            "expiresIn",
                            token.c
                        )
                        // If put throws JSONException, serializedToken stays null, and that null
                        // is still passed to putString together with the DEFAULT type.
                        serializedToken = jsonObject.toString()
                    } catch (exception: JSONException) {
                        Log.e(
                            "com.google.firebase.appcheck.internal.b",
                            "Could not serialize token: " + exception.message
                        )
                    }
                    editor.putString(
                        "com.google.firebase.appcheck.APP_CHECK_TOKEN",
                        serializedToken
                    )
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            com.google.firebase.appcheck.internal.l.DEFAULT_APP_CHECK_TOKEN.name
                        )
                        .apply()
                } else {
                    (preferences.get() as SharedPreferences).edit()
                        .putString(
                            "com.google.firebase.appcheck.APP_CHECK_TOKEN",
                            token.a()
                        ).putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            com.google.firebase.appcheck.internal.l.UNKNOWN_APP_CHECK_TOKEN.name
                        )
                        .apply()
                }
            }
            9 -> (b_3 as com.google.firebase.components.c0<Any?>).run {
                // b must still hold the value c0.d, so a second call finds b changed and throws.
                if (b !== com.google.firebase.components.c0.d) {
                    throw IllegalStateException(
                        "provide() can be called only once."
                    )
                }
                var holder: com.google.firebase.inject.a<Any?>? = null
                // The held a is taken and cleared and the new c is stored in b in one locked step.
                // The callback on the taken value runs after the lock is released.
                synchronized(this) {
                    holder = a
                    a = null
                    b = this@l0.c as com.google.firebase.inject.c<Any?>?
                }
                holder!!.c(this@l0.c as com.google.firebase.inject.c<Any?>?)
            }
            10 -> (b_3 as com.google.firebase.components.a0<Any?>).run {
                synchronized(this) {
                    // While b is null, the provider itself is queued in a. Once b exists, the
                    // provider is resolved with get() and its value is added to b. The lock makes
                    // the check and the add one step against other blocks that synchronize on this
                    // object.
                    if (b == null) {
                        a.add(this@l0.c as com.google.firebase.inject.c<Any?>?)
                    } else {
                        b!!.add((this@l0.c as com.google.firebase.inject.c<Any?>).get())
                    }
                }
            }
            // The entry's key, cast to a b, receives the argument as an a.
            11 ->

                ((b_3 as Map.Entry<*, *>).key as com.google.firebase.events.b<Any?>)

                    .a(c as com.google.firebase.events.a<Any?>?)
            12 -> (b_3 as com.google.firebase.concurrent.a).run {
                // Here c and d are the receiver's fields. The priority and the optional thread
                // policy are set on the current thread before the task runs, so the task runs
                // under them. They also stay on the thread after the task ends.
                android.os.Process.setThreadPriority(c)
                if (d != null) {
                    StrictMode.setThreadPolicy(
                        d
                    )
                }
                (this@l0.c as Runnable).run()
            }
            13 -> (b_3 as Callable<*>).run {
                val future = this@l0.c as com.google.firebase.concurrent.f
                try {
                    // The call's result completes future.a through j. Any Exception goes to k
                    // instead, while an Error propagates out of run().
                    val result = call()
                    future.a.j(
                        result
                    )
                } catch (exception: Exception) {
                    future.a.k(exception)
                }
            }

            14 ->

                (b_3 as com.google.firebase.crashlytics.internal.send.e).run {
                    try {
                        val transport = h_3
                        val sendPriority = com.google.android.datatransport.d.HIGHEST
                        // Only an i0 transport is scheduled, with its context raised to HIGHEST
                        // priority. Any other transport produces a warning at log level 5, which
                        // is Log.WARN.
                        if (transport is com.google.android.datatransport.runtime.i0) {
                            val prioritizedContext = transport.a.e(sendPriority)
                            com.google.android.datatransport.runtime.k0.a().d.a(prioritizedContext, 1)
                        } else {
                            val tag: String =
                                com.google.android.datatransport.runtime.logging.a.d("ForcedSender")
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(
                                    tag, String.format(
                                        "Expected instance of `TransportImpl`, got `%s`.", transport
                                    )
                                )
                            }
                        }
                    } catch (exception: SQLException) {
                    }
                    (this@l0.c as CountDownLatch).countDown()
                }
            // Passes the nullable Intent to p.a.
            15 -> com.google.firebase.messaging.p.a(
                c as Intent?
            )
            16 -> (b_3 as com.google.firebase.messaging.w).run {
                val completionSource = this@l0.c as TaskCompletionSource<Any?>
                try {
                    // b() is called on the calling thread. Its result or its exception settles the
                    // task source.
                    completionSource.setResult(b())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            17 ->

                (b_3 as com.google.firebase.perf.config.x).run {
                    // Here a_4 is the receiver's field. The preferences are opened only once, and
                    // only when a Context was given. Mode 0 is Context.MODE_PRIVATE.
                    if (a_4 == null && this@l0.c != null) {
                        a_4 = (this@l0.c as Context).getSharedPreferences(
                            "FirebasePerfSharedPrefs",
                            0
                        )
                    }
                }
            18 -> (b_3 as AppStartTrace).run {
                // Builds the u0 into a TraceMetric and hands it to b.c with FOREGROUND_BACKGROUND.
                b.c(
                    (this@l0.c as com.google.firebase.perf.v1.u0).build() as TraceMetric,
                    com.google.firebase.perf.v1.k.FOREGROUND_BACKGROUND
                )
            }
            19 ->

                (b_3 as com.google.firebase.perf.transport.g).run {
                    val pendingEvent = this@l0.c as com.google.firebase.perf.transport.b
                    // Passes the pending event's two fields, a and b, to d.
                    d(
                        pendingEvent.a, pendingEvent.b
                    )
                }
            // The target runs to completion before the IndexedRunnable built from the latch and 18
            // starts.
            20 -> {
                (b_3 as Runnable).run()
                IndexedRunnable(c as CountDownLatch?, 18).run()
            }
            21 -> (b_3 as gd).run {
                // Here c is the receiver's member. The argument string is prefixed with
                // "javascript:" and passed to its loadUrl.
                c.loadUrl("javascript:" + (this@l0.c as String))
            }
            22 -> LevelPlayNativeAd.b(b_3 as LevelPlayNativeAd?, c as IronSourceError?)
            23 -> (b_3 as com.ironsource.sdk.controller.t).run {
                // Builds a message from the argument string and r(), then passes the result of a()
                // to Y.a.
                val message = com.ironsource.sdk.controller.l.b(
                    this@l0.c as String?, r()
                )
                    .a()
                Y.a(message)
            }
            24 -> (b_3 as tc).run {
                // Here c is the receiver's nullable member. When it is present, d is added to it
                // first, and then it is added to the activity's container.
                if (c != null) {
                    c!!.addView(d)
                }
                (this@l0.c as TestSuiteActivity).getContainer().addView(c)
            }
            25 -> BannerAdView.e(b_3 as BannerAdView?, c as LoadError?)
            26 -> BannerAdView.f(b_3 as BannerAdView?, c as com.unity3d.mediation.tracking.e?)
            27 -> (b_3 as AnrMonitor).run {
                this.f.incrementAndGet()
                // f counts every run. Only a run that finds h false flips it to true and posts the
                // a(this, 2) runnable, so runs made while h stays true post nothing.
                if (this.h.compareAndSet(false, true)) {
                    (this.b_3 as com.unity3d.mediation.anrmonitor.g).a.post(
                        com.unity3d.mediation.anrmonitor.a(this, 2)
                    )
                }
                val handler: Handler? = this.e_3
                if (handler != null) {
                    // When the handler exists, the argument is wrapped in a CallbackRunnable with
                    // 3 and posted after a_4.a milliseconds.
                    handler.postDelayed(
                        CallbackRunnable(
                            this@l0.c as kotlin.jvm.functions.a?,
                            3
                        ), this.a_4.a
                    )
                }
            }
            28 -> (b_3 as com.unity3d.mediation.facebookadapter.d).run {
                // The token is stored only when it is not null. The b_3 flag is cleared in both
                // cases, even when no token was returned.
                val token: String? = BidderTokenProvider.getBidderToken(this@l0.c as Context)
                if (token != null) {
                    this.a_4.set(token)
                }
                this.b_3.set(false)
            }
            else ->

                (b_3 as com.unity3d.mediation.k0).run {
                    (u as com.unity3d.mediation.reporting.d).b(this@l0.c as Throwable?)
                }
        }
    }
}
