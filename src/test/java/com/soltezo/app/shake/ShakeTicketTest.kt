package com.soltezo.app.shake

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.settle
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's new-ticket screen as "report a bug" opens it: what the user writes is sent where the SDK sends tickets. */
@RunWith(RobolectricTestRunner::class)
class ShakeTicketTest {
    @Test
    fun aNewTicketsDescriptionReachesTheSdksTicketStore() {
        signIn()
        val shake = openBugReport()
        // The form settles and shows its rows: title, description, e-mail, inspect, files, logo.
        val form = shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)!!
        settle()
        var updates = 0
        form.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { updates++ }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates++ }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates++ }
        })
        settle()
        assertEquals(0, updates)
        assertEquals(listOf(1f, 1f, 1f, 1f, 1f, 1f), (0 until form.childCount).map { form.getChildAt(it).alpha })
        // The description and e-mail fields are labelled: each sits in its TextInputLayout and shows that row's hint.
        assertEquals(listOf(SR.string.shake_sdk_new_ticket_description_title, SR.string.shake_sdk_new_ticket_email_title).map(shake::getString),
            (0 until form.childCount).mapNotNull { form.getChildAt(it).findViewById<EditText>(SR.id.shake_sdk_input_edit_text)?.hint?.toString() })
        val submit = shake.findViewById<View>(SR.id.shake_sdk_submit_button)!!
        assertFalse(submit.isEnabled)
        // Typed as a keyboard types (through the field's input filter), the description shows and enables send.
        val description = form.findViewById<EditText>(SR.id.shake_sdk_input_edit_text)!!.apply { text.append("The map froze on my order") }
        assertEquals("The map froze on my order", description.text.toString())
        waitUntil(what = "send to be enabled") { submit.isEnabled }
        shake.submitTicket("The map froze on my order")
        assertTrue(shake.isFinishing)
    }

    /** A wrong e-mail is pointed out under its field once the user leaves it. */
    @Test
    fun aWrongEmailIsPointedOut() {
        signIn()
        val shake = openBugReport()
        val fields = { shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)?.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<EditText>(SR.id.shake_sdk_input_edit_text) } }.orEmpty() }
        waitUntil(what = "the e-mail field") { fields().size == 2 }
        fields()[1].run { requestFocus(); setText("ana@") }
        fields()[0].requestFocus()
        waitUntil(what = "the e-mail's error") { shake.getString(SR.string.shake_sdk_new_ticket_email_error) in visibleTexts(shake.window.decorView) }
    }
}
