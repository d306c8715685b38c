// Stand-in for the door-key SDK's reader connection info type: a type the app's listener only
// receives.
package com.selbevia.origo.api;

public final class OrigoReaderConnectionInfoType {
}
