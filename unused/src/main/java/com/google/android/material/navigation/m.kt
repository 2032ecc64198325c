/*
 * Handles a menu item selection by returning false when the wrapped a has a null e. Otherwise it
 * fills a fresh n1 with flags and four animation resources, plus values from the graph of the d
 * object for some item orders, then calls l with the item's id and the built options. The result
 * then depends on the g.a check made after that call, and an IllegalArgumentException from either
 * call leads to true.
 */
package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.i1
import androidx.navigation.m0
import androidx.navigation.n1
import com.Musie.Musisimplemusicaudioplayer.R

class m(@JvmField val a: r) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        r.f
        val listener = a.e
        var result = false
        if (listener != null) {
            // A listener of any other type makes these casts throw a ClassCastException, which
            // this method does not catch.
            val navController = (listener as androidx.core.app.j).d as m0
            androidx.navigation.ui.g.a
            val optionsBuilder = n1()
            optionsBuilder.a = true
            optionsBuilder.b = true
            // Either !! throws a NullPointerException when g() or its b is null.
            val current = navController.g()!!
            val parent = current.b!!
            // The anim resource set is chosen when w's result for the item id is a b, and the
            // animator set otherwise.
            if (parent.w(item.itemId, true) is androidx.navigation.b) {
                optionsBuilder.g = R.anim.nav_default_enter_anim
                optionsBuilder.h = R.anim.nav_default_exit_anim
                optionsBuilder.i = R.anim.nav_default_pop_enter_anim
                optionsBuilder.j = R.anim.nav_default_pop_exit_anim
            } else {
                optionsBuilder.g = R.animator.nav_default_enter_anim
                optionsBuilder.h = R.animator.nav_default_exit_anim
                optionsBuilder.i = R.animator.nav_default_pop_enter_anim
                optionsBuilder.j = R.animator.nav_default_pop_exit_anim
            }
            if ((item.order and 0x30000) == 0) {
                val graph = navController.i()
                optionsBuilder.c = i1.a(graph).h
                optionsBuilder.d = null
                optionsBuilder.e = false
                optionsBuilder.f = true
            }
            val options = optionsBuilder.a()
            try {
                navController.l(item.itemId, options, null)
                val destination = navController.g()
                if (destination != null && androidx.navigation.ui.g.a(destination, item.itemId)) {
                    return result
                }
            } catch (ignored: IllegalArgumentException) {
            }
            result = true
        }
        return result
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
