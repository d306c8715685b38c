/*
 * Checks the HID profile asynchronously and reports a RegDevice through the listener.
 */
package com.lorroto.service

import com.lorroto.model.hid.RegDevice

interface IHIDApiService {
    fun checkHIDProfile(listener: ResultListener<RegDevice>)
}
