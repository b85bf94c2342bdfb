/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here: the session of a signed-in
 * user. Since sign-in is always cancelled here, it only holds what the app sets on it.
 */
package com.tencent.connect.auth;

/**
 * The app id, access token, its expiry and the open id of a QQ session.
 */
public class QQToken {
    private final String appId;
    private String accessToken;
    /** System.currentTimeMillis() at which the access token expires; 0 when there is none. */
    private long expireTime;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    /**
     * Sets the token and its lifetime.
     *
     * @param expiresIn seconds the token stays valid, counted from now
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** True while there is a token and an open id and the token has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && accessToken.length() > 0
                && openId != null && openId.length() > 0
                && System.currentTimeMillis() < expireTime;
    }
}
