/*
 * A process-wide holder: component must be assigned before the first read, and the property,
 * getComponent() and componentHolder all return that same instance.
 */
package app.music

import com.google.android.inapppurchase.BillingDataSource

/** Holds the billing component TheApplication creates, for the screens that read prices and premium. */
object ComponentHolder {
    /**
     * JvmName moves the property's JVM getter off the name getComponent, which the explicit
     * function below already takes.
     */
    @get:JvmName("component")
    lateinit var component: BillingComponent

    fun getComponent(): BillingComponent = component

    /** Base plans of the premium subscription: [0] monthly, [1] yearly. */
    val skus: List<String> = listOf(BillingDataSource.MONTHLY_PLAN, BillingDataSource.YEARLY_PLAN)
}

val componentHolder: BillingComponent
    get() = ComponentHolder.getComponent()
