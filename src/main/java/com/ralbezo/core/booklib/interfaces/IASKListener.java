package com.ralbezo.core.booklib.interfaces;

/**
 * 异步请求的结果回调。Exactly one of the two methods is called for each request.
 */
public interface IASKListener {

    /**
     * 请求完成
     * @param iscache 1 表示结果来自缓存，0 表示来自网络
     * @param code 结果代码，0 为成功
     * @param result 结果数据
     */
    void OnComplete(int iscache, int code, Object result);

    /**
     * 请求失败
     * @param code 错误代码
     * @param message 错误信息
     */
    void OnError(int code, String message);
}
