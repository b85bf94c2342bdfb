/*
 * Reads a reply whose data is a JSON array: the common fields go to BaseParsing, and each array
 * element is converted to clazz with fastjson.
 */
package com.ralbezo.core.booklib.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.util.List;

/**
 * 解析返回对象列表的结果 {"code":0,"message":"","data":[...]}
 */
public class ListObjectParsing<T> extends BaseParsing {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public void loadjson(String json, Class<?> clazz) {
        JSONObject root = JSON.parseObject(json);
        // fastjson's getIntValue gives 0 when "code" is absent.
        setCode(root.getIntValue("code"));
        setMessage(root.getString("message"));
        setRecomop(root.getObject("recomop", BookShelfTopRecom.class));
        JSONArray list = root.getJSONArray("data");
        // An absent data array leaves data null, not an empty list, so callers must check for
        // null.
        data = list == null ? null : (List<T>) list.toJavaList(clazz);
    }
}
