/*
 * Inflates the feedback layout through its generated view binding under the app theme, then checks
 * that the bound views carry the expected strings and sit in one inflated tree.
 */
package com.lorroto.core.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.lorroto.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feedback screen's layout inflates with the app theme and holds every view its binding needs. */
@RunWith(RobolectricTestRunner::class)
class ActivityFeedbackBindingTest {
    @Test
    fun feedbackLayoutInflatesWithTheAppTheme() {
        // The wrapper applies Theme_LorroTo on top of the application context, so theme attributes
        // in the layout resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LorroTo)
        val binding = ActivityFeedbackBinding.inflate(LayoutInflater.from(context))

        assertEquals(context.getString(R.string.please_enter_email), binding.inputEmail.hint.toString())
        assertEquals(context.getString(R.string.feedback_send_message), binding.btnSendMessage.text.toString())
        // The spinner's root view being the binding root shows that it was inflated inside this
        // layout's tree.
        assertEquals(binding.root, binding.spinnerFeedbackTitle.rootView)
    }
}
