/*
 * Registers a CurrentActivityCallbacks bound to this tracker with the Application when
 * constructed; activityRef starts empty and those callbacks can reach it.
 */
package com.unity3d.mediation;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityLifecycleTracker implements LifecycleSource {
    public final AtomicReference activityRef = new AtomicReference();

    public ActivityLifecycleTracker(Application application) {
        application.registerActivityLifecycleCallbacks(new CurrentActivityCallbacks(this));
    }
}
