/*
 * Checks that the Robolectric application is the app's own class and that its generated component
 * is the Hilt injector type. It then checks that an activity built under that application has its
 * service field filled by injection.
 */
package com.lorroto.app

import com.lorroto.core.activity.LoginActivity
import com.lorroto.service.impl.UserAccountService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application starts with its Hilt component, and the activities it creates are injected. */
@RunWith(RobolectricTestRunner::class)
class LorroToApplicationTest {
    @Test
    fun applicationBuildsItsComponentAndInjectsActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is LorroToApplication)
        assertTrue((app as LorroToApplication).generatedComponent() is LorroToApplication_GeneratedInjector)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The field is read after setup(), which runs the activity's creation, so the check shows
        // whether injection happened there.
        assertTrue(activity.userAccountService is UserAccountService)
    }
}
