/*
 * Form that adds a record: the user picks one tracker from chips built from the current tracker
 * names and types an amount. Save stores the record in the shared record list and returns to the
 * previous screen.
 */
package com.example.financemanager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import model.Record
import model.Tracker

@Composable
fun RecordView(navController: NavHostController) {
    // Null until a chip is tapped, so no chip starts selected; tapping another chip replaces the
    // choice.
    val tracker = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf("") }
    Column(modifier = Modifier.padding(40.dp)) {
        for (name in Tracker.getAvailableTrackers()) {
            FilterChip(tracker.value == name, { tracker.value = name }, label = { Text(name) })
        }
        OutlinedTextField(amount.value, { amount.value = it }, label = { Text("Amount") })
        Button(onClick = {
            // Nothing is saved without a tracker, or for an amount that is not a number.
            val chosen = tracker.value
            val value = amount.value.toDoubleOrNull()
            if (chosen != null && value != null) {
                Record.records.add(Record(chosen, value))
                navController.popBackStack()
            }
        }) {
            Text("Save")
        }
    }
}
