/*
 * Inflates the binding named by the subclass's type argument in onCreateView, returns its root as
 * the fragment's view, and drops it in onDestroyView. Subclasses hook into the one-argument
 * onViewCreated, which runs only once the binding is in place.
 */
package com.supporter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding named by its type argument (inflated through the binding's
 * static inflate); [binding] is null outside onCreateView..onDestroyView.
 */
open class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null

    /**
     * The root goes back to the fragment manager, which attaches it to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = inflateBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This forwards to the one-argument hook, so subclasses that override it can use binding
        // at once.
        onViewCreated(view)
    }

    /** The view is created and [binding] is set. */
    open fun onViewCreated(view: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view is destroyed, because the fragment can outlive its
        // view, for example on the back stack. Reading binding after this point gives null.
        binding = null
    }

    /**
     * This uses the three-argument static inflate(LayoutInflater, ViewGroup, boolean) and passes
     * false so that the root is not attached to the container. A binding class without that method
     * makes getMethod throw NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        bindingClassOf(javaClass, BaseBindingFragment::class.java)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
}
