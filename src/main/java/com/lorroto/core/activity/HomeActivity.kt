/*
 * Runs the home screen: it greets the user by hour, lists owned properties in a spinner, opens
 * feature screens from a fixed button map and shows one mobile-pass status button. Access setup
 * runs in onStart through registerAccess and is undone in onStop. That setup registers reader and
 * NFC session callbacks back into this activity, which also acts as the mobile keys facade the
 * access manager reads keys and controllers from. Bluetooth and location state held in
 * StateManager reaches the status button through listener callbacks. onResume reloads properties
 * and, when the network is up and the landing data has expired, requests landing info; an empty
 * property list in the reply sends the user to login, revoking any set-up endpoint first.
 */
package com.lorroto.core.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selbevia.access.DeviceStateListener
import com.selbevia.access.HIDManager
import com.selbevia.access.ScreenLockReceiver
import com.selbevia.access.StateManager
import com.selbevia.origo.OrigoKeysApiFacade
import com.selbevia.origo.OrigoKeysApiFactory
import com.selbevia.origo.api.OrigoMobileKeys
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.OrigoProgressEvent
import com.selbevia.origo.api.OrigoReaderConnectionController
import com.selbevia.origo.api.OrigoReaderConnectionInfoType
import com.selbevia.origo.api.ble.OrigoOpeningResult
import com.selbevia.origo.api.ble.OrigoOpeningStatus
import com.selbevia.origo.api.ble.OrigoOpeningType
import com.selbevia.origo.api.ble.OrigoReader
import com.selbevia.origo.api.ble.OrigoReaderConnectionCallback
import com.selbevia.origo.api.ble.OrigoReaderConnectionListener
import com.selbevia.origo.api.ble.OrigoScanConfiguration
import com.selbevia.origo.api.hce.OrigoHceConnectionCallback
import com.selbevia.origo.api.hce.OrigoHceConnectionListener
import com.bravalin.utils.network.NetworkUtil
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.databinding.ActivityHomeBinding
import com.lorroto.core.databinding.SpinnerItemHomeAddressBinding
import com.lorroto.core.databinding.SpinnerTitleHomeAddressBinding
import com.lorroto.core.helper.MobilePassHelper
import com.lorroto.core.helper.PermissionManager
import com.lorroto.model.LandingInfo
import com.lorroto.model.OwnedProperty
import com.lorroto.service.IPropertyService
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import com.lorroto.service.impl.AppLoggingService
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the fields below before setupBody runs; the activity implements the facade and
 * listener interfaces itself, so the access layer and services call straight back into it.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(),
  View.OnClickListener, AdapterView.OnItemSelectedListener,
  OrigoKeysApiFacade,
  OrigoHceConnectionListener, OrigoReaderConnectionListener, DeviceStateListener,
  PermissionManager.PermissionListener, ResultListener<LandingInfo> {

  @Inject
  lateinit var userAccountService: IUserAccountService
  @Inject
  lateinit var propertyService: IPropertyService

  @Inject
  lateinit var preference: LorroToPreference

  @Inject lateinit var appLoggingService: AppLoggingService

  /**
   * Captured in setupBody; onResume compares it with the current default language and restarts the
   * screen when they differ.
   */
  lateinit var currentLang:String
  /**
   * Assigned in setupBody with an empty list; setProperties later swaps in the loaded list.
   */
  lateinit var propertyAdapter:PropertiesAdapter

  /**
   * Time in milliseconds of the last landing-info request, starting at zero so the first check in
   * isDataExpired counts as expired.
   */
  private var mLastUpdate: Long = 0
  /**
   * Pending property request from onResume, disposed in onPause so only one is held per resume.
   */
  private var propertiesDisposable: Disposable? = null
  /**
   * Set false when an NFC session opens and true on its first close, so only one close toast shows
   * per session.
   */
  private var mLastTap = false
  /**
   * Set in registerAccess and also filled lazily by getReaderConnectionController when still null.
   */
  private var mReaderConnectionController: OrigoReaderConnectionController? = null
  private var mReaderConnectionCallback: OrigoReaderConnectionCallback? = null

  private var mHceConnectionCallback: OrigoHceConnectionCallback? = null

  /**
   * Guards the one-time part of registerAccess so repeated starts do not register the callbacks
   * twice; unregisterAccess clears it.
   */
  private var accessRegistered = false
  /**
   * Registered in setupBody and unregistered in onDestroy, so it spans the whole activity
   * lifetime, unlike the access callbacks.
   */
  private lateinit var mReceiver: ScreenLockReceiver

  override val layoutId: Int = R.layout.activity_home

  /**
   * Inflated on first access, so every later use of bindingRes shares one view tree.
   */
  override val bindingRes: ActivityHomeBinding by lazy {
    ActivityHomeBinding.inflate(LayoutInflater.from(this))
  }

  override fun setupBody() {
    title = getString(R.string.app_name)

    propertyAdapter = PropertiesAdapter(this, listOf())
    bindingRes.spinnerUserAddresses.adapter = propertyAdapter
    bindingRes.spinnerUserAddresses.onItemSelectedListener = this

    // --- Setup Screen Lock ---
    StateManager.getInstance().isBluetooth =
      HIDManager.getInstance().isBluetoothEnabled(this)
    StateManager.getInstance().locationState =
      HIDManager.getInstance().isLocationEnabled(this)
    // StateManager is seeded with the current Bluetooth and location state before the receiver
    // starts, so the first status draw has values before any broadcast arrives.
    mReceiver = ScreenLockReceiver()
    registerReceiver(mReceiver, newLockFilter())


    // Every button id in btnIdActivityMap gets this activity as listener; onClick then looks the
    // id up to pick the screen.
    btnIdActivityMap.keys.forEach {
      findViewById<View>(it).setOnClickListener(this)
    }


    // Draws the status button once at setup; later changes redraw it through the state and
    // endpoint callbacks.
    displayMobilePassIconByStatus()
    bindingRes.btnMobilepassNew.setOnClickListener {
      MobilePassHelper(this).showInviteDialog()
    }
    bindingRes.btnMobilepassActive.setOnClickListener {
      val msg = HIDManager.getInstance().getInfoMsg(this)
      MobilePassHelper(this).showMsgDialog(msg)
    }
    bindingRes.btnMobilepassProcess.setOnClickListener {
      // Re-triggers the endpoint update with the flag true, the same call registerAccess makes for
      // the PROCESSING status.
      HIDManager.getInstance().endpointUpdate(this, true)
      MobilePassHelper(this).showMsgDialog(getString(R.string.mobilepass_in_process))
    }
    bindingRes.btnMobilepassWarning.setOnClickListener {
      // With permissions granted the dialog lists what is off; for example Bluetooth off and a
      // location state other than 1 give both messages joined by a newline. Without permissions it
      // requests them instead, and the result returns through onRequestPermissionsResult.
      if (HIDManager.getInstance().hasLocationPermissions(this)) {
        val msg = StringBuilder()
        if (!StateManager.getInstance().isBluetooth) {
          msg.append(getString(R.string.plz_turn_on_ble))
        }
        // The same test on the value 1 that displayMobilePassIconByStatus uses to choose between
        // the active and warning buttons.
        if (HIDManager.getInstance().locationState(this) != 1) {
          if (msg.isNotEmpty()) {
            msg.append("\n")
          }
          msg.append(getString(R.string.plz_turn_on_loc))
        }
        MobilePassHelper(this).showMsgDialog(msg.toString())
      } else {
        HIDManager.getInstance().requestLocationPermission(this)
      }
    }

    bindingRes.btnMobilepassFailded.setOnClickListener {
      MobilePassHelper(this).showMsgDialog(getString(R.string.mobilepass_exception))
    }

    currentLang = Locale.getDefault().language

    // --- Setup Notification permission ---
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // On API 33 and above posting notifications needs a runtime grant; the result still passes
      // through onRequestPermissionsResult, which redraws the status button and clears each listed
      // permission from the manager's temp list.
      requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
    }

    addMarginsTargetView(bindingRes.flContainer, 0)
  }

  /**
   * Posts its work to the UI thread, so state listeners and endpoint callbacks can call it from
   * any thread.
   */
  fun displayMobilePassIconByStatus() {
    logging(TAG, "displayMobilePassIconByStatus")
    runOnUiThread {
      val passlist = mutableListOf<ImageButton>().apply {
        add(bindingRes.btnMobilepassNew)
        add(bindingRes.btnMobilepassProcess)
        add(bindingRes.btnMobilepassActive)
        add(bindingRes.btnMobilepassWarning)
        add(bindingRes.btnMobilepassFailded)
      }
      // Every status button is hidden, then the one for the stored status is shown: new,
      // processing, in use (warning instead without the scan permissions or while Bluetooth or
      // location is off) or failed.
      passlist.forEach { it.visibility = View.GONE }
      // The when yields the button to show or null, so an unknown status leaves every button
      // hidden.
      when (preference.mobilepassStatus) {
        AppConstants.MobilePassStatus.APPLY_NEW -> bindingRes.btnMobilepassNew
        AppConstants.MobilePassStatus.PROCESSING -> bindingRes.btnMobilepassProcess
        AppConstants.MobilePassStatus.INUSE -> if (HIDManager.getInstance().hasLocationPermissions(this) && StateManager.getInstance().isBluetooth
          && HIDManager.getInstance().locationState(this) == 1)
          bindingRes.btnMobilepassActive else bindingRes.btnMobilepassWarning
        AppConstants.MobilePassStatus.FAILED -> bindingRes.btnMobilepassFailded
        else -> null
      }?.visibility = View.VISIBLE
    }
  }

  /**
   * sortedBy on a Boolean puts the stored unit first because false sorts before true, and the
   * stable sort keeps the others in order; for units A, B, C with B stored the spinner gets B, A,
   * C. If no unit matches, current is null and the address text is left unchanged.
   */
  private fun setProperties(properties: List<OwnedProperty>) {
    val unitId = preference.unitId
    val sorted = properties.sortedBy { it.unitId != unitId }
    val current = properties.firstOrNull { it.unitId == unitId }

    bindingRes.txtUserName.text = preference.userName
    current?.let { bindingRes.txtUserAddress.text = it.unit }
    bindingRes.txtUserName.visibility = View.GONE
    bindingRes.txtUserAddress.visibility = View.GONE

    bindingRes.spinnerUserAddresses.visibility = View.GONE
    propertyAdapter.data = sorted
    propertyAdapter.notifyDataSetChanged()
    bindingRes.btnEstateRegulations.setOnClickListener {
      val intent = Intent(this, WebviewActivity::class.java)
      // The asset path is built from the language captured in setupBody, for example "en" gives
      // the file "House Rule en.html" under the html asset folder.
      intent.putExtra(WebviewActivity.EXTRA_KEY_URL, "file:///android_asset/html/House Rule $currentLang.html")
      intent.putExtra(WebviewActivity.EXTRA_KEY_TITLE, resources.getString(R.string.Regulations))
      startActivity(intent)
    }
  }

  /**
   * On a language change the screen restarts with its own intent and finishes, while the remaining
   * steps below still run for this instance.
   */
  override fun onResume() {
    super.onResume()
    // --- Localization changes ---
    if (Locale.getDefault().language != currentLang) {
      logging(TAG, "Current Language: ${Locale.getDefault().language}")
      startActivity(intent)
      finish()
    }

    // --- Greetings ---
    updateGreetings()


    // --- Setup user information ---
    propertiesDisposable = propertyService.getProperties(object : ResultListener<List<OwnedProperty>> {
      override fun onSuccess(response: List<OwnedProperty>) {
        setProperties(response)
      }

      // Failures are ignored, so the spinner keeps whatever list it last had.
      override fun onError(response: List<OwnedProperty>?) {

      }
    })

    // --- Update landing info if data expired ---
    if (NetworkUtil.isNetworkAvailable(this) && isDataExpired) {
      // The time is stamped before the request, so resumes within the window do not request again
      // even if this one fails.
      mLastUpdate = System.currentTimeMillis()
      // The reply arrives in this activity's onSuccess or onError.
      userAccountService.getLandingInfo(this)
    }

  }

  override fun onPause() {
    super.onPause()
    // Followed again from onResume.
    propertiesDisposable?.dispose()
  }

  /**
   * Paired with onStop, so access callbacks are registered only while the screen is started.
   */
  override fun onStart() {
    super.onStart()
    registerAccess()
  }

  override fun onStop() {
    super.onStop()
    unregisterAccess()
  }

  /**
   * True once more than LANDING_UPDATE_DURATION milliseconds have passed; with a duration of
   * 600000 a last update 600001 ms ago counts as expired.
   */
  private val isDataExpired: Boolean
    get() = System.currentTimeMillis() - mLastUpdate > AppConstants.LANDING_UPDATE_DURATION

  /**
   * Undoes the receiver from setupBody and the StateManager listener added in registerAccess.
   */
  override fun onDestroy() {
    unregisterReceiver(mReceiver)
    StateManager.getInstance().removeListener(this)
    super.onDestroy()
  }

  /**
   * The facade is set on every start, the setup block only once while accessRegistered is false,
   * and the status action below on every start.
   */
  private fun registerAccess() {
    HIDManager.getInstance().setFacade(this)
    logging(TAG, "BeverlyHills mp registerAccess")
    //setup the API callbacks etc when the app is in foreground.
    if (accessRegistered == false) {
      logging(TAG, "BeverlyHills mp registerAccess start")
      HIDManager.getInstance().setupMobile(application as OrigoKeysApiFactory)
      if (HIDManager.getInstance().checkHasMobileSetup()) {
        // When a mobile setup exists and the status is past APPLY_NEW, endpoint completion and
        // both state callbacks are replayed so the status button is redrawn.
        if (preference.mobilepassStatus != AppConstants.MobilePassStatus.APPLY_NEW) {
          onEndpointSetUpComplete()
          isEnableBluetooth(StateManager.getInstance().isBluetooth)
          isEnableLocation(StateManager.getInstance().locationState)
        }
      }
      StateManager.getInstance().addListener(this)

      mReaderConnectionController = HIDManager.getInstance().mobileKeysApiFactory?.readerConnectionController
      // Both callbacks take this activity as listener for reader and NFC session events and are
      // unregistered again in unregisterAccess.
      mReaderConnectionCallback = OrigoReaderConnectionCallback(applicationContext).apply { registerReceiver(this@HomeActivity) }
      mHceConnectionCallback = OrigoHceConnectionCallback(applicationContext).apply { registerReceiver(this@HomeActivity) }
      accessRegistered = true
    }
    // There is no else branch, so every other status does nothing here.
    when (preference.mobilepassStatus) {
      AppConstants.MobilePassStatus.PROCESSING -> HIDManager.getInstance().endpointUpdate(this,true)
      AppConstants.MobilePassStatus.INUSE -> HIDManager.getInstance().addClosestLockTrigger(this)
    }
  }

  /**
   * Covers Bluetooth, location provider, screen on and off, unlock and NFC adapter changes for the
   * receiver registered in setupBody.
   */
  fun newLockFilter(): IntentFilter {
    val lockfilter = IntentFilter()
    lockfilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
    lockfilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
    lockfilter.addAction(Intent.ACTION_SCREEN_OFF)
    lockfilter.addAction(Intent.ACTION_SCREEN_ON)
    lockfilter.addAction(Intent.ACTION_USER_PRESENT)
    lockfilter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
    return lockfilter
  }


  /**
   * Any exception from unregistering is swallowed, so accessRegistered is still reset and the next
   * onStart registers again; the cached controller is kept.
   */
  fun unregisterAccess() {
    logging(TAG, "BeverlyHills mp unregisterAccess")
    //HCE/Reader disconnection seperated from BLE/NFC Manager
    HIDManager.getInstance().removeClosestLockTrigger()
    try {
      mHceConnectionCallback?.unregisterReceiver()
      mReaderConnectionCallback?.unregisterReceiver()
    } catch (ignore: Exception) {
    }
    accessRegistered = false
  }

  // --- Greetings ---
  private fun updateGreetings() {
    // 6–11 give good_morning, 12–17 give good_afternoon, and 0–5 and 18–23 give good_night.
    val greetingRes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).let {
      // For example hour 12 gives the afternoon greeting and hour 5 the night one.
      when (it) {
        in 6 until 12 -> R.string.good_morning
        in 12 until 18 -> R.string.good_afternoon
        else -> R.string.good_night
      }
    }
    bindingRes.txtHomeGreeting.setText(greetingRes)
  }



  /**
   * Ids not in the map start nothing.
   */
  override fun onClick(v: View?) {
    v ?: return
    val targetActivity = btnIdActivityMap[v.id]

    if (targetActivity != null) {
      startActivity(Intent(this, targetActivity))
    }
  }

  /**
   * The first press shows a toast and stamps the time; a second press within
   * DOUBLE_BACK_PRESSED_DURATION finishes. With a duration of 2000, presses at t and t+1500 close
   * the screen.
   */
  override fun onBackPressed() {
    val now = System.currentTimeMillis()
    if (now - lastBackOnClick > AppConstants.DOUBLE_BACK_PRESSED_DURATION) {
      lastBackOnClick = now
      Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show()
    } else {
      finish()
    }
  }

  /**
   * Position indexes the adapter's sorted data; storing the unit makes the next setProperties put
   * it first.
   */
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val property = propertyAdapter.data[position]
    preference.unitId = property.unitId
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }

  /**
   * Facade method: when no factory is set yet the application is used as one, so the keys come
   * from it.
   */
  override fun getMobileKeys(): OrigoMobileKeys? {
    if (HIDManager.getInstance().mobileKeysApiFactory == null) {
      // Fall back to the application as the API factory when none has been set yet
      HIDManager.getInstance().mobileKeysApiFactory = application as OrigoKeysApiFactory
    }
    return HIDManager.getInstance().mobileKeysApiFactory?.mobileKeys
  }

  /**
   * Caches the controller from the factory on first use; a null factory leaves it null for the
   * next call to try again.
   */
  override fun getReaderConnectionController(): OrigoReaderConnectionController? {
    if (mReaderConnectionController == null) {
      mReaderConnectionController = HIDManager.getInstance().mobileKeysApiFactory?.readerConnectionController
    }
    return mReaderConnectionController
  }

  override fun getOrigoScanConfiguration(): OrigoScanConfiguration? {
    return HIDManager.getInstance().mobileKeysApiFactory?.origoScanConfiguration
  }

  /**
   * A keys exception is logged with the true flag and skips endpoint completion.
   */
  override fun onStartUpComplete() {
    try {
      if (HIDManager.getInstance().getMobileKeysAndIsEndpointSetupComplete()) {
        onEndpointSetUpComplete()
        logging(TAG, "BeverlyHills mp onStartUpComplete success")
      } else {
        logging(TAG, "BeverlyHills mp onStartUpComplete fail")
      }
    } catch (e: OrigoMobileKeysException) {
      logging(TAG, "BeverlyHills mp startUp MobileKeysException: $e",true)
    }
  }

  /**
   * The access manager finishes the endpoint process and then redraws the status button through
   * the passed block.
   */
  override fun onEndpointSetUpComplete() {
    logging(TAG, "BeverlyHills mp onEndpointSetUpComplete")
    HIDManager.getInstance().endpointCompleteProcess(this){
      displayMobilePassIconByStatus()
    }
  }

  /**
   * An endpoint without personalization gets the invitation code check and submission.
   */
  override fun endpointNotPersonalized() {
    HIDManager.getInstance().checkAndSubmitInvitationCode(this)
  }

  /**
   * Returns false when the keys are null or the check throws; a thrown keys exception also starts
   * endpointNotPersonalized.
   */
  override fun isEndpointSetUpComplete(): Boolean {
    var endpointSetupComplete = false
    try {
      val mobileKeys = HIDManager.getInstance().mobileKeys
      if (mobileKeys != null) {
        endpointSetupComplete = mobileKeys.isEndpointSetupComplete
      }
    } catch (ignore: OrigoMobileKeysException) {
      endpointNotPersonalized()
    }
    return endpointSetupComplete
  }

  // --- Origo reader connection callbacks ---
  /**
   * Called when the BLE connection to a reader is opened; gives a short vibration.
   *
   * @param reader
   * @param openingType
   */
  override fun onReaderConnectionOpened(reader: OrigoReader?, openingType: OrigoOpeningType?) {
    // A 100 ms vibration at default amplitude, read from VibratorManager on API 31 and above and
    // from the older vibrator service below that.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val vibratorManager =
        getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
      val vibrator = vibratorManager.defaultVibrator
      vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      val vibrator =
        getSystemService(VIBRATOR_SERVICE) as Vibrator
      vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }
  }

  /**
   * Called when the BLE connection is closed
   *
   * @param reader
   * @param openingResult indicates whether opening was successful.
   */
  override fun onReaderConnectionClosed(
    reader: OrigoReader?,
    openingResult: OrigoOpeningResult?
  ) {
    // Only SUCCESS shows a toast; other statuses and a null result pass silently.
    if (openingResult != null)
        when (openingResult.openingStatus) {
            OrigoOpeningStatus.SUCCESS -> {
                logging(TAG, "BeverlyHills mp openingStatus: OrigoOpeningStatus.SUCCESS")
                Toast.makeText(this, R.string.access_open_success, Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {}
        }

  }

  /**
   * Failure callback.
   *
   * @param reader Reader that was connected or attempted to be connected.
   * @param openingType Opening type, like intent.
   * @param openingStatus Status of failure.
   */
  override fun onReaderConnectionFailed(
    reader: OrigoReader?,
    openingType: OrigoOpeningType?,
    openingStatus: OrigoOpeningStatus?
  ) {
    // The failure is logged with the true flag and the status is sent through the access manager.
    logging(TAG, "BeverlyHills mp openingStatus:" + openingStatus,true)
    HIDManager.getInstance().sendMobilepassLoggingWithStatus(this,openingStatus)
  }

  override fun onHceSessionInfo(type: OrigoReaderConnectionInfoType?) {
  }

  override fun isEnableNFC(isEnable: Boolean?) {
  }

  /**
   * The flag is not read here; the status button reads Bluetooth state from StateManager itself.
   */
  override fun isEnableBluetooth(isEnable: Boolean) {
    displayMobilePassIconByStatus()
  }

  /**
   * As with Bluetooth, the value is not read; the redraw asks the access manager for the location
   * state.
   */
  override fun isEnableLocation(locationState: Int) {
    displayMobilePassIconByStatus()
  }

  override fun onPermissionGrant(permission: String) {
  }

  /**
   * A rejected permission is only logged and dropped from the manager's temp list.
   */
  override fun onPermissionReject(permission: String) {
    logging(TAG, "BeverlyHills mp onPermissionReject: $permission")
    HIDManager.getInstance().removePermissionTemp(permission)
  }

  override fun onRequestPermissionsResult(requestCode:Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Each branch starts scanning, chosen by API level and request code; on API 31 a fine-location
    // code fails the first test and starts scanning through the second.
    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && requestCode == PermissionManager.BLE_SCAN_PERMISSION_REQUEST_CODE) {
      //android 12+
      HIDManager.getInstance().startScanning(this)
    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && requestCode == PermissionManager.FINE_LOCATION_PERMISSION_REQUEST_CODE) {
      //android 10+
      HIDManager.getInstance().startScanning(this)
    } else if (requestCode == PermissionManager.COARSE_LOCATION_PERMISSION_REQUEST_CODE) {
      //fine or coarse call startscanning
      HIDManager.getInstance().startScanning(this)
    }
    displayMobilePassIconByStatus()
    // Every requested permission, whether granted or not, is logged and removed from the temp
    // list.
    for (permission in permissions) {
      logging(TAG, "BeverlyHills mp onPermissionGrant: $permission")
      HIDManager.getInstance().removePermissionTemp(permission)
    }

  }


  /**
   * Resets the close guard so the next session close shows its toast.
   */
  override fun onHceSessionOpened() {
    mLastTap = false
    Toast.makeText(this, R.string.access_nfc_open, Toast.LENGTH_SHORT).show()
  }

  override fun onHceSessionClosed(code: Int) {
    if (!mLastTap) {
      mLastTap = true
      Toast.makeText(this, R.string.access_nfc_close, Toast.LENGTH_SHORT).show()
    }
  }

  override fun addMarginsForEdgeToEdge() {
  }

  /**
   * An empty owned-property list sends the user to the login page. If a pass was applied for and
   * an invitation code is saved, the mobile pass is reset first, revoking the endpoint when it is
   * set up. A non-empty list does nothing here.
   */
  override fun onSuccess(response: LandingInfo) {
    response.ownedProperty.let {
      if (it.isEmpty()) {
        startLoading()
        if (preference.mobilepassStatus != AppConstants.MobilePassStatus.APPLY_NEW
          && preference.savedInvitationCode.isNotEmpty()) {
          HIDManager.getInstance().setupMobile(application as OrigoKeysApiFactory)
          try {
            if (HIDManager.getInstance().getMobileKeysAndIsEndpointSetupComplete()) {
              Log.d(TAG, "beverly unreg revokeEndpoint")
              // Revocation is asynchronous: on completion the pass is reset and the user leaves;
              // on failure loading stops and the home screen stays.
              HIDManager.getInstance().revokeEndpoint(object : OrigoMobileKeysProgressCallback {
                  override fun handleMobileKeysTransactionCompleted() {
                    preference.resetMobilePass()
                    reachLoginPage()
                  }

                  override fun handleMobileKeysTransactionFailed(e: OrigoMobileKeysException) {
                    stopLoading()
                  }

                  override fun handleMobileKeysTransactionProgress(origoProgressEvent: OrigoProgressEvent) {
                  }
                })
            } else {
              preference.resetMobilePass()
              reachLoginPage()
            }
          } catch (ignore: Exception) {
            // Any exception from setup or the endpoint check stops loading and keeps the user on
            // this screen.
            stopLoading()
          }
        } else {
          reachLoginPage()
        }
      }
    }
  }

  override fun onError(response: LandingInfo?) {

  }

  /**
   * Posts to the UI thread, so callers off the main thread can show the dialog.
   */
  fun showPromptDialog(@StringRes msgRes: Int) {
    runOnUiThread {
      MobilePassHelper(this).showMsgDialog(getString(msgRes))
    }
  }

  /**
   * Finishing removes the home screen from the back stack, so back from login does not return
   * here.
   */
  fun reachLoginPage() {
    stopLoading()
    startActivity(Intent(this@HomeActivity, LoginActivity::class.java))
    finish()
  }

  /**
   * getCount and both view methods read data, so setProperties can replace the list and call
   * notifyDataSetChanged; the ArrayAdapter base keeps only the list passed at construction.
   */
  class PropertiesAdapter(
    context: Context,
    var data: List<OwnedProperty>
  ) : ArrayAdapter<OwnedProperty>(context, R.layout.spinner_item_home_address, data) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
      // Reuses convertView by binding it and inflates the row layout otherwise; drop-down rows and
      // the closed title use different layouts.
      val binding = (convertView?.let {
        SpinnerItemHomeAddressBinding.bind(it)
      } ?: SpinnerItemHomeAddressBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.spinner_item_home_address, parent, false)
      ))

      // A null unit shows as blank text.
      val unitInfo = data[position]?.unit ?: ""
      binding.txtUserAddress.text = unitInfo

      return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val binding = (convertView?.let {
        SpinnerTitleHomeAddressBinding.bind(it)
      } ?: SpinnerTitleHomeAddressBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.spinner_title_home_address, parent, false)
      ))

      // Same lookup as the drop-down row, shown in the title layout of the closed spinner.
      val unitInfo = data[position]?.unit ?: ""
      binding.txtUserAddress.text = unitInfo

      return binding.root
    }

    override fun getCount() = data.size
  }
  /**
   * Several ids share a target, for example btnVisitorgo and btnVisitor both open
   * VisitorRecordsActivity, and btnShuttleBus and btnShuttleBusBottom both open the timetable.
   */
  companion object {
    const val TAG = "HomeActivity"

    val btnIdActivityMap: Map<Int, Class<out BaseActivity>> = mapOf(
      Pair(R.id.btnNotice, NoticesListActivity::class.java),
      Pair(R.id.btnShuttleBus, ShuttleBusTimeTableActivity::class.java),
      Pair(R.id.btnShuttleBusBottom, ShuttleBusTimeTableActivity::class.java),
      Pair(R.id.btnFeedback, FeedbackActivity::class.java),
      Pair(R.id.btnInterestClasses, InterestClassesListActivity::class.java),
      Pair(R.id.btnVisitorgo, VisitorRecordsActivity::class.java),
      Pair(R.id.btnVisitor, VisitorRecordsActivity::class.java),
      Pair(R.id.btnSettings, SettingsActivity::class.java),
      Pair(R.id.btnBooking, ClubHouseActivity::class.java),
      Pair(R.id.btnClubhouse, ClubHouseActivity::class.java)
    )
  }
}
