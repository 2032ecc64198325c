package com.google.android.thecore

/** What posts work to the main thread, e.g. LoadMediaCoroutine's results (a Handler from UiThread.handler()). */
typealias Dispatcher = android.os.Handler

/** A Handler on the looper given, e.g. MainHandler(Looper.getMainLooper()). */
typealias MainHandler = android.os.Handler
