// Stand-in for the Getui push SDK (com.igexin.sdk): a pass-through message with its payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
