/*
 * Plain stand-in for the WeChat SDK, which can't be had here: the message a share sends. WeChat
 * can't be reached, so every share ends as cancelled by the user.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * A shared message: its title, description, thumbnail (JPEG bytes) and the page it links to.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public final WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
