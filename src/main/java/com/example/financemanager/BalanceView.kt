/*
 * Builds the trackers screen: a scaffold with a back arrow and an add button, listing one card per
 * tracker name from Tracker, followed by a button that creates a new tracker. Tapping a card sets
 * that card's remembered flag, which shows a bottom sheet. Confirming in the sheet calls
 * Tracker.remove and clears the flag, while cancelling or dismissing only clears it. All moves
 * between screens go through the passed NavHostController, using the "Record", "Tracker" and
 * "ManageRecords" routes.
 */
package com.example.financemanager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import model.Tracker

/**
 * Top-level trackers screen; the back arrow pops the back stack and the floating button opens the
 * "Record" route.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BalanceView(navController: NavHostController) {
    // Content padding is applied as 40dp first and then the scaffold's innerPadding, so the list
    // sits 40dp plus the bar insets from each edge.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
                title = {
                    Text("TRACKERS")
                },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.popBackStack()
                    }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { navController.navigate("Record") }
            ) {
                Icon(Icons.Filled.Add, "Add a new record")
            }
        }
    )
    { innerPadding ->
        Column(
            modifier = Modifier
                .padding(40.dp)
                .padding(innerPadding)
        ) {

            TrackerBalanceList(navController)
        }
    }
}

/**
 * The caller owns the expanded flag, so it decides when the menu opens; this composable only reads
 * it and sets it back to false.
 */
@Composable
fun DropMenu(expanded: MutableState<Boolean>, navController: NavHostController) {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The menu is visible only while expanded.value is true, and a dismiss (outside tap or
        // back) resets the shared flag to false.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            }
        ) {
            // Choosing the item navigates to the "ManageRecords" route.
            DropdownMenuItem(
                text = { Text("Manage Records") },
                onClick = {
                    navController.navigate("ManageRecords")
                })
        }
    }
}

@Composable
fun TrackerBalanceList(navController: NavHostController) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each name returned here is passed to TrackerBalance, which looks it up again and draws
        // nothing if the lookup fails.
        val availableTrackers = Tracker.getAvailableTrackers()

        for (tracker in availableTrackers) {
            TrackerBalance(tracker)
        }

        // A fixed width of 1000dp is still limited by the column's width constraint, so in
        // practice the button spans the available width.
        OutlinedButton(
            onClick = { navController.navigate("Tracker") },
            modifier = Modifier.width(1000.dp)
        ) {
            Text(text = "+ Create a new Tracker")
        }
    }
}

@Composable
fun TrackerBalance(trackerName: String) {
    // Nothing is shown for a tracker that no longer exists
    Tracker.findTracker(trackerName) ?: return

    // Each card remembers its own flag, so opening one card's sheet leaves the other cards' sheets
    // closed.
    val showBottomSheet = remember { mutableStateOf(false) }

    // The sheet is in the composition only while the flag is true; clearing the flag from inside
    // the sheet removes it again.
    if (showBottomSheet.value) {
        RemoveBalanceSheet(trackerName, showBottomSheet)
    }

    Card {

        // Tapping anywhere on the card row opens the removal sheet for this tracker name.
        TextButton({ showBottomSheet.value = true}) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.width(1000.dp)
            ) {
                Row {
                    Text(
                        text = trackerName,
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                Text(
                    text = "${trackerName}000",
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun RemoveBalanceSheet(tracker: String, showBottomSheet: MutableState<Boolean>) {
    // A swipe-down or a tap outside the sheet only hides it and leaves the tracker untouched.
    ModalBottomSheet(
        onDismissRequest = { showBottomSheet.value = false }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            Text(text="Remove $tracker?")

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tracker is removed by name before the flag is cleared, so the sheet closes
                // only after Tracker.remove has returned.
                Button(onClick = {
                    Tracker.remove(tracker)
                    showBottomSheet.value = false
                }) {
                    Text(text="Remove")
                }

                OutlinedButton(
                    onClick = { showBottomSheet.value = false },
                ) {
                    Text(text="Cancel")
                }
            }
        }
    }
}
