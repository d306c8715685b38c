// Stand-in for the door-key SDK's opening trigger action: a type the app's triggers only return.
package com.selbevia.origo.api.ble;

public final class OrigoOpeningTriggerAction {
    OrigoOpeningTriggerAction() {
    }
}
