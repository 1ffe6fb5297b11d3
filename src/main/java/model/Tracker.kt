package model

import androidx.compose.runtime.mutableStateListOf

/**
 * A named pot of money. The trackers are kept in memory for the program's run, in a state list,
 * so the compositions that read them are redrawn when they change.
 */
class Tracker(val name: String) {
    companion object {
        private val trackers = mutableStateListOf<Tracker>()

        fun getAvailableTrackers() = trackers.map { it.name }

        fun findTracker(name: String) = trackers.find { it.name == name }

        fun remove(name: String) = trackers.removeAll { it.name == name }

        // A blank name, or one that a tracker already has, creates nothing.
        fun create(name: String) = name.isNotBlank() && findTracker(name) == null && trackers.add(Tracker(name))
    }
}
