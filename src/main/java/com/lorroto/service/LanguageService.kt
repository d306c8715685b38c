/*
 * Applies and saves the app language. An accepted code becomes a Locale, which is set as the JVM
 * and Android default and written into the app resources' configuration; TranslateProperty's
 * prefix is changed to match. initLanguage replays the saved preference through setLangToContext,
 * which saves the code again once it has been applied. The remaining methods map the saved code to
 * a locale, a two-letter sign or a numeric value.
 */
package com.lorroto.service

import android.content.Context
import android.os.LocaleList
import android.util.Log
import com.bravalin.utils.languages.TranslateProperty
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageService @Inject constructor(
        @ApplicationContext val context: Context,
        private val appPreference: LorroToPreference
) {
    fun initLanguage(): Locale {
        return setLangToContext(appPreference.language)
    }

    fun setLangToContext(lang: String): Locale {
        // only English and Traditional Chinese are applied; others keep the current default
        if (lang != "en" && lang != "zh-hk") {
            return Locale.getDefault()
        }

        val newLocale = getApplicationLang(lang)

        Log.d(TAG, "setLangToContext($lang) newLocale = $newLocale")
        Locale.setDefault(newLocale)
        val newLocaleList = LocaleList(newLocale)
        LocaleList.setDefault(newLocaleList)
        context.resources.configuration.setLocales(newLocaleList)
        context.resources.configuration.setLocale(newLocale)
        context.createConfigurationContext(context.resources.configuration)

        // Prefix examples: "zh-hk" gives "Chi" and "en" gives "Eng".
        var langCode = "Eng"
        if ("zh-cn" == lang) langCode = "SChi"
        if ("zh-hk" == lang) langCode = "Chi"

        TranslateProperty.prefix = langCode
        TranslateProperty.suffix = ""

        // The code is saved only after it has been applied, so rejected codes never reach the
        // preference.
        appPreference.language = lang
        return newLocale
    }


    fun getApplicationLang(language: String): Locale {
        // The comparison ignores case, so "ZH-HK" gives Locale zh_HK; any other text, including
        // "zh-cn", falls back to English.
        return if ("zh-hk".lowercase() == language.lowercase()) Locale("zh", "HK") else Locale("en")
    }

    fun getSign(): String {
        return if ("zh-hk".lowercase() == appPreference.language.lowercase()) "zh" else "en"
    }

    /**
     * Numeric code, compared without regard to case: zh-hk gives 1, zh-cn gives 3 and anything
     * else gives 2.
     */
    fun getLangForLanging(language: String): Int {
        return if ("zh-hk".lowercase() == language.lowercase()) 1
        else if ("zh-cn".lowercase() == language.lowercase()) 3
        else 2
    }

    val langForLanging: Int
        get() = getLangForLanging(appPreference.language)

    companion object {
        const val TAG = "LanguageService"
        val LANG = AppConstants.Lang
    }
}
