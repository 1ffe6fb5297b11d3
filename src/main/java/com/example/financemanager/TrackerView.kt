/*
 * Form that creates a tracker from a typed name and returns to the previous screen once the
 * tracker exists.
 */
package com.example.financemanager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import model.Tracker

@Composable
fun TrackerView(navController: NavHostController) {
    val name = remember { mutableStateOf("") }
    Column(modifier = Modifier.padding(40.dp)) {
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Tracker name") })
        // create returns false for a blank name such as a single space, or for a name already
        // taken, and then the form stays open. The name is passed untrimmed, so "Rent " and "Rent"
        // count as different names.
        Button(onClick = {
            if (Tracker.create(name.value)) navController.popBackStack()
        }) {
            Text("Create")
        }
    }
}
