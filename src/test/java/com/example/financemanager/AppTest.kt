/*
 * UI tests that start the whole App on its Home screen, go to the trackers screen, and then act
 * through visible texts and content descriptions. Each test begins with startOnTrackers, since
 * that sets the content. createTracker expects the current screen to show the create button, and a
 * successful create returns to that screen.
 */
package com.example.financemanager

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test

// The trackers and records live for the JVM's run, so each test uses names of its own.
class AppTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * onNodeWithText matches the whole text and needs exactly one node, so a missing or repeated
     * label fails the test here.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    private fun startOnTrackers() {
        rule.setContent { App() }
        click("Trackers")
    }

    private fun createTracker(name: String) {
        click("+ Create a new Tracker")
        rule.onNodeWithText("Tracker name").performTextInput(name)
        click("Create")
    }

    @Test
    fun createsTrackersButNotBlankOrTakenNames() {
        startOnTrackers()
        createTracker("Rent")
        createTracker("Food")
        rule.onNodeWithText("Rent000").assertExists()
        rule.onNodeWithText("Food000").assertExists()
        // This duplicate is refused, so the form stays open with Rent in the field, which the next
        // line replaces with a blank.
        createTracker("Rent")
        rule.onNodeWithText("Tracker name").performTextReplacement(" ")
        click("Create")
        // Creating goes back, so the form still showing means nothing was created.
        rule.onNodeWithText("Create").assertExists()
    }

    @Test
    fun removesTrackerOnlyWhenConfirmedAndGoesBackHome() {
        startOnTrackers()
        createTracker("Car")
        click("Car")
        rule.onNodeWithText("Remove Car?").assertExists()
        click("Cancel")
        click("Car")
        // The first opening was cancelled, so Car must still be listed to be clicked again here.
        click("Remove")
        rule.onNodeWithText("Car000").assertDoesNotExist()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("TRACKERS").assertDoesNotExist()
        rule.onNodeWithText("FINANCE MANAGER").assertExists()
    }

    @Test
    fun savesOnlyRecordsWithTrackerAndNumberThenDeletes() {
        startOnTrackers()
        createTracker("Bank")
        rule.onNodeWithContentDescription("Add a new record").performClick()
        rule.onNodeWithText("Amount").performTextInput("12.5")
        // No tracker is chosen yet, so this save is refused and the form stays for the next steps.
        click("Save")
        click("Bank")
        rule.onNodeWithText("Amount").performTextReplacement("ten")
        click("Save")
        rule.onNodeWithText("Amount").performTextReplacement("12.5")
        click("Save")
        rule.onNodeWithText("TRACKERS").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Menu").performClick()
        click("Manage Records")
        rule.onNodeWithText("Bank: 12.5").assertExists()
        // Passes only while one record is listed, since click needs a single Delete node.
        click("Delete")
        rule.onNodeWithText("Bank: 12.5").assertDoesNotExist()
    }
}
