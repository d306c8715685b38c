/*
 * Runs the mobile-access credential lifecycle on top of the Origo SDK. It stores a facade and
 * factory once, submits an invitation code for endpoint setup, and refreshes the endpoint no more
 * than once per 10 seconds unless forced. It then reads the key list to set the pass status in
 * preferences and starts foreground BLE scanning with HCE. This object is also the SDK callback
 * for setup and update calls, so the first completion that reports keys reruns
 * endpointCompleteProcess, using the activity stored by endpointUpdate. setFacade and setupMobile
 * must run first, because while the facade or factory is null most other calls do nothing.
 * getInstance lazily creates one shared instance and reuses it.
 */
package com.selbevia.access

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.selbevia.origo.OrigoKeysApiFacade
import com.selbevia.origo.OrigoKeysApiFactory
import com.selbevia.origo.api.OrigoMobileKeys
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.OrigoMobileKeysCallback
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.OrigoProgressEvent
import com.selbevia.origo.api.ble.OrigoOpeningStatus
import com.bravalin.utils.appconfigs.bulk
import com.lorroto.core.R
import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.config.AppConstants
import com.lorroto.core.helper.PermissionManager

/**
 * Manage Access related processes
 * */
class HIDManager: OrigoMobileKeysProgressCallback, ClosestLockTrigger.LockInRangeListener {

  /** Facade required to access the HID OrigoKeys SDK. */
  var mobileKeysApiFacade: OrigoKeysApiFacade? = null
  /** Factory to create the API components */
  var mobileKeysApiFactory: OrigoKeysApiFactory? = null
  /** API endpoint providing access to common functionality */
  var mobileKeys: OrigoMobileKeys? = null

  /** Trigger added to the root opening trigger of the scan configuration */
  var closestLockTrigger: ClosestLockTrigger? = null
  /** Keeps track if the ClosestLockTrigger has been added to the library */
  var hasAddedTrigger = false

  /**
   * Number of keys from the last successful listing. It stays 0 until keys are found, and
   * handleMobileKeysTransactionCompleted reruns endpointCompleteProcess only while it is 0, so the
   * first appearance of keys is handled once.
   */
  var mMobileKeysLastSize = 0
  /**
   * Set by endpointUpdate when it gets a non-null activity, and used by the SDK callbacks, which
   * receive no activity of their own. It is null until then.
   */
  var mActivity: HomeActivity? = null

  /**
   * Permissions currently being requested. checkPermissionAndObtain skips any type already listed,
   * and removePermissionTemp takes a type out so it can be requested again.
   */
  var mShowingPermissionList = arrayListOf<String>()

  /**
   * Wall-clock milliseconds of the last endpointUpdate request. Starting at 0 makes the first
   * expiry check pass.
   */
  var mLastUpdate = 0L

  /**
   * Shown by getInfoMsg. Both values stay empty until endpointCompleteProcess finds at least one
   * key, and they fall back to empty when the SDK returns null.
   */
  var mSeosId = ""
  var mCardnumber = ""

  /**
   * Only the first facade passed in is kept. Later calls are ignored, so a different facade cannot
   * replace it.
   */
  fun setFacade(mobileFacade: OrigoKeysApiFacade) {
    if (mobileKeysApiFacade == null) {
      mobileKeysApiFacade = mobileFacade
    }
  }

  /**
   * Follows the same first-wins rule as setFacade. The mobile keys endpoint is fetched from the
   * factory once here and cached in mobileKeys.
   */
  fun setupMobile(factory: OrigoKeysApiFactory) {
    if (mobileKeysApiFactory == null) {
      mobileKeysApiFactory = factory
      mobileKeys = mobileKeysApiFactory!!.getMobileKeys()
    }
  }

  /**
   * Fetches mobileKeys lazily when a factory exists but the cache is empty. It returns true only
   * if the endpoint exists and reports setup complete, and false when there is no factory. SDK
   * exceptions from either call propagate to the caller.
   */
  @Throws(OrigoMobileKeysException::class)
  fun getMobileKeysAndIsEndpointSetupComplete(): Boolean {
    if (mobileKeys == null && mobileKeysApiFactory != null) {
      mobileKeys = mobileKeysApiFactory?.getMobileKeys()
    }

    if (mobileKeys != null && mobileKeys?.isEndpointSetupComplete() == true) {
      return true
    }

    return false
  }

  /**
   * Does nothing if mobileKeys was never obtained. Otherwise results arrive on the given callback,
   * not on this object.
   */
  fun revokeEndpoint(callback: OrigoMobileKeysProgressCallback) {
    mobileKeys?.unregisterEndpoint(callback)
  }

  /**
   * True once both setFacade and setupMobile have stored values. It says nothing about whether the
   * endpoint is set up.
   */
  fun checkHasMobileSetup(): Boolean {
    return mobileKeysApiFacade != null && mobileKeysApiFactory != null
  }

  /**
   * Resends the invitation code kept in preferences, with this object as the callback. When the
   * saved code is empty, nothing is sent.
   */
  fun checkAndSubmitInvitationCode(act: HomeActivity) {
    val code = act.preference.savedInvitationCode
    if (code.isNotEmpty()) {
      mobileKeysApiFacade?.getMobileKeys()?.endpointSetup(this, code)
    }
  }

  /**
   * Does its full work only when the root opening trigger exists and hasAddedTrigger is false. In
   * that case it adds a new closest-lock trigger, refreshes the endpoint if 10 seconds have
   * passed, lists the keys and sets the stored status. onFinish runs once on every path except the
   * null-facade return.
   */
  fun endpointCompleteProcess(act: HomeActivity, onFinish: () -> Unit) {
    if (mobileKeysApiFacade == null) {
      logging(TAG, "BeverlyHills mp mobileKeysApiFacade null")
      return
    }

    val openTrigger = mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger

    if (openTrigger != null && !hasAddedTrigger) {
      closestLockTrigger = ClosestLockTrigger(this)
      mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger?.add(closestLockTrigger!!)
      hasAddedTrigger = true

      try {
        endpointUpdate(act,false)

        val list = mobileKeysApiFactory?.getMobileKeys()?.listMobileKeys()

        logging(TAG,"BeverlyHills mp mobilekeylist size: ${list?.size}")

        // With no keys, a user who never had keys stays in PROCESSING. One who had keys before
        // goes back to APPLY_NEW with the saved code cleared and hasKeyBefore reset, so setup
        // starts over.
        if (list.isNullOrEmpty()) {
          if (!act.preference.hasKeyBefore)
            act.preference.bulk { mobilepassStatus = AppConstants.MobilePassStatus.PROCESSING }
          else
            act.preference.bulk {
              mobilepassStatus = AppConstants.MobilePassStatus.APPLY_NEW
              savedInvitationCode = ""
              hasKeyBefore = false
            }
        } else {
          // Recording the size makes later completion callbacks skip rerunning this method.
          mMobileKeysLastSize = list.size
          act.preference.bulk {
            mobilepassStatus = AppConstants.MobilePassStatus.INUSE
            hasKeyBefore = true
          }
          mSeosId = mobileKeysApiFactory?.getMobileKeys()?.getEndpointInfo()?.seosId ?: ""
          // Only the first key's card number is kept for display.
          mCardnumber = list[0].cardNumber ?: ""

          act.displayMobilePassIconByStatus()
          // Scanning starts only when keys exist, and startScanning still checks permissions
          // itself.
          startScanning(act)
        }
      } catch (exception: OrigoMobileKeysException) {

        logging(TAG,"BeverlyHills mp OrigoMobileKeysException1: ${exception.errorCode}", true)

        // An invalid code resets the status to APPLY_NEW and shows a toast. The return still runs
        // the finally block, so onFinish fires.
        if (exception.errorCode == OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE) {
          receiveInvalidCodeProcess(act)
          return
        }

        // Any other SDK error is reported to the logging service and puts the status back to
        // PROCESSING.
        act.appLoggingService.sendMobilepassLogging("Mobile Access updateEndpoint failed", "", exception.causeMessage ?: "", null)
        act.preference.bulk { mobilepassStatus = AppConstants.MobilePassStatus.PROCESSING }
      } finally {
        onFinish.invoke()
      }
    } else {
      // The trigger is missing or already registered, so nothing else is done, but the caller is
      // still released.
      onFinish.invoke()
    }
  }

  fun getInfoMsg(act: HomeActivity): String {
    // Fills the resource's placeholders with the card number first and the Seos id second. Both
    // may be empty before keys are found.
    return act.getString(R.string.mobilepass_info).format(mCardnumber, mSeosId)
  }

  fun receiveInvalidCodeProcess(act: HomeActivity) {
    resetMobileStatusToNew(act)
    // Posted with runOnUiThread so the toast is shown on the UI thread, whichever thread calls
    // this.
    act.runOnUiThread {
      Toast.makeText(act, act.getString(R.string.invalid_invitation_code), Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Accepts null so callbacks can pass mActivity directly. With null, nothing happens.
   */
  fun resetMobileStatusToNew(act: HomeActivity?) {
    act?.preference?.bulk {
      savedInvitationCode = "" //clear invalid
      mobilepassStatus = AppConstants.MobilePassStatus.APPLY_NEW
    }
    act?.displayMobilePassIconByStatus()
  }

  fun endpointUpdate(act: HomeActivity?, forceUpdate: Boolean) {
    if (act != null)
      mActivity = act

    // Example: if the last request was at 1,000,000 ms and this call comes at 1,009,000 ms, 9,000
    // is not greater than 10,000, so nothing is sent unless forceUpdate is true. mLastUpdate is
    // set even when the facade is null, which restarts the window.
    if (isDataExpired() || forceUpdate) {
      mobileKeysApiFacade?.getMobileKeys()?.endpointUpdate(this)
      /** update time to ensure next update not early than 10 seconds */
      mLastUpdate = System.currentTimeMillis()
    }
  }

  /**
   * The comparison is strictly greater, so a call exactly 10,000 ms later is still not expired.
   */
  private fun isDataExpired(): Boolean = ((System.currentTimeMillis() - mLastUpdate) > UPDATE_DURATION)

  /**
   * Add trigger to open door at closest lock
   *
   * @param act the current activity
   * */
  fun addClosestLockTrigger(act: Activity) {
    // Does nothing until endpointCompleteProcess has created the trigger; it is never created
    // here.
    if (closestLockTrigger == null)
      return

    /** Only add trigger if not null and was not added before */
    if (mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger != null && !hasAddedTrigger) {
      mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger?.add(closestLockTrigger!!)
      hasAddedTrigger = true
    }

    /** Starts the scanning if ReaderConnectionController exists and is not scanning yet */
    if (mobileKeysApiFacade?.getReaderConnectionController() != null) {
      if (mobileKeysApiFacade?.getReaderConnectionController()?.isScanning() != true)
        startScanning(act)
    }
  }

  /**
   * Removes [closestLockTrigger] and stops scanning for readers
   * */
  fun removeClosestLockTrigger() {
    /** Removes trigger if added */
    if (closestLockTrigger != null && hasAddedTrigger) {
      // hasAddedTrigger is cleared only if the root trigger can be reached at removal time.
      if (mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger != null) {
        mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger?.remove(closestLockTrigger!!)
        hasAddedTrigger = false
      }
    }

    // Scanning stops whenever a controller exists, even if no trigger was removed.
    if (mobileKeysApiFacade?.getReaderConnectionController() != null)
      stopScanning()
  }

  /**
   * Returns silently without the permissions from hasLocationPermissions. The toast appears only
   * when a new scan actually starts, and HCE is enabled together with foreground scanning.
   */
  fun startScanning(act: Activity) {

    if (hasLocationPermissions(act)) {

      logging(TAG,"BeverlyHills mp LocationPermission true")

      // The controller comes from OrigoMobileKeysApi.getInstance(), not through
      // mobileKeysApiFacade, so no facade null check applies here.
      val readerConnectionController = OrigoMobileKeysApi.getInstance().getOrigiReaderConnectionController()
      if (!readerConnectionController.isScanning()) {
        Toast.makeText(act, act.getString(R.string.system_reactive_success), Toast.LENGTH_SHORT).show()
        readerConnectionController.startForegroundScanning(UnlockNotification.create(act))
        readerConnectionController.enableHce()
      }
    }
  }

  /**
   * Mirrors startScanning by stopping scanning and HCE together. It does nothing if the facade or
   * controller is missing.
   */
  private fun stopScanning() {
    mobileKeysApiFacade?.getReaderConnectionController()?.let {
      it.stopScanning()
      it.disableHce()
    }
  }

  /**
   * On Android 12 (S) and later, only the three Bluetooth runtime permissions count. On 10 and 11,
   * both fine and coarse location are required, and below 10 only coarse location is.
   */
  fun hasLocationPermissions(act: Activity): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return ContextCompat.checkSelfPermission(act, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(act, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(act, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    return ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Requests permissions only when the check fails, choosing them by the same API-level branches
   * as hasLocationPermissions. Each request passes through the duplicate guard in
   * checkPermissionAndObtain.
   */
  fun requestLocationPermission(act: HomeActivity) {
    val permissionManager = PermissionManager(act, act)
    if (!hasLocationPermissions(act)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // PermissionManager asks for scan together with advertise and connect until all three are granted
        checkPermissionAndObtain(permissionManager, Manifest.permission.BLUETOOTH_SCAN)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        checkPermissionAndObtain(permissionManager, Manifest.permission.ACCESS_FINE_LOCATION)
        checkPermissionAndObtain(permissionManager, Manifest.permission.ACCESS_COARSE_LOCATION)
      } else {
        checkPermissionAndObtain(permissionManager, Manifest.permission.ACCESS_COARSE_LOCATION)
      }
    }
  }

  fun checkPermissionAndObtain(manager: PermissionManager, permissionType: String) {
    // Example: two quick calls for ACCESS_COARSE_LOCATION produce one obtainPermission call, until
    // removePermissionTemp clears the entry.
    if (mShowingPermissionList.any { it == permissionType }) {
      return
    }

    mShowingPermissionList.add(permissionType)
    manager.obtainPermission(permissionType)
  }

  /**
   * @return 2 without location permission, otherwise the result of [locationState]
   * */
  fun isLocationEnabled(act: Activity): Int {

    // Between Q and S only fine location counts. On other levels, including S and later, either
    // coarse or fine is enough, unlike hasLocationPermissions, which checks only Bluetooth on S
    // and later.
    var hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    } else {
      ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
              || ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    // Without permission it returns NO_GRANT and never touches LocationManager.
    return if (hasPermission) {
      locationState(act)
    } else {
      StateManager.NO_GRANT
    }
  }

  /**
   * @return 1 if the network or GPS provider is enabled, otherwise 0
   * */
  fun locationState(act: Activity): Int {
    val locationManager = act.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Either the network or the GPS provider being enabled is enough; no other provider is
    // checked.
    return if ( locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
      StateManager.LOC_ON
    } else {
      StateManager.LOC_OFF
    }
  }

  fun isBluetoothEnabled(act: Activity): Boolean {
    val bluetoothManager = act.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    // Returns false when the device has no Bluetooth adapter. Otherwise it reports the adapter's
    // current enabled flag without requesting anything.
    val bluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter ?: return false // Device doesn't support Bluetooth
    return bluetoothAdapter.isEnabled
  }

  /** Logging is disabled; messages are discarded. */
  fun logging(tag: String, msg: String, isError: Boolean = false) {
  }

  fun submitInvitationCode(act: HomeActivity, invitationCode: String) {
    act.startLoading()
    // The code and PROCESSING status are stored before the SDK call, so the icon updates at once
    // and checkAndSubmitInvitationCode can resend the code later.
    act.preference.bulk {
      savedInvitationCode = invitationCode
      mobilepassStatus = AppConstants.MobilePassStatus.PROCESSING
    }
    act.displayMobilePassIconByStatus()
    
    mobileKeysApiFacade?.getMobileKeys()?.endpointSetup(object : OrigoMobileKeysCallback {
      override fun handleMobileKeysTransactionCompleted() {
        // Forcing skips the 10-second throttle. The update uses this object as its callback, so
        // its result reaches handleMobileKeysTransactionCompleted, and act becomes mActivity.
        endpointUpdate(act, true)
        act.stopLoading()
        logging(TAG, "BeverlyHills mp handleMobileKeysTransactionCompleted")
      }

      override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException?) {
        act.stopLoading()
        val content = exception?.causeMessage ?: ""

        logging(TAG, "BeverlyHills mp HandleMobileKeysTransactionFailed ${exception?.errorCode}", true)

        if (exception?.errorCode == OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE) {
          receiveInvalidCodeProcess(act)
          return
        } else if (exception?.errorCode == OrigoMobileKeysApiErrorCode.ORIGO_NETWORK_ERROR
                || exception?.errorCode == OrigoMobileKeysApiErrorCode.SERVER_UNREACHABLE) {
          resetMobileStatusToNew(act)
          act.showPromptDialog(R.string.no_internet_connection)
          return
        }

        // Other errors keep the saved code and the PROCESSING status, and are reported and shown
        // as a generic message.
        act.appLoggingService.sendMobilepassLogging("Mobile Access setupEndpoint failed", "", content, null)
        act.showPromptDialog(R.string.mobilepass_exception)
      }
    }, invitationCode)

    logging(TAG, "BeverlyHills mp endpointSetup:$invitationCode")
  }

  override fun onLockInRange(lockInRange: Boolean) {
  }

  /**
   * Completion callback for SDK calls made with this object. It signals startup completion to the
   * facade, then handles the first appearance of keys.
   */
  override fun handleMobileKeysTransactionCompleted() {
    logging(TAG, "BeverlyHills mp handleMobileKeysTransactionCompleted")
    mobileKeysApiFacade?.onStartUpComplete()

    try {
      val list = mobileKeysApiFactory?.getMobileKeys()?.listMobileKeys()
      // Example: a forced update returns 1 key while mMobileKeysLastSize is 0 and an activity is
      // known, so size becomes 1 and the full process reruns. A later update with 2 keys does
      // nothing, because size is already 1.
      if (!list.isNullOrEmpty() && mActivity != null && mMobileKeysLastSize == 0) {
        mMobileKeysLastSize = list.size
        // Clearing the flag makes endpointCompleteProcess run its full body instead of only
        // calling onFinish. The trigger added before is removed first, as that body adds a new one.
        if (hasAddedTrigger) closestLockTrigger?.let { mobileKeysApiFacade?.getOrigoScanConfiguration()?.rootOpeningTrigger?.remove(it) }
        hasAddedTrigger = false
        endpointCompleteProcess(mActivity!!, onFinish = {
          mActivity?.displayMobilePassIconByStatus()
        })
      }
    } catch (exception: OrigoMobileKeysException) {
      // Listing failures are reported, but the stored status is not changed.
      val content = exception.causeMessage ?: ""
      mActivity?.appLoggingService?.sendMobilepassLogging("Mobile Access listMobileKeys failed", "", content, null)
      logging(TAG,"BeverlyHills mp OrigoMobileKeysException2: $exception")
    }
  }

  fun sendMobilepassLoggingWithStatus(act: HomeActivity, status: OrigoOpeningStatus?) {
    // A null or unlisted status maps to the 9999 entry. Only timeout, rejection and busy also show
    // a toast, created directly without runOnUiThread.
    val content = when (status) {
      OrigoOpeningStatus.READER_ANTI_PASSBACK -> "1008: Too Fast"
      OrigoOpeningStatus.TAP_NOT_SUPPORTED -> "1006: Reader Not Support Proximity Opening"
      OrigoOpeningStatus.TIMED_OUT -> {
        Toast.makeText(act, R.string.access_open_timeout, Toast.LENGTH_SHORT).show()
        "1002: Reader Timeout"
      }
      OrigoOpeningStatus.BLUETOOTH_COMMUNICATION_FAILED -> "1001: Bluetooth Failed"
      OrigoOpeningStatus.MOTION_NOT_SUPPORTED -> "1005: Reader Not Support Motion Opening"
      OrigoOpeningStatus.REJECTED -> {
        Toast.makeText(act, R.string.access_open_reject, Toast.LENGTH_SHORT).show()
        "1007: Identity Verify Failed"
      }
      OrigoOpeningStatus.OUT_OF_RANGE -> "1003: Reader Out of Range"
      OrigoOpeningStatus.BUSY -> {
        Toast.makeText(act, R.string.access_open_busy, Toast.LENGTH_SHORT).show()
        "1004: Reader Busy"
      }
      else -> "9999: Unknown Error"
    }

    act.appLoggingService.sendMobilepassLogging("MobileAccessLog", "", content, null)
  }

  /**
   * Invalid-code failures return before anything is logged or shown. ENDPOINT_NOT_SETUP resets the
   * status and unregisters access, network errors show the no-internet prompt, and any other error
   * shows the generic prompt. All UI steps are skipped when mActivity is null.
   */
  override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException?) {
    val content = exception?.causeMessage ?: ""

    if (exception?.errorCode == OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE) {
      return
    }

    logging(TAG, "BeverlyHills mp handleMobileKeysTransactionFailed: ${exception?.errorCode}", true)
    mActivity?.appLoggingService?.sendMobilepassLogging("Mobile Access startup failed", "", content, null)

    if (exception?.errorCode == OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP) {
      resetMobileStatusToNew(mActivity)
      mActivity?.unregisterAccess()
    } else if (exception?.errorCode == OrigoMobileKeysApiErrorCode.SERVER_UNREACHABLE
            || exception?.errorCode == OrigoMobileKeysApiErrorCode.ORIGO_NETWORK_ERROR) {
      mActivity?.showPromptDialog(R.string.no_internet_connection)
    } else {
      mActivity?.showPromptDialog(R.string.mobilepass_exception)
    }
  }

  override fun handleMobileKeysTransactionProgress(event: OrigoProgressEvent) {
    // Progress events go only to logging, which discards them.
    logging(TAG, "BeverlyHills mp handleMobileKeysTransactionProgress event:$event")
  }

  fun removePermissionTemp(permissionType: String) {
    // Clears the duplicate guard for one permission so checkPermissionAndObtain can request it
    // again. Types not in the list are ignored.
    if (mShowingPermissionList.any { it == permissionType }) {
      mShowingPermissionList.remove(permissionType)
    }
  }

  companion object {
    const val TAG = "HIDManager"

    /**
     * Milliseconds compared against wall-clock differences in isDataExpired, so 10000 means 10
     * seconds.
     */
    const val UPDATE_DURATION = 10000

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private var singleton: HIDManager? = null
    fun getInstance(): HIDManager {
      return singleton ?: HIDManager().also { singleton = it }
    }

    const val ACTIVITY_REQUEST_CODE_LOC = 1002
  }
}
