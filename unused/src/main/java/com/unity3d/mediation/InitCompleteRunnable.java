/*
 * Calls onInitializationComplete on its listener when run. DispatchRunnable posts it so the direct
 * caller of initialization hears of success on the callback executor.
 */
package com.unity3d.mediation;

public final class InitCompleteRunnable implements Runnable {
    public final int type;
    public final IInitializationListener listener;

    public InitCompleteRunnable(IInitializationListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.type;
        this.listener.onInitializationComplete();
    }
}
