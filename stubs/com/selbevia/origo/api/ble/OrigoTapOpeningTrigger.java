// Stand-in for the door-key SDK's tap opening trigger: no reader is scanned; the default trigger
// that the app's tag trigger extends.
package com.selbevia.origo.api.ble;

import android.content.Context;

public class OrigoTapOpeningTrigger extends OrigoOpeningTrigger {
    public OrigoTapOpeningTrigger(Context context) {
    }
}
