/*
 * Lists every saved record as its tracker and amount, with a Delete button beside each.
 */
package com.example.financemanager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.Record

@Composable
fun ManageRecordsView() {
    Column(modifier = Modifier.padding(40.dp)) {
        // Reading the shared state list during composition subscribes this view, so a removal
        // redraws the list without further calls.
        for (record in Record.records) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${record.tracker}: ${record.amount}")
                // Record does not override equals, so remove drops this exact instance and leaves
                // any other record with the same tracker and amount.
                TextButton({ Record.records.remove(record) }) {
                    Text("Delete")
                }
            }
        }
    }
}
