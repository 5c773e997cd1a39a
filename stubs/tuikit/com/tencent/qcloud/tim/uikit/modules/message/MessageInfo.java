/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): a message of the kit. The app reads nothing
 * of it, so it holds nothing here.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    MessageInfo() {
    }
}
