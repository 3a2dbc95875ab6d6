/*
 * Serializable record that mixes boxed and primitive fields. The getters for the boxed ayah,
 * ranks, id, juz and sura fields turn null into zero, so callers reading through them never see
 * null. String and primitive fields come back exactly as stored.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class AudioScoreItem implements Serializable {
    private String arabic;
    /**
     * Boxed fields stay null until set; only their getters substitute zero, and the stored value
     * is left unchanged.
     */
    private Integer ayah;
    private String duration_pri;
    private Float ranks;
    private Long id;
    private Integer juz;
    /**
     * Primitive fields default to 0 or 0.0 and need no null handling.
     */
    private float level_pri;
    private String localPath_pri;
    private int recordLevelRes_pri;
    private float point_pri;
    private Integer sura;
    private String time_pri;

    public AudioScoreItem() {
    }

    public String getArabic() {
        return this.arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public Integer getAyah() {
        // For example, setAyah(null) followed by getAyah() yields 0, not null.
        if (this.ayah == null) {
            return 0;
        }
        return this.ayah;
    }

    public void setAyah(Integer ayah) {
        this.ayah = ayah;
    }

    public String getDuration_pri() {
        return this.duration_pri;
    }

    public void setDuration_pri(String duration_pri) {
        this.duration_pri = duration_pri;
    }

    public Float getRanks() {
        // A null rank reads as 0.0f.
        if (this.ranks == null) {
            return 0.0f;
        }
        return this.ranks;
    }

    public void setRanks(Float ranks) {
        this.ranks = ranks;
    }

    public long getId() {
        // getId returns a primitive long, so without this check a null id would throw on unboxing;
        // a missing id reads as 0.
        if (this.id == null) {
            return 0l;
        }
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getJuz() {
        if (this.juz == null) {
            return 0;
        }
        return this.juz;
    }

    public void setJuz(Integer juz) {
        this.juz = juz;
    }

    public float getLevel_pri() {
        return level_pri;
    }

    public void setLevel_pri(float level_pri) {
        this.level_pri = level_pri;
    }

    public String getLocalPath_pri() {
        return localPath_pri;
    }

    public void setLocalPath_pri(String localPath_pri) {
        this.localPath_pri = localPath_pri;
    }

    public float getPoint_pri() {
        return point_pri;
    }

    public int getRecordLevelRes_pri() {
        return recordLevelRes_pri;
    }

    public void setPoint_pri(float point_pri) {
        this.point_pri = point_pri;
    }

     public void setRecordLevelRes_pri(int recordLevelRes_pri) {
        this.recordLevelRes_pri = recordLevelRes_pri;
    }

    public Integer getSura() {
        if (this.sura == null) {
            return 0;
        }
        return this.sura;
    }

    public void setSura(Integer sura) {
        this.sura = sura;
    }

    public String getTime_pri() {
        return this.time_pri;
    }

    public void setTime_pri(String time_pri) {
        this.time_pri = time_pri;
    }

}
