/*
 * Robolectric tests of LanguageService.setLangToContext, which returns the locale, sets the shared
 * TranslateProperty.prefix that picks Notice's Chi or Eng title, and stores the language.
 * langForLanging gives 1 for zh-hk, 2 for en and 3 for zh-cn. A zh-cn request leaves the stored
 * language and the prefix unchanged, and getApplicationLang gives the English locale for it.
 */
package com.lorroto.service

import com.bravalin.utils.languages.TranslateProperty
import com.lorroto.core.config.LorroToPreference
import com.lorroto.model.notice.Notice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preference = LorroToPreference(app)
    private val service = LanguageService(app, preference)
    private val notice = Notice(ChiNoticeTitle = "停水通告", EngNoticeTitle = "Water suspension")

    @Test
    fun languageSetsLocalePrefixAndLangCode() {
        assertEquals(Locale("zh", "HK"), service.setLangToContext("zh-hk"))
        assertEquals("Chi", TranslateProperty.prefix)
        assertEquals("停水通告", notice.noticeTitle)
        assertEquals(1, service.langForLanging)

        assertEquals(Locale("en"), service.setLangToContext("en"))
        assertEquals("Eng", TranslateProperty.prefix)
        assertEquals("Water suspension", notice.noticeTitle)
        assertEquals(2, service.langForLanging)
        assertEquals("en", preference.language)
    }

    @Test
    fun simplifiedChineseHasItsCodeButIsNotApplied() {
        // English is set first so the asserts below can show that zh-cn left it in place; the
        // prefix is global and carries over between tests.
        service.setLangToContext("en")
        service.setLangToContext("zh-cn")
        assertEquals("en", preference.language)
        assertEquals("Eng", TranslateProperty.prefix)
        assertEquals(3, service.getLangForLanging("zh-cn"))
        assertEquals(Locale("en"), service.getApplicationLang("zh-cn"))
    }
}
