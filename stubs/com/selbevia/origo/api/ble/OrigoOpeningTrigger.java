// Stand-in for the door-key SDK's opening trigger: no reader is scanned; the base of the app's
// triggers, deciding what to do with a reader a scan reports.
package com.selbevia.origo.api.ble;

public abstract class OrigoOpeningTrigger {
    public OrigoOpeningTriggerAction onScanReceived(OrigoReader reader) {
        return new OrigoOpeningTriggerAction();
    }
}
