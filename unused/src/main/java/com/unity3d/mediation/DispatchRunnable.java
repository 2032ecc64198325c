/*
 * Runs one of several queued tasks chosen by an integer action type, casting an untyped payload
 * and extra to what that action needs. Action 0 initializes the SDK for an InitializationManager.
 * It fetches a server response, applies its configuration, persists the PII scrubbing flag and
 * registers each listed adapter. It then either marks the manager initialized and notifies
 * listeners, or rolls back to UNINITIALIZED and reports the failure. Action 1 delivers a reward to
 * a rewarded ad's show listener, and the remaining actions hand payload and extra to static
 * methods of other classes.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterInitializationSource;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyKey;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyValue;
import com.unity3d.mediation.reporting.ErrorReporter;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingEventSender;
import com.unity3d.mediation.tracking.TrackingSessionState;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationAction;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 initializes the SDK, 1 delivers a reward, 2 to 4 call the matching static method below,
     * and any other value takes the default branch.
     */
    public final int actionType;
    public final Object payload;
    public final Object extra;

    /**
     * payload and extra are cast only in run, so the pair passed here must match the action type
     * or run throws ClassCastException.
     */
    public DispatchRunnable(Object payload, int actionType, Object extra) {
        this.actionType = actionType;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void run() {
        int i = this.actionType;
        Object extra = this.extra;
        Object payload = this.payload;
        // actionType selects which task this runnable performs
        switch (i) {
            case 0:
                InitializationManager manager = (InitializationManager) payload;
                IInitializationListener listener = (IInitializationListener) extra;
                CallbackExecutor callbackExecutor = manager.taskQueue;
                ArrayList arrayList = manager.pendingListeners;
                TrackingSessionState trackingSessionState = manager.initTracker;
                AtomicReference atomicReference = manager.state;
                EventTracker eventTracker = manager.eventTracker;
                Context context = manager.context;
                // skipDelay and the delay keep these defaults unless the response carries an SDK
                // configuration, so a response without one completes with no wait.
                boolean skipDelay = false;
                long initializationDelayInMilliseconds = 0;
                try {
                    Map<PrivacyKey, PrivacyValue> privacySettings = DataPrivacy.getPrivacySettings(context);
                    // Any Throwable from here through adapter registration abandons the rest of
                    // the loop and takes the failure path below, even after some adapters were
                    // registered.
                    Sdk.InitializationResponse response = manager.initializationService.initialize(privacySettings);
                    ConfigurationApplier configurationApplier = manager.configApplier;
                    Sdk.HostNames hostNames = response.getHostNames();
                    Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                    ((ConfigurationApplierImpl) configurationApplier).apply(hostNames, sdkConfiguration);
                    if (response.hasSdkConfiguration()) {
                        Sdk.InitializationResponse.SdkConfiguration config = response.getSdkConfiguration();
                        initializationDelayInMilliseconds = config.getInitializationDelayInMilliseconds();
                        TimeoutProvider timeoutProvider = manager.timeoutConfig;
                        long headerBiddingTokenFetchTimeout = config.getHeaderBiddingTokenFetchTimeoutInMilliseconds();
                        TimeoutConfig timeoutConfig = (TimeoutConfig) timeoutProvider;
                        // Timeouts below 100 ms are ignored
                        if (headerBiddingTokenFetchTimeout >= 100) {
                            // For example, 250 replaces the current timeout, while 50 leaves the
                            // earlier value in place.
                            timeoutConfig.headerBiddingTokenFetchTimeout = headerBiddingTokenFetchTimeout;
                        }
                        boolean diagnosticsEnabled = config.getDiagnosticsEnabled();
                        DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) eventTracker;
                        diagnosticsTracker.diagnosticsEnabled = diagnosticsEnabled;
                    }
                    boolean scrubPii = response.getScrubPii();
                    // Mode 0 is Context.MODE_PRIVATE. apply writes asynchronously, so the flag may
                    // not be on disk yet when initialization completes.
                    SharedPreferences.Editor edit = context.getSharedPreferences("unity_mediation_data+privacy", 0).edit();
                    edit.putBoolean("scrub_pii", scrubPii);
                    edit.apply();
                    List<Sdk.InitializationResponse.AdapterClass> adapters = response.getAdapterClassList();
                    for (Sdk.InitializationResponse.AdapterClass adapter : adapters) {
                        // The init parameters are copied into a new HashMap, so each adapter is
                        // registered with its own map.
                        Map<String, String> adapterParams = new HashMap<>();
                        Map<String, String> initParametersMap = adapter.getInitParametersMap();
                        adapterParams.putAll(initParametersMap);

                        AdapterProvider adapterProvider = manager.adapterProvider;
                        String adNetworkName = adapter.getAdnetworkName();
                        AdapterInitializer adapterInitializer;
                        try {
                            AdNetwork adNetwork = com.google.android.gms.internal.consent_sdk.m1.i(adNetworkName);

                            AdapterFactory adapterFactory = (AdapterFactory) adapterProvider;
                            adapterFactory.getClass();

                            AdapterInitializationSource initializationSource = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);

                            adapterInitializer = new AdapterInitializer(adapterFactory, initializationSource, adNetwork);
                        } catch (IllegalArgumentException e) {
                            String message = e.getMessage();
                            Logger.info(message);
                            adapterInitializer = null;
                        }

                        manager.adapterRegistrar.registerAdapter(adapter, adapterInitializer, adapterParams);
                    }

                } catch (Throwable throwable) {
                    // Restore the uninitialized state
                    atomicReference.set(InitializationState.UNINITIALIZED);

                    // The message may be null. The ERROR_MESSAGE tag is then left out, and
                    // listeners and the log receive null.
                    String message = throwable.getMessage();
                    DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) eventTracker;
                    diagnosticsTracker.getClass();
                    HashMap hashMap = new HashMap();
                    if (message != null) {
                        hashMap.put("ERROR_MESSAGE", message);
                    }
                    diagnosticsTracker.sendEvent(EventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK, "00000000-0000-0000-0000-000000000000", null, hashMap, null);

                    TrackingEventSender trackingEventSender = (TrackingEventSender) trackingSessionState;
                    trackingEventSender.getClass();
                    trackingEventSender.sendInitializationEvent(InitializationAction.INITIALIZATION_ACTION_INITIALIZE_FAILED);

                    SdkInitializationError sdkInitializationError = SdkInitializationError.NETWORK_ERROR;
                    // Every pending listener is told of NETWORK_ERROR whatever the actual cause,
                    // and then the list is cleared so none is called again.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((IInitializationListener) it.next()).onInitializationFailed(sdkInitializationError, message);
                    }
                    arrayList.clear();
                    Logger.error("Initialization has failed due to: " + message, null);
                    // The listener passed with this runnable is notified apart from the pending
                    // list, by a task posted on the manager's callback executor rather than on
                    // this thread.
                    if (listener != null) {
                        com.google.firebase.perf.transport.e failureCallback = new com.google.firebase.perf.transport.e(10, listener, throwable, message);
                        TaskRunner taskRunner = (TaskRunner) callbackExecutor;
                        taskRunner.post(failureCallback);
                    }
                    ((ErrorReporter) manager.errorReporter).report(throwable);
                    return;
                }
                long delay = initializationDelayInMilliseconds;
                // For example, a delay of 1500 sleeps 1.5 seconds before the state becomes
                // INITIALIZED; 0 or a negative value skips the sleep.
                if (delay <= 0) {
                    skipDelay = true;
                }
                if (!skipDelay) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e2) {
                        // An interrupt cuts the wait short, but initialization still completes;
                        // the flag is restored for code that runs later on this thread.
                        Thread.currentThread().interrupt();
                    }
                }
                // The state is set before any listener runs, so anything a listener calls reads
                // INITIALIZED.
                atomicReference.set(InitializationState.INITIALIZED);
                Iterator it2 = arrayList.iterator();
                // Pending listeners run synchronously on the thread executing this runnable.
                while (it2.hasNext()) {
                    ((IInitializationListener) it2.next()).onInitializationComplete();
                }
                arrayList.clear();
                TrackingEventSender trackingEventSender2 = (TrackingEventSender) trackingSessionState;
                trackingEventSender2.getClass();
                trackingEventSender2.sendInitializationEvent(InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS);
                Logger.info("The Unity Mediation SDK has been initialized.");
                if (listener != null) {
                    // Unlike the pending listeners, the direct listener is called later on the
                    // callback executor through InitCompleteRunnable.
                    InitCompleteRunnable initCompleteRunnable = new InitCompleteRunnable(listener, 1);
                    TaskRunner taskRunner2 = (TaskRunner) callbackExecutor;
                    taskRunner2.post(initCompleteRunnable);
                    return;
                }
                return;

            case 1:
                RewardCallbackHolder holder = (RewardCallbackHolder) payload;
                IReward reward = (IReward) extra;

                // Calls the holder's show listener with its rewarded ad and the IReward carried as
                // extra, on whichever thread runs this task.
                holder.showListener.onUserRewarded(holder.rewardedAd, reward);
                return;

            case 2:
                // This case, the two after it and the default only cast and forward; nothing else
                // in this class reads their payloads.
                BiddingBaseManager.b((BiddingBaseManager) payload, (String) extra);
                return;

            case 3:
                BiddingBaseManager.c((BiddingBaseManager) payload, (BiddingSignals) extra);
                return;

            case 4:
                ShowOperationState.a((ShowOperationState) payload, (UnityAds.UnityAdsShowCompletionState) extra);
                return;
            default:
                ShowOperationState.b((ShowOperationState) payload, (String) extra);
                return;
        }
    }
}
