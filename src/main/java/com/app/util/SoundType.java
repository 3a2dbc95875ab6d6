package com.app.util;

/**
 * Kinds of prayer reminder sound, as stored in SoundSettingItem.soundType and shown through
 * PrayerTimeItem.noti_status. Several names stand for the same kind.
 */
public final class SoundType {
    /** A chosen sound: a built-in raw sound or a bundled or downloaded adhan. */
    public static final int AUDIO = 0;
    public static final int CUSTOM = AUDIO;
    public static final int ADHAN = AUDIO;
    public static final int AZAN = AUDIO;
    public static final int APP_SOUND = AUDIO;
    public static final int RAW = AUDIO;
    public static final int SOUND = AUDIO;

    /** A notification without a tone. */
    public static final int SILENT = 1;
    public static final int TYPE_FIRST = SILENT;

    /** Vibration only. */
    public static final int VIBRATE = 2;
    public static final int TYPE_SECOND = VIBRATE;

    /** The system's default notification tone. */
    public static final int DEFAULT = 3;
    public static final int SYSTEM_DEFAULT = DEFAULT;
    public static final int NOTIFICATION = DEFAULT;
    public static final int SOUND_OTHER = DEFAULT;

    /** No reminder at all. */
    public static final int OFF = 4;
}
