/*
 * Builds two static lookup tables that turn an enum constant's ordinal into a fixed case number,
 * so code that switches on these numbers does not depend on declaration order. Both tables are
 * filled once, in the static initializer.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Holder for switch maps over enum ordinals
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$unity3d$mediation$InitializationState;
    public static final int[] $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork;

    static {
        InitializationState.values();
        // Three slots, one per ordinal. INITIALIZED, INITIALIZING and UNINITIALIZED map to 1, 2
        // and 3 whatever their declared order.
        $SwitchMap$com$unity3d$mediation$InitializationState = new int[3];
        // Each store sits in its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and leaves only that slot at 0 while the rest of the table still loads.
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.INITIALIZING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.UNINITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values() so every AdNetwork ordinal has a slot. The ten constants below get 1
        // to 10 in the order listed, and any other ordinal reads 0.
        $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork = new int[AdNetwork.values().length];
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.ADCOLONY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.APPLOVIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.IRONSOURCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.MOPUB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.UNITY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.VUNGLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.MINTEGRAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.SNAPCHAT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
