package com.ralbezo.core.booklib.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务。
 * <p>
 * The push SDK keeps its connection in a service of the app's own that extends its
 * PushService; PushUtility hands this class to PushManager.initialize, and the manifest declares
 * it. All the work is the SDK's.
 */
public class GetuiPushService extends PushService {
}
