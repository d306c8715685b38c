// Stand-in for the door-key SDK's root opening trigger: no reader is scanned; it keeps the list of
// opening triggers the app adds and removes, and offers them the readers the scan sees.
package com.selbevia.origo.api.ble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrigoRootOpeningTrigger {
    private final List<OrigoOpeningTrigger> triggers = new ArrayList<>();

    OrigoRootOpeningTrigger(OrigoOpeningTrigger[] triggers) {
        Collections.addAll(this.triggers, triggers);
    }

    public void add(OrigoOpeningTrigger trigger) {
        triggers.add(trigger);
    }

    public void remove(OrigoOpeningTrigger trigger) {
        triggers.remove(trigger);
    }

    /** Offers a reader the scan saw to each trigger; true when one of them asks to open. */
    boolean opens(OrigoReader reader) {
        boolean open = false;
        for (OrigoOpeningTrigger trigger : new ArrayList<>(triggers)) {
            open |= trigger.onScanReceived(reader) != null;
        }
        return open;
    }
}
