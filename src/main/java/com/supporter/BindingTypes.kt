/*
 * Walks up from a concrete class through its superclasses until it meets the generic superclass
 * whose raw type is base, then returns that superclass's first type argument.
 */
package com.supporter

import java.lang.reflect.ParameterizedType

/** The ViewBinding class a subclass of [base] names as its type argument. */
internal fun bindingClassOf(type: Class<*>, base: Class<*>): Class<*> {
    var current: Class<*> = type
    // The walk stops at Object, whose superclass is null. Example: for class A :
    // BaseBindingFragment<XBinding>(), the first step matches and returns XBinding.
    while (current.superclass != null) {
        val superType = current.genericSuperclass
        if (superType is ParameterizedType && superType.rawType == base) {
            // The cast throws ClassCastException when the argument is a type variable rather than
            // a class.
            return superType.actualTypeArguments[0] as Class<*>
        }
        current = current.superclass
    }
    throw IllegalStateException("${type.name} names no binding type for ${base.simpleName}")
}
