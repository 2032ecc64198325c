/*
 * Holds the collaborators and shared state that DispatchRunnable action 0 reads and updates during
 * SDK initialization. The state starts UNINITIALIZED, and pendingListeners collects listeners
 * registered before initialization settles. DispatchRunnable later sets the state, then notifies
 * and clears the pending list.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InitializationService;
import com.unity3d.mediation.reporting.ErrorReportingService;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingSessionState;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class InitializationManager implements InitializationHandler {
    public final CallbackExecutor taskQueue;
    public final EventTracker eventTracker;
    public final ConfigurationApplier configApplier;
    public final InitializationService initializationService;
    public final ExecutorService executor;
    /**
     * Listeners queued by addListener while the state ordinal is 0 or 1. DispatchRunnable drains
     * and clears it on both success and failure.
     */
    public final ArrayList pendingListeners;
    public final AtomicReference state;
    public final TrackingSessionState initTracker;
    public final AdapterProvider adapterProvider;
    /**
     * Not set by the constructor. DispatchRunnable calls registerAdapter on it for each adapter,
     * so it must be assigned before that runs.
     */
    public AdapterRegistrar adapterRegistrar;
    public final ErrorReportingService errorReporter;
    /**
     * DispatchRunnable writes the header bidding token fetch timeout here when the server sends a
     * value of at least 100 ms.
     */
    public final TimeoutProvider timeoutConfig;
    public final Context context;

    @Override
    public final void addListener(IInitializationListener listener) {
        // Ordinals 0 and 1 queue the listener for later. Ordinal 2 calls onInitializationComplete
        // at once on the caller's thread. Any other state drops the listener without a call.
        InitializationState initializationState = (InitializationState) state.get();
        ArrayList arrayList = pendingListeners;
        int ordinal = initializationState.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                listener.onInitializationComplete();
                return;
            }
            return;
        }
        arrayList.add(listener);
    }

    public InitializationManager(ConfigurationApplier configApplier,
                                 InitializationService initializationService,
                                 TimeoutProvider timeoutConfig,
                                 TrackingSessionState initTracker,
                                 EventTracker eventTracker,
                                 AdapterProvider adapterProvider,
                                 CallbackExecutor taskQueue,
                                 ExecutorService executor,
                                 ErrorReportingService errorReporter,
                                 Context context) {
        this.configApplier = configApplier;
        this.initializationService = initializationService;
        this.timeoutConfig = timeoutConfig;
        this.initTracker = initTracker;
        this.eventTracker = eventTracker;
        this.adapterProvider = adapterProvider;
        this.taskQueue = taskQueue;
        this.executor = executor;
        this.errorReporter = errorReporter;
        this.context = context;
        this.pendingListeners = new ArrayList();
        this.state = new AtomicReference(InitializationState.UNINITIALIZED);
    }
}
