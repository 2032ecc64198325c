package com.google.android.thecore

/** A Handler on the looper given, e.g. MainHandler(Looper.getMainLooper()). */
typealias MainHandler = android.os.Handler
