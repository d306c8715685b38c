// Stand-in for the door-key SDK's progress event: a type the app's callbacks only pass on.
package com.selbevia.origo.api;

public final class OrigoProgressEvent {
}
