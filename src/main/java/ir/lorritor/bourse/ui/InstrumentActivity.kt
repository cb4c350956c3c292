package ir.lorritor.bourse.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import ir.lorritor.bourse.BaseActivity
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

/**
 * Opens the shared graph at the instrument screen for screens outside MainActivity (market map,
 * social, chat). Extras `id`, `title` and `marketmap` become the start destination's arguments.
 */
class InstrumentActivity : BaseActivity() {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            Helpers.applyWindowStyle(this, window)
            setContentView(R.layout.activity_instrument)
            this.initToolbar()

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

            val args = Bundle()
            args.putString("id", intent.getStringExtra("id"))
            args.putString("title", intent.getStringExtra("title"))
            args.putBoolean("marketmap", intent.getBooleanExtra("marketmap", false))

            val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            graph.setStartDestination(R.id.navigation_instrument)
            navController.setGraph(graph, args)
            setupActionBarWithNavController(navController, AppBarConfiguration(emptySet()))
            navController.addOnDestinationChangedListener { _, _, _ ->
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
                supportActionBar!!.setHomeActionContentDescription("بازگشت")
            }

            this.onBackPressedDispatcher.addCallback(this) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return try {
            navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            val destination = navController.currentDestination
            // At the start destination, Up closes the activity instead of navigating.
            if (destination != null && navController.graph.startDestination == destination.id) {
                finish()
                false
            } else {
                navController.navigateUp() || super.onSupportNavigateUp()
            }
        } catch (ex: Exception) {
            false
        }
    }
}
