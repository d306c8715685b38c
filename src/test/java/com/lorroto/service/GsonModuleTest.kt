/*
 * Parses a landing reply with the Gson from GsonModule. It checks that JSON nulls in string fields
 * come back as empty strings, including nested ones in OwnedProperty, while the capitalised keys
 * such as DeviceId fill their fields.
 */
package com.lorroto.service

import com.lorroto.retrofit.response.GetLandingInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonModuleTest {
    @Test
    fun portalNullsParseToEmptyStrings() {
        val json = """{"status":1,"data":{"DeviceId":"dev-1","Username":null,"TelNo":null,
            "OwnedProperty":[{"UnitId":"A-1","EngUnit":null,"ChiUnit":"一座"}]}}"""
        val reply = GsonModule.provideGson().fromJson(json, GetLandingInfoResponse::class.java)
        val info = reply.data!!
        assertEquals("dev-1", info.deviceId)
        assertEquals("", info.username)
        assertEquals("", info.telNo)
        assertEquals("", info.ownedProperty[0].EngUnit)
        assertEquals("A-1", info.ownedProperty[0].unitId)
    }
}
