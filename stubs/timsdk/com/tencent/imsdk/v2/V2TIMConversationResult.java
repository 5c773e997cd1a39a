/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): one page of the conversation list. */
package com.tencent.imsdk.v2;

public class V2TIMConversationResult {
}
