/*
 * Hosts the strategy-search screens of the shared navigation graph in the instrument layout,
 * starting at the search-strategy destination. The launching intent supplies the instrument id,
 * name and title, a start and end time and an array of instruments, all passed as start arguments.
 * onCreate wires the graph to the toolbar and back handling, onSupportNavigateUp closes the
 * activity when Up is pressed on the first screen, and every finger lift over the social-profile
 * destination is forwarded to that fragment before normal dispatch.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import ir.lorritor.bourse.BaseActivity
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialProfileFragment

class StrategyEnterExitActivity : BaseActivity() {

    /**
     * Assigned in onCreate and reassigned from the same nav host whenever Up is pressed.
     */
    lateinit var navController: NavController


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Reacts only when the finger is lifted, letting the profile screen end a post long click
        // in progress.
        if (ev?.action == MotionEvent.ACTION_UP) {
            val controller = Navigation.findNavController(this, R.id.nav_host_fragment)
            val destination = controller.currentDestination
            if (destination?.id == R.id.navigation_social_profile) {
                try {
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    // Takes the host's first child fragment; if that is not the profile screen the
                    // cast throws, is ignored, and touch handling carries on.
                    val childFragment =
                        navHostFragment?.childFragmentManager?.fragments?.get(0)
                    (childFragment as SocialProfileFragment)
                        .stopPostLongClick(ev)
                } catch (ex: Exception) {
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            val window = window
            Helpers.applyWindowStyle(this, window)
            setContentView(R.layout.activity_instrument)
            this.initToolbar()

            supportActionBar!!.setDisplayHomeAsUpEnabled(true);
            supportActionBar!!.setDisplayShowHomeEnabled(true);


            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

            // These become the start destination's arguments; absent string extras become null,
            // and absent times become 0.
            val args = Bundle()
            args.putString("instrument_id", intent.getStringExtra("instrument_id"))
            args.putString("instrument_name", intent.getStringExtra("instrument_name"))
            args.putString("title", intent.getStringExtra("title"))
            args.putLong("start_time", intent.getLongExtra("start_time", 0))
            args.putLong("end_time", intent.getLongExtra("end_time", 0))
            // The array is copied from the intent as is, so a missing extra leaves the key holding
            // null.
            args.putStringArray("instruments", intent.getStringArrayExtra("instruments"))
            args.putBoolean("xchart", true)

            val graph =
                navHostFragment.navController.navInflater.inflate(R.navigation.mobile_navigation)
            // Overrides the graph's start so this activity always opens on the search-strategy
            // screen.
            graph.setStartDestination(R.id.navigation_search_strategy)
            navController.setGraph(graph, args)
            // An empty top-level set means even the start screen shows Up, which
            // onSupportNavigateUp handles by finishing.
            val appBarConfiguration = AppBarConfiguration(emptySet())
            setupActionBarWithNavController(navController, appBarConfiguration)
            // Runs after the listener from setupActionBarWithNavController on each change, so its
            // back icon and description win.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
                supportActionBar!!.setHomeActionContentDescription("بازگشت")
            }

            // Disables itself on the first press and dispatches again, leaving that press and
            // later ones to other callbacks or the default behaviour.
            this.onBackPressedDispatcher.addCallback(this) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        } catch (ex: Exception) {
        }
    }


    override fun onSupportNavigateUp(): Boolean {

        try {
            navController = Navigation.findNavController(this, R.id.nav_host_fragment)

            val destination = navController.currentDestination
            if (destination != null)
                // At the start screen there is nothing inside this activity to go up to, so the
                // whole activity is closed instead of popping the stack.
                if (navController.graph.startDestination == destination.id) {
                    this.finish()
                    return false
                }

            // Otherwise the stack is popped one destination; the activity's own handling is used
            // only if navigateUp does nothing.
            return navController.navigateUp() || super.onSupportNavigateUp()
        } catch (ex: Exception) {
            return false
        }
    }
}
