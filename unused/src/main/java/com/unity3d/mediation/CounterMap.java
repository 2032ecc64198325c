/*
 * Counts calls per string id, keeping with each count the time of its latest increment in a kotlin
 * Pair.
 */
package com.unity3d.mediation;

import java.util.concurrent.ConcurrentHashMap;

public final class CounterMap {
    public final ConcurrentHashMap<String, kotlin.Pair> counters;

    public CounterMap() {
        this.counters = new ConcurrentHashMap<>();
    }

    // Stores the incremented count together with the current time
    public final synchronized void increment(String id) {
        // The method lock makes this read and the put below one step against other increment and
        // remove calls; a second increment turns (1, t1) into (2, t2).
        kotlin.Pair extractCount = counters.get(id);

        if (extractCount == null) {
            counters.put(id, new kotlin.Pair(1, System.currentTimeMillis()));
        } else {
            counters.put(id, new kotlin.Pair(((Number) extractCount.getFirst()).intValue() + 1, System.currentTimeMillis()));
        }
    }

    public final synchronized void remove(String id) {
        counters.remove(id);
    }
}
