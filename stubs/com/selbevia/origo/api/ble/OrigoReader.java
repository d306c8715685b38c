// Stand-in for a reader of the door-key SDK: the readers are not rebuilt; a type the app only
// receives.
package com.selbevia.origo.api.ble;

public final class OrigoReader {
}
