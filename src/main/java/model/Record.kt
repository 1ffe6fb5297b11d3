package model

import androidx.compose.runtime.mutableStateListOf

/** An amount put on a tracker. The records are kept in memory for the program's run. */
class Record(val tracker: String, val amount: Double) {
    companion object {
        val records = mutableStateListOf<Record>()
    }
}
