// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): what to play on a cast device.
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
}
