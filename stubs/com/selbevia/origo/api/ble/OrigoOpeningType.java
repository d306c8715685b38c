// Stand-in for the door-key SDK's opening type: a type the app's listener only receives.
package com.selbevia.origo.api.ble;

public final class OrigoOpeningType {
}
