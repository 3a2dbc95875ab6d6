/*
 * Serializable home entry with an id, text, image, link, verse position and a jump code, plus a
 * cached placeholder image resource. The first call to getImageHolderRes maps the jump string to a
 * drawable and stores it in imageHolderRes, so later calls skip the switch. Fields are declared
 * between the accessors, but each one behaves as a plain getter and setter pair.
 */
package com.smart.religion.model;

import com.bb.aa.util.DeviceUtils;
import com.smart.religion.R;

import java.io.Serializable;

public class HomeFunctionItem implements Serializable {

    private long id;

    public int getIcon_pri() {
        return icon_pri;
    }

    public void setIcon_pri(int icon_pri) {
        this.icon_pri = icon_pri;
    }

    /**
     * An integer separate from the icon string, read and written only through its own accessors.
     */
    private int icon_pri;

    private String icon;

    private String title;

    private String content;

    private String image;

    private String href;

    public int getSura() {
        return sura;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public int getAyah() {
        return ayah;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    private int sura;

    private int ayah;

    private String english;

    private String indonesia;

    private String jump;

    /**
     * Zero means not resolved yet; getImageHolderRes fills it on the first call.
     */
    private int imageHolderRes;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getIndonesia() {
        return indonesia;
    }

    public void setIndonesia(String indonesia) {
        this.indonesia = indonesia;
    }

    public String getJump() {
        return jump;
    }

    /**
     * This does not reset imageHolderRes, so changing jump after getImageHolderRes has run leaves
     * the earlier placeholder in place.
     */
    public void setJump(String jump) {
        this.jump = jump;
    }

    // Resolves the placeholder image for the jump code once and caches it
    public int getImageHolderRes() {
        // Each branch below assigns a non-zero generated resource id, so once one runs, the check
        // fails on later calls and the cached value is returned directly.
        if (imageHolderRes == 0) {
            // When DeviceUtils.isEmptyOrNull accepts jump, the generic placeholder is used without
            // entering the switch.
            if (DeviceUtils.isEmptyOrNull(jump)) {
                imageHolderRes = R.mipmap.ic_home_placeholder;
            } else {
                // Matching is on exact strings. For example, jump "104" gives
                // ic_home_function_duas, while " 104" or "999" fall to default and get the generic
                // placeholder.
                switch (jump) {
                    case "103":
                        imageHolderRes = R.mipmap.ic_home_function_quran;
                        break;
                    case "104":
                        imageHolderRes = R.mipmap.ic_home_function_duas;
                        break;
                    case "105":
                        imageHolderRes = R.mipmap.ic_home_function_dhikr;
                        break;
                    case "106":
                        imageHolderRes = R.mipmap.ic_home_function_calendar;
                        break;
                    case "107":
                        imageHolderRes = R.mipmap.ic_home_function_tracker;
                        break;
                    case "110":
                        imageHolderRes = R.mipmap.ic_home_function_99names;
                        break;
                    case "113":
                        imageHolderRes = R.mipmap.ic_home_function_pray;
                        break;
                    case "114":
                        imageHolderRes = R.mipmap.ic_home_function_qibla;
                        break;
                    default:
                        imageHolderRes = R.mipmap.ic_home_placeholder;
                        break;
                }
            }
        }
        return imageHolderRes;
    }
}
