/*
 * Tests SettingsPropertyListActivity in four ways: listing the signed-in device's flats, picking
 * the current flat, a destroyed screen ignoring later data, and removing flats in edit mode. start
 * runs LauncherActivity, optionally after storing a seed device id, and returns the class it
 * started next; tests also call it to rerun the landing. rows, flats and checked read only
 * laid-out children that carry a propertyText. remove chains the row's remove button, the
 * confirmation dialog and the reply dialog. tapDialog advances the looper and resets the dialog
 * shadow between steps.
 */
package com.lorroto.core.activity

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The flats: list them and pick the current one; remove them. */
@RunWith(RobolectricTestRunner::class)
class SettingsPropertyListActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    /** The launcher signs the seed device in (its flats into the app, the first one current); returns where it landed. */
    private fun start(deviceId: String? = null): String? {
        // With null, the stored device id is kept. That is how later calls rerun the landing for
        // the same account.
        deviceId?.let { LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = it }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
        // Gives null when the launcher started nothing.
        return shadowOf(launcher).nextStartedActivity?.component?.className
    }

    private fun rows(list: ListView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.propertyText) != null }

    private fun flats(list: ListView) = rows(list).map { it.findViewById<TextView>(R.id.propertyText)!!.text.toString() }

    /**
     * A flat counts as checked when its btnSelectUnit view is VISIBLE.
     */
    private fun checked(list: ListView) = rows(list).filter { it.findViewById<View>(R.id.btnSelectUnit)!!.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.propertyText)!!.text.toString() }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    private fun tapDialog(button: Int) {
        // the dialog's buttons ignore taps in their first 750 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        // Resetting after the tap lets the caller wait for a new dialog with getLatestDialog() !=
        // null.
        ShadowDialog.reset()
    }

    /** Taps the remove button of the flat's row, then the confirmation's button; returns the reply's message. */
    private fun remove(screen: SettingsPropertyListActivity, list: ListView, flat: String, answer: Int = R.id.btnConfirm): String? {
        rows(list).first { it.findViewById<TextView>(R.id.propertyText)!!.text.toString() == flat }
            .findViewById<View>(R.id.btnRemoveProperty)!!.performClick()
        assertEquals(screen.getString(R.string.confirm_remove_property), dialogText())
        tapDialog(answer)
        // After a confirm, the reply dialog appears later. After a cancel, no dialog follows, and
        // dialogText below gives null.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // A reply is dismissed through its confirm button and its text returned. With no reply,
        // nothing is tapped.
        return dialogText()?.also { tapDialog(R.id.btnConfirm) }
    }

    @Test
    fun pickedFlatBecomesTheStoredUnitAndStaysAtTheNextLanding() {
        start("seed-device-ho")
        val screen = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)!!
        idleUntil { rows(list).isNotEmpty() }
        assertEquals(screen.getString(R.string.setting_edit), screen.actionbarView!!.findViewById<TextView>(R.id.btnEdit)!!.text.toString())
        // Only the first two rows are compared; take(2) ignores any further rows.
        assertEquals(listOf("5樓A室", "5樓B室"), flats(list).take(2))
        assertEquals(listOf("5樓A室"), checked(list))

        // Tapping the second row picks it. The check mark moves once the screen updates, hence the
        // wait.
        rows(list)[1].performClick()
        idleUntil { checked(list) == listOf("5樓B室") }
        assertEquals(listOf("5樓B室"), checked(list))
        // T3-05B is the unit id stored for 5樓B室.
        assertEquals("T3-05B", screen.preference.unitId)
        // the landing info keeps the picked flat current
        start()
        assertEquals("T3-05B", screen.preference.unitId)
    }

    @Test
    fun aClosedScreenNoLongerFollowsTheFlats() {
        start("seed-device-ho")
        // The controller is kept so this screen can be taken through pause, stop and destroy.
        val closed = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup()
        val closedList = closed.get().findViewById<ListView>(R.id.list)!!
        idleUntil { rows(closedList).isNotEmpty() }
        // The adapter object is kept to compare identity at the end.
        val shown = closedList.adapter
        closed.pause().stop().destroy()

        val screen = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)!!
        idleUntil { rows(list).isNotEmpty() }
        val before = list.adapter
        // the next landing stores the flats again: the open screen shows them anew, the closed one not
        start()
        // New data replaces the adapter object instead of updating it, so identity shows whether a
        // refresh happened.
        idleUntil { list.adapter !== before }
        assertNotSame(before, list.adapter)
        // A short real-time sleep plus a main-looper idle gives any late delivery to the destroyed
        // screen a chance to run before its adapter is checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(shown, closedList.adapter)
    }

    @Test
    fun removingMovesTheCurrentFlatOnlyWhenItGoesAndTheLastSignsOut() {
        start("seed-device-lam")
        val screen = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)!!
        idleUntil { rows(list).isNotEmpty() }
        // Edit mode shows a remove button in every row; the wait checks each row.
        screen.actionbarView!!.findViewById<View>(R.id.btnEdit)!!.performClick()
        idleUntil { rows(list).all { it.findViewById<View>(R.id.btnRemoveProperty)!!.visibility == View.VISIBLE } }
        // For seed-device-lam, the first flat, 9樓A室, is current as T3-09A.
        assertEquals("T3-09A", screen.preference.unitId)

        // cancelled: nothing is sent
        assertNull(remove(screen, list, "9樓B室", R.id.btnCancel))
        // A cancelled removal leaves all three flats.
        assertEquals(listOf("9樓A室", "9樓B室", "9樓C室"), flats(list))
        // another flat goes: the current one is kept
        assertEquals(screen.getString(R.string.removed_property), remove(screen, list, "9樓B室"))
        assertEquals(listOf("9樓A室", "9樓C室"), flats(list))
        assertEquals("T3-09A", screen.preference.unitId)
        // the current flat goes: the first one left becomes current
        assertEquals(screen.getString(R.string.removed_property), remove(screen, list, "9樓A室"))
        assertEquals(listOf("9樓C室"), flats(list))
        assertEquals("T3-09C", screen.preference.unitId)
        // the last one goes: no unit, and the next landing signs out to Login
        assertEquals(screen.getString(R.string.removed_property), remove(screen, list, "9樓C室"))
        assertTrue(flats(list).isEmpty())
        // With no flats left, the stored unit id becomes empty.
        assertEquals("", screen.preference.unitId)
        assertEquals(LoginActivity::class.java.name, start())
    }
}
