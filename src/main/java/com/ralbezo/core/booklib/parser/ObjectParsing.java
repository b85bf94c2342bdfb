/*
 * Reads a reply whose data is a single value: the common fields go to BaseParsing, then data is
 * either converted to clazz or kept as fastjson parsed it.
 */
package com.ralbezo.core.booklib.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

/**
 * 解析返回单个对象的结果 {"code":0,"message":"","data":{...}}
 */
public class ObjectParsing<T> extends BaseParsing {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 读取返回结果，data 转为 clazz；clazz 为 null 时 data 保留原始 JSON
     */
    @SuppressWarnings("unchecked")
    public void loadjson(String json, Class<?> clazz) {
        JSONObject root = JSON.parseObject(json);
        setCode(root.getIntValue("code"));
        setMessage(root.getString("message"));
        setRecomop(root.getObject("recomop", BookShelfTopRecom.class));
        // The raw value is checked first, so absent or null data gives null whatever clazz is.
        Object raw = root.get("data");
        if (raw == null) {
            data = null;
        } else if (clazz == null) {
            data = (T) raw;
        } else {
            // fastjson converts the data object into an instance of clazz; the cast to T is
            // unchecked.
            data = (T) root.getObject("data", clazz);
        }
    }
}
