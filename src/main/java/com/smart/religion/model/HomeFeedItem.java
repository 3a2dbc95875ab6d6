/*
 * Serializable holder for one home feed entry: image, link, text, share data, verse position,
 * style and flags.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class HomeFeedItem implements Serializable {
    public long id;
    public int style;
    /**
     * The default is 2.0 rather than 0, so an entry whose scale is never set keeps 2.0.
     */
    public float scale = 2.0f;
    public String image;
    public String href;
    public String title;
    public String description;
    public String icon;
    public String share_image;
    public String share_text;
    public int sure;
    public int ayah;
    public String arabic;

    public String summary;
    public int share;
    public int jump;
    public String guide;


}
