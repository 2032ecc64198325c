/*
 * Builds an activity's screen from overridable hooks in a fixed order: setUp, then the binding is
 * inflated and made the content, then the toolbar becomes the action bar, then the navigation
 * controller is tied to the action bar and the bottom bar, and finally finishSetUp. The
 * AppBarConfiguration built in onCreate is kept, so that later up navigation uses the same
 * top-level destinations. Each activity owns one PermissionManager, which callers reach through
 * permissions().
 */
package com.supporter

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import com.google.android.api3.WorkerIdentity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The app's activity shell: inflates [createBinding], makes [toolbar] the action bar and wires
 * [bottomNavigationView] and the action bar to [navController] with [topLevelDestinations] as the
 * top level. Every hook has a default, so a plain subclass gets an empty screen.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * This is still null while setUp runs, because it is assigned only after setUp returns. It
     * stays null for good when createBinding returns null.
     */
    var viewBinding: ViewBinding? = null
    private val permissionManager = PermissionManager()
    private var appBarConfiguration: AppBarConfiguration? = null

    open fun workerId(): WorkerIdentity? = null

    open fun createBinding(inflater: LayoutInflater): ViewBinding? = null

    /** Runs before the binding is inflated. */
    open fun setUp() {}

    /** Runs after the toolbar and navigation are wired. */
    open fun finishSetUp() {}

    open fun navController(): NavController? = null

    open fun bottomNavigationView(): BottomNavigationView? = null

    open fun toolbar(): Toolbar? = null

    open fun topLevelDestinations(): Set<Int> = emptySet()

    fun permissions(): PermissionManager = permissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
        // setContentView runs only for a non-null binding, so with the default hook the window
        // gets no content view from here.
        viewBinding = createBinding(layoutInflater)?.also { setContentView(it.root) }
        toolbar()?.let { setSupportActionBar(it) }
        navController()?.let { nav ->
            val configuration = AppBarConfiguration(topLevelDestinations())
            // This is kept so that onSupportNavigateUp can use the same top-level set. It stays
            // null when navController() returns null, and then up navigation falls through to the
            // default.
            appBarConfiguration = configuration
            // setupActionBarWithNavController needs an action bar. Without one, only the bottom
            // bar follows the destinations.
            if (supportActionBar != null) setupActionBarWithNavController(nav, configuration)
            bottomNavigationView()?.setupWithNavController(nav)
        }
        finishSetUp()
    }

    override fun onSupportNavigateUp(): Boolean {
        val configuration = appBarConfiguration
        // navController() is called again here, so the hook must return the same controller it
        // returned during onCreate.
        val nav = if (configuration != null) navController() else null
        // navigateUp is tried first. If it returns false, or if no configuration was stored, the
        // default up handling of AppCompatActivity decides.
        return (nav != null && configuration != null && nav.navigateUp(configuration)) || super.onSupportNavigateUp()
    }
}
