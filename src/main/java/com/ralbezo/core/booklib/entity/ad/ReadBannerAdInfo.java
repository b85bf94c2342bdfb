/*
 * Carries one banner ad entry for serialization: an identifier, an image reference, an optional
 * recommendation object and an extra data string, exposed through plain accessors.
 */
package com.ralbezo.core.booklib.entity.ad;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

public class ReadBannerAdInfo  implements Serializable {

    private String AdNO;
    private String AdImage;
    /**
     * Explicitly null until set, so callers must check it before use; a value set here must be
     * serializable for this object to serialize.
     */
    private BookShelfTopRecom AdRecom = null;
    private String AdPlusData;

    public String getAdNO() {
        return AdNO;
    }

    public void setAdNO(String adNO) {
        AdNO = adNO;
    }

    public String getAdImage() {
        return AdImage;
    }

    public void setAdImage(String adImage) {
        AdImage = adImage;
    }

    public BookShelfTopRecom getAdRecom() {
        return AdRecom;
    }

    public void setAdRecom(BookShelfTopRecom adRecom) {
        AdRecom = adRecom;
    }

    public String getAdPlusData() {
        return AdPlusData;
    }

    public void setAdPlusData(String adPlusData) {
        AdPlusData = adPlusData;
    }
}
