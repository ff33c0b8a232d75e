// Stand-in for the Connect SDK (com.connectsdk, not served by Maven Central): a cast/DLNA device; this build finds none.
package com.connectsdk.device;

public class ConnectableDevice {
}
