/*
 * Exposes a RewardedAdData's amount and type through IReward by forwarding each getter to the
 * wrapped data; DispatchRunnable action 1 hands such rewards to the show listener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdData;

public final class RewardedAdReward implements IReward {
    public final RewardedAdData rewardedAd;

    public RewardedAdReward(RewardCallbackHolder rewardCallbackHolder, RewardedAdData rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final String getAmount() {
        return rewardedAd.getAmount();
    }

    @Override
    public final String getType() {
        return rewardedAd.getType();
    }
}
