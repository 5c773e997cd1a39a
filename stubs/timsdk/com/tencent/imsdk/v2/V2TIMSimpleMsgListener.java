/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the plain listener of one-to-one text messages. The app
 * registers none, so it has no callbacks here.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
}
