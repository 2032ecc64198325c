/*
 * Replaces parts of the framework inside Robolectric so the app's service binding and media
 * session traffic work within one process. bindService builds the named service and registers its
 * binder before the normal shadow runs. Each session records its callback and handler in a route
 * keyed by the token's binder, and controllers and transport controls look that route up and post
 * the call to its handler. All of this lives in a HostState that is replaced whenever the running
 * application object changes, so nothing carries across tests.
 */
package com.example.android.uamp

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers
import java.util.IdentityHashMap

/*
 * Host part for Robolectric (installed for every test in robolectric.properties). The host has no
 * system services behind bound services and media sessions:
 * - bindService hands a null binder unless one was registered, which crashes MediaBrowser.connect
 *   (TheApplication connects to MusicService at start). BoundServiceContextImpl creates the bound
 *   service and hands its binder, as the system does.
 * - what a MediaController sends (transport controls, commands) never reaches the MediaSession,
 *   and session metadata never reaches controllers. The Routed* shadows deliver both in-process.
 */

@Implements(className = ShadowContextImpl.CLASS_NAME)
class BoundServiceContextImpl : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val component = intent.component
        // add returns false for a component already bound in this application, so the service is
        // built and created only on the first bind; later binds reuse the binder registered then.
        if (component != null && state().bound.add(component)) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create().get()
            shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }
        // The parent shadow then hands the connection the registered binder.
        return super.bindService(intent, connection, flags)
    }
}

private class Route(val callback: MediaSession.Callback, val handler: Handler)

/** What the host knows in one test (one application): bound components, session routes, controllers. */
private class HostState {
    val bound = mutableSetOf<ComponentName>()

    /** Session binder (the token's identity) -> where its callbacks go. */
    val routes = IdentityHashMap<Any, Route>()
    val controllers = mutableListOf<RoutedMediaController>()
}

private var stateOwner: Any? = null
private var hostState = HostState()

/**
 * Compares the current application by reference with the one that owns hostState; a new
 * application, as in a new test, gets an empty HostState.
 */
private fun state(): HostState {
    val app = RuntimeEnvironment.getApplication()
    if (app !== stateOwner) {
        stateOwner = app
        hostState = HostState()
    }
    return hostState
}

/**
 * Reads the token's mBinder field by reflection; a null token gives a null key.
 */
private fun key(token: MediaSession.Token?): Any? = token?.let { ReflectionHelpers.getField<Any>(it, "mBinder") }

/**
 * Calls with no registered route are dropped; otherwise the callback runs later on the route's
 * handler, not inside the controller's call.
 */
private fun dispatch(controller: MediaController, call: (MediaSession.Callback) -> Unit) {
    val route = state().routes[key(controller.sessionToken)] ?: return
    route.handler.post { call(route.callback) }
}

@Implements(MediaSession::class)
class RoutedMediaSession : ShadowMediaSession() {
    @RealObject
    lateinit var session: MediaSession

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        val k = key(session.sessionToken) ?: return
        // A null callback removes the route; a missing handler falls back to the main looper.
        if (callback == null) state().routes.remove(k) else state().routes[k] = Route(callback, handler ?: Handler(Looper.getMainLooper()))
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        val k = key(session.sessionToken)
        // Metadata is pushed to every controller whose token binder is the very same object as
        // this session's.
        state().controllers.filter { key(it.controller.sessionToken) === k }.forEach { it.executeOnMetadataChanged(metadata) }
    }
}

@Implements(MediaController::class)
class RoutedMediaController : ShadowMediaController() {
    @RealObject
    lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        // Each new controller is recorded so setMetadata can reach it.
        state().controllers += this
    }

    @Implementation
    protected fun sendCommand(command: String, args: Bundle?, cb: ResultReceiver?) =
        dispatch(controller) { it.onCommand(command, args, cb) }
}

@Implements(className = "android.media.session.MediaController\$TransportControls")
class RoutedTransportControls {
    @RealObject
    lateinit var controls: Any

    private fun send(call: (MediaSession.Callback) -> Unit) =
        dispatch(ReflectionHelpers.getField(controls, "this$0"), call)

    @Implementation protected fun play() = send { it.onPlay() }
    @Implementation protected fun pause() = send { it.onPause() }
    @Implementation protected fun stop() = send { it.onStop() }
    @Implementation protected fun skipToNext() = send { it.onSkipToNext() }
    @Implementation protected fun skipToPrevious() = send { it.onSkipToPrevious() }
    @Implementation protected fun seekTo(pos: Long) = send { it.onSeekTo(pos) }
    @Implementation protected fun playFromMediaId(mediaId: String, extras: Bundle?) = send { it.onPlayFromMediaId(mediaId, extras) }
    @Implementation protected fun sendCustomAction(action: String, args: Bundle?) = send { it.onCustomAction(action, args) }
}
