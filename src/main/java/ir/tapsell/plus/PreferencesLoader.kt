/*
 * Suspends until the data store emits its first snapshot, then converts it and passes it with the
 * manager to DataStoreManager.updatePreferences.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.first

class PreferencesLoader(
    private val manager: DataStoreManager
) {
    suspend fun loadPreferences() {
        val prefs = manager.dataStore.data.first()

        DataStoreManager.updatePreferences(
            manager,
            prefs.toPreferences()
        )
    }
}
