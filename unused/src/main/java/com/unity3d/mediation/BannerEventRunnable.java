/*
 * Carries out one banner event for the BannerAdView in a BannerAdViewHolder, chosen by an integer
 * action type. Action 0 waits on the view's impression latch and sends impression and ad-shown
 * line-item events. It then posts a follow-up action 3 or 4 on the view's callback executor, which
 * publishes impression data or a null payload. Action 1 forwards a click to the view's listener,
 * and action 2 sends a banner-clicked diagnostics event built from the view's atomic fields.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.DiagnosticsEventExtras;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingEventSender;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BannerEventRunnable implements Runnable {
    /**
     * 0 tracks the impression, 1 notifies the click listener, 2 sends click diagnostics, 3
     * publishes impression data, and any other value publishes null.
     */
    public final int actionType;
    public final BannerAdViewHolder viewHolder;

    public BannerEventRunnable(BannerAdViewHolder viewHolder, int actionType) {
        this.actionType = actionType;
        this.viewHolder = viewHolder;
    }

    /**
     * Both line-item events read the view's atomic fields at call time, so they report whatever
     * network, line item and auction the view holds once the latch opens.
     */
    void trackImpression() {
        try {
            // Waits up to 10 seconds on the latch, if one is set
            CountDownLatch countDownLatch = this.viewHolder.adView.impressionLatch;
            // A null latch skips the wait. If await returns false because 10 seconds pass without
            // a countdown, the code falls through to the log line below and sends no events.
            if (countDownLatch == null || countDownLatch.await(10L, TimeUnit.SECONDS)) {
                BannerAdView bannerAdView = this.viewHolder.adView;
                ((TrackingEventSender) bannerAdView.trackingSessionState).sendLineItemEvent(bannerAdView.lineItemId.get(),
                        TrackingEventSender.convertAdNetwork(this.viewHolder.adView.adNetwork.get()),
                        LineItemAction.LINE_ITEM_ACTION_IMPRESSION,
                        this.viewHolder.adView.trackingIdentifiers.get(),
                        this.viewHolder.adView.adUnitId,
                        this.viewHolder.adView.auctionId.get(),
                        this.viewHolder.adView.usageType.get(),
                        this.viewHolder.adView.lineItemPosition.get());
                // AD_SHOWN follows IMPRESSION with the same identifiers; only the action differs.
                BannerAdView bannerAdView2 = this.viewHolder.adView;
                ((TrackingEventSender) bannerAdView2.trackingSessionState).sendLineItemEvent(bannerAdView2.lineItemId.get(),
                        TrackingEventSender.convertAdNetwork(this.viewHolder.adView.adNetwork.get()),
                        LineItemAction.LINE_ITEM_ACTION_AD_SHOWN,
                        this.viewHolder.adView.trackingIdentifiers.get(),
                        this.viewHolder.adView.adUnitId,
                        this.viewHolder.adView.auctionId.get(),
                        this.viewHolder.adView.usageType.get(),
                        this.viewHolder.adView.lineItemPosition.get());
                if (this.viewHolder.adView.impressionDataEnabled) {
                    RequestMetadata requestMetadata = this.viewHolder.adView.requestMetadata;
                    // The id and timestamp are stamped on the shared requestMetadata before action
                    // 3 is posted, so the later publish reads these values; the timestamp is epoch
                    // milliseconds as a decimal string.
                    requestMetadata.impressionId = UUID.randomUUID().toString();
                    requestMetadata.timestamp = String.valueOf(new Date().getTime());
                    ((TaskRunner) this.viewHolder.adView.callbackExecutor).post(new BannerEventRunnable(this.viewHolder, 3));
                    return;
                }
                ((TaskRunner) this.viewHolder.adView.callbackExecutor).post(new BannerEventRunnable(this.viewHolder, 4));
                return;
            }
            Logger.info("Impression unable to be called.");
        } catch (InterruptedException e) {
            Logger.info("Impression unable to be called.");
            // Restores the interrupt flag that await cleared, so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run() {
        int i = this.actionType;

        switch (i) {
            case 0:
                trackImpression();
                return;

            case 1:
                this.viewHolder.adView.listener.onBannerAdViewClicked(this.viewHolder.adView);
                return;

            case 2:
                BannerAdView adView = this.viewHolder.adView;
                EventTracker eventTracker = adView.eventTracker;
                String requestId = BannerAdView.getRequestId(adView);
                String instanceId = BannerAdView.getInstanceId(adView);
                AdNetwork adNetwork = adView.adNetwork.get();
                Enums.UsageType usageType = adView.usageType.get();
                String lineItemId = adView.lineItemId.get();
                DiagnosticsEventExtras diagnosticsEventExtras = adView.getDiagnosticsEventExtras();
                DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) eventTracker;
                // getClass() throws NullPointerException here if the tracker is null, before any
                // map is built.
                diagnosticsTracker.getClass();
                // The first map takes tags and the second takes metrics, matching the tags and
                // metrics of DiagnosticsEventExtras below.
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                DiagnosticsTracker.putAdNetwork(hashMap, adNetwork);
                diagnosticsTracker.putSessionData(hashMap, hashMap2);
                String usageTypeName = DiagnosticsTracker.usageTypeToString(usageType);
                hashMap.put("USAGE_TYPE", usageTypeName);
                hashMap.put("LINE_ITEM_ID", lineItemId);
                if (diagnosticsEventExtras != null) {
                    // Extra tags are added after USAGE_TYPE and LINE_ITEM_ID, so an extra with one
                    // of those keys replaces the value set above.
                    hashMap.putAll(diagnosticsEventExtras.tags);
                    hashMap2.putAll(diagnosticsEventExtras.metrics);
                }
                diagnosticsTracker.sendEvent(EventType.EVENT_TYPE_BANNER_ADUNIT_CLICKED, requestId, instanceId, hashMap, hashMap2);
                return;
            case 3:
                ImpressionEventPublisher.publish(this.viewHolder.adView.adUnitId, this.viewHolder.adView.requestMetadata.toImpressionData());
                return;

            default:
                // Reached for action 4, which trackImpression posts when impression data is
                // disabled, and for any unlisted value.
                ImpressionEventPublisher.publish(this.viewHolder.adView.adUnitId, null);
                return;
        }
    }
}
