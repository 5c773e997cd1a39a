/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): the data bytes of a custom message, kept as given. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
