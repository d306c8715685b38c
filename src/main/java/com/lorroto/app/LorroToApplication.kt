/*
 * Application entry point that, on process start, initializes Firebase, resolves the app language
 * through the injected LanguageService, and configures and initializes the Origo mobile keys SDK.
 * The SDK singleton is kept in mobileKeysFactory, and the three OrigoKeysApiFactory overrides
 * expose its mobile keys, reader connection controller and scan configuration, so they can be used
 * only after onCreate has run.
 */
package com.lorroto.app

import com.google.firebase.FirebaseApp
import com.selbevia.access.UnLockTagOpeningTrigger
import com.selbevia.origo.OrigoKeysApiFactory
import com.selbevia.origo.api.OrigoApiConfiguration
import com.selbevia.origo.api.OrigoMobileKeys
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoReaderConnectionController
import com.selbevia.origo.api.ble.OrigoBluetoothMode
import com.selbevia.origo.api.ble.OrigoOpeningTrigger
import com.selbevia.origo.api.ble.OrigoRssiSensitivity
import com.selbevia.origo.api.ble.OrigoScanConfiguration
import com.selbevia.origo.api.hce.OrigoNfcConfiguration
import com.lorroto.service.LanguageService
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class LorroToApplication : Hilt_LorroToApplication(),
    OrigoKeysApiFactory {

    lateinit var currentLanguage : Locale
    @Inject lateinit var languageService: LanguageService
    lateinit var mobileKeysFactory: OrigoMobileKeysApi

    override fun onCreate() {
        // Hilt injects languageService during super.onCreate(), so the language lookup below must
        // come after this call.
        super.onCreate()
        FirebaseApp.initializeApp(this)
        currentLanguage = languageService.initLanguage()
        initializeMobileKeysApi()
    }

    private fun initializeMobileKeysApi() {
        // The scan configuration gets a single opening trigger, an UnLockTagOpeningTrigger bound
        // to this application.
        val openingTriggerList = arrayOf<OrigoOpeningTrigger>(UnLockTagOpeningTrigger(this))

        val scanConfiguration : OrigoScanConfiguration = OrigoScanConfiguration.Builder(openingTriggerList, 2)
            .setAllowBackgroundScanning(true)
            .setBluetoothModeIfSupported(OrigoBluetoothMode.DUAL)
            .build()
        scanConfiguration.setRssiSensitivity(OrigoRssiSensitivity.NORMAL)

        val config : OrigoApiConfiguration = OrigoApiConfiguration.Builder()
            .setApplicationId("ORIGO_APPLICATION_ID")
            .setApplicationDescription("ORIGO_APPLICATION_ID-2.7")
            .setNfcParameters(OrigoNfcConfiguration.Builder().build())
            .build()

        mobileKeysFactory = OrigoMobileKeysApi.getInstance();

        mobileKeysFactory.initialize(this, config, scanConfiguration,"com.lorroto.app")

        // check throws IllegalStateException if the SDK does not report itself initialized, which
        // stops application start.
        check(mobileKeysFactory.isInitialized)
    }

    override fun getMobileKeys(): OrigoMobileKeys { return mobileKeysFactory.mobileKeys }
    override fun getReaderConnectionController(): OrigoReaderConnectionController { return mobileKeysFactory.origiReaderConnectionController }
    /**
     * readerConnectionController resolves to getReaderConnectionController(), so this returns the
     * scan configuration held by the SDK's reader connection controller.
     */
    override fun getOrigoScanConfiguration(): OrigoScanConfiguration { return readerConnectionController.scanConfiguration }
}
