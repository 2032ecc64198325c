/*
 * Loads drawables through CoreApp's context, so it throws until CoreApp is attached.
 */
package com.google.android.thecore

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ResourceUtils {
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(CoreApp.context(), id)
}
