/*
 * Builds signed request URLs and query strings for the server API, and checks tokens that web
 * pages send back. GetRequestUrl and GetVipRequestUrl put the version, media code, function and a
 * twice URL-encoded parameter into a path and may add a signature. Gettoken and Getencodeoppara
 * supply the hash and the encoding, and GetgetUrl joins the base and the path. The user id, app
 * key and secret come from the CustumApplication that the context's application context must be.
 * Timestamps here are Unix seconds, and every token formula hashes the timestamp minus 2.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SignUtility {

    /**
     * 构造请求参数地址
     *
     * @param isAll 是否全验证 true 需要验证签名，false 不进行签名 只车向版本编号、媒体编码
     * @param getGetUrl 请求URL
     * @param function 方法
     * @param para 后缀参数
     * @return 请求参数地址
     */
    public static String GetRequestUrl(Context context, Boolean isAll, String getGetUrl, String function, String para)
    {
        // The cast fails with ClassCastException if the application class is not
        // CustumApplication.
        CustumApplication mApp = (CustumApplication) context.getApplicationContext();

        String versionid = LeDuUtility.getVersionName(context);
        String mcode= LeDuUtility.getMediaCode(context);

        String userid = String.valueOf(mApp.GetUserInfo(context).getUserID());
        String wwyappkey = mApp.GetWWYAppKey(context);
        String wwyappsecret = mApp.GetWWYAppSecret(context);
        // Unix seconds. The same value goes into both the path and the token, so a receiver can
        // recompute the token from the URL.
        Long timestamp = System.currentTimeMillis()/1000;


        String paraEncode = "";
        if(StringUtility.isNotNull(para))
        {
            paraEncode = Getencodeoppara(para);
        }
        else
        {
            // A null, blank or "null" parameter is sent as the encoded word "blank", so the path
            // never has an empty segment.
            paraEncode = Getencodeoppara("blank");
        }

        String postRequestUrl = "";
        if(isAll)
        {
            // The function name fills Gettoken's request-url argument, and the encoded parameter,
            // not the raw one, is the one that gets hashed.
            String token = Gettoken(LeDuUtility.getMediaCode(context),function,paraEncode,versionid,timestamp,wwyappsecret);
            // Signed path order is version/mediacode/function/para/userid/appkey/timestamp/token.
            // The unsigned branch keeps only the first four segments.
            postRequestUrl = versionid+ "/"+mcode+"/"+function+"/"+paraEncode+"/"+userid+"/"+wwyappkey+"/"+timestamp.toString()+"/"+token;
        }
        else
        {
            postRequestUrl = versionid+ "/"+mcode+"/"+function+"/"+paraEncode;
        }

        // GetgetUrl adds no separator, so getGetUrl must already end with "/".
        postRequestUrl = GetgetUrl(getGetUrl, postRequestUrl);
        return postRequestUrl;
    }

    /**
     * 构造请求图书参数地址
     *
     * @param getGetUrl 图书URL地址
     * @param function 方法
     * @param para 后缀参数
     * @return 请求参数地址
     */
    public static String GetVipRequestUrl(Context context, String getGetUrl, String function, String para)
    {

        String versionid = LeDuUtility.getVersionName(context);
        String mcode= LeDuUtility.getMediaCode(context);

        // bookid is read from the "&"-separated para, with "" when it is absent.
        HashMap<String, String> hashParam = LeDuUtility.GetPara(para, "&");
        String bookidPara = LeDuUtility.GetParaValue(hashParam, "bookid", "");

        String paraEncode = "";
        try {
            paraEncode = Getencodeoppara(para);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This timestamp is a date-time string from DateUtility, not Unix seconds. It is sent as
        // its own path segment.
        String timestamp = DateUtility.getCurrentDateTimeyyyyMMddHHmm();

        // apiurl is the text that gets signed:
        // "/api/book/<bookid>/<version>/<mcode>/<function>/<para>".
        String apiurl = "/api/book/"+bookidPara+"/"+versionid+ "/"
                +LeDuUtility.getMediaCode(context)+"/"+function+"/"+paraEncode;

        // The result is base + "/" + timestamp + "/" + md5(salt + timestamp + apiurl) followed by
        // apiurl's text. The path after the signature is exactly what was hashed, so any change to
        // segment order breaks the check.
        apiurl = GetgetUrl(getGetUrl+"/"+timestamp+"/"+Md5Utility.md5_32_lower("DOWNLOAD_SIGN_SALT_PLACEHOLDER"+timestamp+apiurl)+"/api/book/"+bookidPara+"/",versionid+ "/"
                +mcode+"/"+function+"/"+paraEncode);

        return apiurl;

    }

    /**
     * 构造请求参数地址
     *
     * @param getGetUrl 请求URL
     * @param function 方法
     * @return 请求参数地址
     */
    public static String GetgetUrl(String getGetUrl, String function)
    {
        // Plain string concatenation. A null argument is appended as the text "null".
        String getUrl = getGetUrl+function;
        return getUrl;
    }

    /**
     * 转换URL特殊字符，以免出现乱码
     *
     * @param para 参数内容
     * @return 转换后的参数地址
     */
    public static String Getencodeoppara(String para) {
        String str = "";
        try {
            // The value is encoded twice, e.g. "a b&c" becomes "a+b%26c" and then "a%2Bb%2526c".
            // If encoding throws, for example on null, "" is returned.
            String utf8 = URLEncoder.encode(para, "UTF-8");
            str = URLEncoder.encode(utf8, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**

     * 给定URL生成对应的token

     * mediacode + MD5(请求参数) + MD5(时间戳-2) + app_secret，再进行一次MD5

     * */

    public static String Gettoken(String mediacode,String requesturl,String parameters,String version,long timestamp,String wwyappsecret) {
        String str = "";
        try {
            // The inner hash joins media code, function, encoded parameters and version with no
            // separators. A timestamp of 1000 hashes the text "998". Any failure returns "".
            String tokenpre = Md5Utility.md5_32_lower(mediacode + requesturl + parameters + version);
            String timepre = Md5Utility.md5_32_lower(String.valueOf(timestamp-2));
            str = Md5Utility.md5_32_lower(mediacode +tokenpre+timepre+wwyappsecret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**

     * 给定URL生成带对应的token，userid等参数的地址

     * 将传过来的字符串加上userid等参数及对应的token

     * */

    public static String GetOpenUserWebUrl(Context context,String otherurl) {

        String returnurl = "";

        try {
            CustumApplication mApp = (CustumApplication) context.getApplicationContext();
            String userid = String.valueOf(mApp.GetUserInfo(context).getUserID());
            String mcode = LeDuUtility.getMediaCode(context);
            String versionid = LeDuUtility.getVersionName(context);
            Long timestamp = System.currentTimeMillis()/1000;

            // Two-stage hash: md5(md5(mcode + userid + versionid + appkey) + (timestamp - 2) +
            // secret). The query carries every input except the secret.
            String tokenpre = Md5Utility.md5_32_lower(mcode + userid + versionid+mApp.GetWWYAppKey(context));
            tokenpre = Md5Utility.md5_32_lower(tokenpre+String.valueOf(timestamp-2)+mApp.GetWWYAppSecret(context));

            // If the URL already has a query, the parameters are joined with "&"; otherwise they
            // start with "?".
            if(otherurl.contains("?")){
                returnurl = otherurl + "&userid=" + userid + "&mediacode=" + mcode +
                        "&versionid=" + versionid + "&timestamp="+timestamp+"&wwyappkey="+mApp.GetWWYAppKey(context)+"&token=" + tokenpre;
            }
            else {
                returnurl = otherurl + "?userid=" + userid + "&mediacode=" + mcode +
                        "&versionid=" + versionid+ "&timestamp="+timestamp+"&wwyappkey="+mApp.GetWWYAppKey(context)+ "&token=" + tokenpre;
            }


        } catch (Exception e) {
            // Any failure, such as a null otherurl, leaves returnurl as "".
            e.printStackTrace();
        }

        return returnurl;
    }

    /**
     *
     * 校验页面传来的token
     *
     * @param token 页面传过来的token
     * @param timestamp UNIX 时间戳
     * @return true 为验证成功，false 为验证失败
     */

    public static Boolean CheckUserWebUrl(Context context,String token,
                                          String timestamp) {
        Boolean wwyToken = false;
        try {
            CustumApplication mApp = (CustumApplication) context.getApplicationContext();

            // The expected token is md5(appkey + secret + (timestamp - 2)). The user id and media
            // code are not part of it. A null or non-numeric timestamp throws, is caught, and
            // gives false.
            String tokenpre = Md5Utility.md5_32_lower(mApp.GetWWYAppKey(context)+mApp.GetWWYAppSecret(context)+String.valueOf(Integer.parseInt(timestamp)-2));
            // The token holds for five minutes either side of its timestamp, so a captured one
            // can't be replayed later.
            long age = System.currentTimeMillis() / 1000 - Long.parseLong(timestamp);
            // Case is ignored because md5_32_lower yields lowercase hex while the page may send
            // uppercase.
            if (tokenpre.equalsIgnoreCase(token) && Math.abs(age) <= 5 * 60) {
                wwyToken = true;
            }
        } catch (Exception e) {
        }
        return wwyToken;
    }

    /**
     * 把所有参数按照“参数=参数值”的模式用“&”字符拼接成字符串，参数值进行URL编码
     * @param params 参与字符拼接的参数组
     * @return 拼接后字符串
     */
    public static String GetSignStr(Map<String, String> params) {
        StringBuffer content = new StringBuffer();

        try {

            // The output follows the map's iteration order. Only values are URL-encoded; keys are
            // appended as given.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                content.append(entry.getKey());
                content.append('=');
                content.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                content.append('&');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the trailing "&". An empty map leaves the buffer empty, and this throws
        // StringIndexOutOfBoundsException, so params must be non-empty.
        content.deleteCharAt(content.length() - 1);

        String prestr = content.toString();

        return prestr;
    }




}
