/*
 * Finds the binding class named by the subclass's type argument, calls its static
 * inflate(LayoutInflater) by reflection, and in onCreate makes the resulting root the content
 * view.
 */
package com.supporter

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity whose content is the binding named by its type argument. */
open class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created = inflateBinding(layoutInflater)
        binding = created
        setContentView(created.root)
    }

    /**
     * The reflective lookup throws IllegalStateException when no superclass names a binding type.
     * Override this to inflate another way.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun inflateBinding(inflater: LayoutInflater): VB =
        bindingClassOf(javaClass, BaseBindingActivity::class.java)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
}
