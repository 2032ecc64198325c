/*
 * Wraps one BannerAdView so that banner event runnables reach it through a shared holder.
 */
package com.unity3d.mediation;

public final class BannerAdViewHolder implements BannerEventListener {
    public final BannerAdView adView;

    public BannerAdViewHolder(BannerAdView adView) {
        this.adView = adView;
    }

}
