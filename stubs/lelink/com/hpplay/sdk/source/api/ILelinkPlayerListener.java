// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): told about playback on a cast device.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
}
