/*
 * Starts a desktop Compose window and moves between the app's screens by string route names. App
 * creates one navigation controller and hands it to every view except ManageRecordsView, so those
 * views change screens by navigating to a route or popping back. HomeView is the start
 * destination. Its top bar holds a menu whose open state is kept here and shared with DropMenu,
 * and its body button leads to the Balance route.
 */
package com.example.financemanager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Finance Manager") {
        App()
    }
}

@Composable
fun App() {
    val navController = rememberNavController()
    // Routes match by exact string, so every name passed to navigate elsewhere must equal one of
    // these; Home is shown first and sits at the bottom of the back stack.
    NavHost(navController, startDestination = "Home") {
        composable("Home") { HomeView(navController) }
        composable("Balance") { BalanceView(navController) }
        composable("Tracker") { TrackerView(navController) }
        composable("Record") { RecordView(navController) }
        composable("ManageRecords") { ManageRecordsView() }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun HomeView(navController: NavHostController) {
    // Only the icon button sets this to true; DropMenu gets the state object itself, not its
    // current value.
    val expanded = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("FINANCE MANAGER") },
                navigationIcon = {
                    IconButton(onClick = { expanded.value = true }) {
                        Icon(Icons.Filled.Menu, "Menu")
                    }
                    DropMenu(expanded, navController)
                }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(40.dp).padding(innerPadding)) {
            // The button labelled Trackers opens the Balance route, not the Tracker one.
            Button(onClick = { navController.navigate("Balance") }) {
                Text("Trackers")
            }
        }
    }
}
