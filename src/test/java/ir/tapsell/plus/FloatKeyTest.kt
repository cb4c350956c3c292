package ir.tapsell.plus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** FloatKey as a map key: keys of the same int and float are one entry, keys that differ in either are two. */
class FloatKeyTest {
    @Test
    fun keysOfDifferentValuesAreDistinctEntries() {
        val map = HashMap<FloatKey, String>()
        map[FloatKey(1, 0.5f)] = "a"
        map[FloatKey(2, 0.5f)] = "b"
        map[FloatKey(1, 1.5f)] = "c"
        map[FloatKey(1, 0.5f)] = "d"
        assertEquals(mapOf(FloatKey(1, 0.5f) to "d", FloatKey(2, 0.5f) to "b", FloatKey(1, 1.5f) to "c"), map)
        assertNotEquals(FloatKey(1, 0.5f), FloatKey(2, 0.5f))
    }
}
