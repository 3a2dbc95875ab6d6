/*
 * Serializable public-field holder: int name, icon and sound values, string music and file path,
 * boolean flags defaulting false.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class PraySoundSettingItem implements Serializable {
    public int name;
    public int iconRes;
    public int audioType;
    public int soundRes;
    public String musicName;
    public boolean isChecked;
    public boolean isRaw;
    public String localFilePath;
}
