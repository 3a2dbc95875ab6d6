/*
 * Keeps one JSON record per daily mission type in the default key-value storage and builds the
 * list of missions to show. loadMissions walks 19 fixed slots in order. Each slot reads the record
 * stored under getMissionKey(source) and adds the parsed mission when its count is above zero.
 * When nothing is stored, or on a first forced login, it writes a fresh record with count 0
 * instead. Some slots also count a mission as done from a permission, a click flag or a config
 * report state. isCheckedToday keeps a separate once-a-day date marker.
 */
package com.ads.mission;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.app.core.permission.PermissionChecker;
import com.ads.core.service.ConfigProvider;
import com.ads.events.ClassRegistry;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.evtator.common.mission.api.bean.DailyMission;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务存储
 */
public class DailyMissionStore {

    /**
     * Holds the last date written by saveCheckDate, as a yyyy-MM-dd string that isCheckedToday
     * compares against.
     */
    private static final String KEY_IS_TIME_TODAY = "KEY_IS_TIME_TODAY";

    /**
     * Type codes. Each is set as the source of a mission (and as its id on the reset path), and
     * getMissionKey maps it to a storage key below. A new type needs both a case there and a slot
     * in loadMissions.
     */
    private static final int MISSION_FAJR = 11;
    private static final int MISSION_DHUHR = 12;
    private static final int MISSION_ASR = 13;
    private static final int MISSION_MAGHRIB = 14;
    private static final int MISSION_ISHA = 15;
    /**
     * 注册任务
     */
    private static final int MISSION_REGISTER = 32;
    /**
     * 分享任务
     */
    private static final int MISSION_SHARE = 31;
    private static final int MISSION_ADD_WIDGET = 51;

    private static final int MISSION_99NAMES = 61;

    /**
     * quran read任务
     */
    private static final int MISSION_QURAN_READ = 22;
    /**
     * dua任务
     */
    private static final int MISSION_QURAN_DUA = 21;

    /**
     * dhrk任务
     */
    private static final int MISSION_QURAN_DHRK = 23;

    /**
     * tracker任务
     */
    private static final int MISSION_QURAN_TRACKER = 24;

    /**
     * quran 戒斋任务
     */
    private static final int MISSION_QURAN_FASTING = 25;

    /**
     * 定位权限
     * T_MISSION_PERMISSION_LOCATION
     */
    private static final int MISSION_PERMISSION_LOCATION = 101;

    /**
     * MISSION_PERMISSION_START
     */
    private static final int MISSION_PERMISSION_START = 102;

    /**
     * T_MISSION_SCREEN_LOCK
     */
    private static final int MISSION_SCREEN_LOCK = 103;

    /**
     * T_MISSION_POWER_MANAGER
     */
    private static final int MISSION_POWER_MANAGER = 104;

    /**
     * channel push主动打开
     */
    private static final int MISSION_PUSH_OPEN = 41;

    /**
     * 任务记录Key
     */
    private static final String KEY_1  = "T_MISSION_WEEK_FAJR";
    /**
     * Key numbers do not follow type order: the read type (22) uses KEY_6 and dua (21) uses KEY_7.
     */
    private static final String KEY_2  = "T_MISSION_WEEK_DHUHR";
    private static final String KEY_3  = "T_MISSION_WEEK_ASR";
    private static final String KEY_4  = "T_MISSION_WEEK_MAGHRIB";
    private static final String KEY_5  = "T_MISSION_WEEK_ISHA";
    private static final String KEY_6  = "T_MISSION_READ";
    private static final String KEY_7  = "T_MISSION_DUA";
    private static final String KEY_8  = "T_MISSION_DHRK";
    private static final String KEY_9  = "T_MISSION_TRACKER";
    private static final String KEY_10 = "T_MISSION_FASTING";
    private static final String KEY_11 = "T_MISSION_PUSH_OPEN";
    private static final String KEY_13 = "T_MISSION_REGISTER";
    private static final String KEY_14 = "T_MISSION_SHARE";
    private static final String KEY_15 = "T_MISSION_ADD_WIDGET";
    private static final String KEY_17 = "T_MISSION_99NAMES";
    private static final String KEY_18 = "T_MISSION_PERMISSION_LOCATION";
    private static final String KEY_19 = "T_MISSION_PERMISSION_START";
    private static final String KEY_20 = "T_MISSION_SCREEN_LOCK";
    private static final String KEY_21 = "T_MISSION_POWER_MANAGER";

    /**
     * 加载任务
     */
    public static List<DailyMission> loadMissions(boolean isFirstForcedLogin, boolean isClickPermissionStartMission, boolean isClickScreenLockMission, boolean isClickPowerManagerMission, boolean isClickAddWidgetMission, FragmentActivity activity) {
        // Returns only missions whose count is above zero, in slot order. isFirstForcedLogin sends
        // every slot that depends on stored data alone to the reset path, overwriting any stored
        // record with one of count 0. The location slot and the four click-flag slots can still
        // count as done. The activity is used only to check the location permission.
        List<DailyMission> missions = new ArrayList<>();
        // 出错时停止加载其余任务
        try {
            // i runs from 0 to 18. Slots 0 to 17 each name their type in a branch, and the final
            // else serves slot 18.
            for (int i = 0; i < 19; i++) {
                // Fresh for each slot; on the reset path it becomes the stored record, and some
                // slots add it to the list directly.
                DailyMission quranMission = new DailyMission();
                if (i == 0) {
                    quranMission.source = MISSION_FAJR;
                    // source is set first because getMissionKey(source) picks the key. A missing
                    // key yields the given default, which counts as empty and leads to the reset
                    // path.
                    String valueFajr = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    // Example: a stored record with count 3 and isFirstForcedLogin false is added;
                    // the same record with isFirstForcedLogin true is replaced by a count-0 record
                    // and not added.
                    if (!DeviceUtils.isEmptyOrNull(valueFajr) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionFajr = JSON.parseObject(valueFajr, DailyMission.class);
                        // A stored record with count 0 is skipped and left in storage unchanged,
                        // so it is neither shown nor reset.
                        if (myPagerDailyMissionFajr != null && myPagerDailyMissionFajr.count > 0) {
                            missions.add(myPagerDailyMissionFajr);
                        }
                    } else {
                        // Reset writes id and source equal to the type, status 2 and count 0 under
                        // the type's key; nothing is added for this slot on this call.
                        quranMission.id = MISSION_FAJR;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 1) {
                    // Slots 1 to 5, 7 and 9 to 12 repeat slot 0 exactly, each with its own type
                    // code.
                    quranMission.source = MISSION_DHUHR;
                    String valueDhuhr = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueDhuhr) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionDuhur = JSON.parseObject(valueDhuhr, DailyMission.class);
                        if (myPagerDailyMissionDuhur != null && myPagerDailyMissionDuhur.count > 0) {
                            missions.add(myPagerDailyMissionDuhur);
                        }
                    } else {
                        quranMission.id = MISSION_DHUHR;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 2) {
                    quranMission.source = MISSION_ASR;
                    String valueASr = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueASr) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionAsr = JSON.parseObject(valueASr, DailyMission.class);
                        if (myPagerDailyMissionAsr != null && myPagerDailyMissionAsr.count > 0) {
                            missions.add(myPagerDailyMissionAsr);
                        }
                    } else {
                        quranMission.id = MISSION_ASR;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 3) {
                    quranMission.source = MISSION_MAGHRIB;
                    String valueMaghrib = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueMaghrib) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionMaghrib = JSON.parseObject(valueMaghrib, DailyMission.class);
                        if (myPagerDailyMissionMaghrib != null && myPagerDailyMissionMaghrib.count > 0) {
                            missions.add(myPagerDailyMissionMaghrib);
                        }
                    } else {
                        quranMission.id = MISSION_MAGHRIB;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 4) {
                    quranMission.source = MISSION_ISHA;
                    String valueIsha = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueIsha) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionIsha = JSON.parseObject(valueIsha, DailyMission.class);
                        if (myPagerDailyMissionIsha != null && myPagerDailyMissionIsha.count > 0) {
                            missions.add(myPagerDailyMissionIsha);
                        }
                    } else {
                        quranMission.id = MISSION_ISHA;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 5) {
                    // Slot 5 holds dua (21) and slot 6 holds read (22), so the list order is not
                    // the type-code order.
                    quranMission.source = MISSION_QURAN_DUA;
                    String valueQuranDua = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueQuranDua) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionQuranDua = JSON.parseObject(valueQuranDua, DailyMission.class);
                        if (myPagerDailyMissionQuranDua != null && myPagerDailyMissionQuranDua.count > 0) {
                            missions.add(myPagerDailyMissionQuranDua);
                        }
                    } else {
                        quranMission.id = MISSION_QURAN_DUA;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 6) {
                    quranMission.source = MISSION_QURAN_READ;
                    String valueQuranRead = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueQuranRead) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionQuranRead = JSON.parseObject(valueQuranRead, DailyMission.class);
                        if (myPagerDailyMissionQuranRead != null && myPagerDailyMissionQuranRead.count > 0) {
                            missions.add(myPagerDailyMissionQuranRead);
                        }
                    } else {
                        quranMission.id = MISSION_QURAN_READ;
                        // Read resets with status 1, as 99 names does at slot 18; every other
                        // reset uses 2.
                        quranMission.status = 1;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 7) {
                    quranMission.source = MISSION_QURAN_DHRK;
                    String valueQuranDhrk = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueQuranDhrk) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionQuranDhrk = JSON.parseObject(valueQuranDhrk, DailyMission.class);
                        if (myPagerDailyMissionQuranDhrk != null && myPagerDailyMissionQuranDhrk.count > 0) {
                            missions.add(myPagerDailyMissionQuranDhrk);
                        }
                    } else {
                        quranMission.id = MISSION_QURAN_DHRK;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 8) {
                    quranMission.source = MISSION_QURAN_TRACKER;
                    String valueQuranTracker = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueQuranTracker) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionQuranTracker = JSON.parseObject(valueQuranTracker, DailyMission.class);
                        // Precedence groups this as (record non-null and count > 0) OR report
                        // state 2. ConfigProvider is looked up in ClassRegistry only when the
                        // first part is false, and one must be registered by then. Example: stored
                        // count 0 with report state 2 makes the first part false and the second
                        // true, so the count becomes 1 and the mission is added.
                        if (myPagerDailyMissionQuranTracker != null && myPagerDailyMissionQuranTracker.count > 0
                                || ClassRegistry.get(ConfigProvider.class).getReportState() == 2) {
                            // Count 1 is set only on the in-memory copy; storage keeps the old
                            // count, so the next load again depends on the record or the report
                            // state.
                            myPagerDailyMissionQuranTracker.count = 1;
                            missions.add(myPagerDailyMissionQuranTracker);
                        }
                    } else {
                        // Reached only when nothing is stored or on a first forced login. The
                        // report state is not consulted here, so the tracker is not shown on this
                        // call.
                        quranMission.id = MISSION_QURAN_TRACKER;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 9) {
                    quranMission.source = MISSION_QURAN_FASTING;
                    String valueQuranFasting = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueQuranFasting) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionQuranQuranFasting = JSON.parseObject(valueQuranFasting, DailyMission.class);
                        if (myPagerDailyMissionQuranQuranFasting != null && myPagerDailyMissionQuranQuranFasting.count > 0) {
                            missions.add(myPagerDailyMissionQuranQuranFasting);
                        }
                    } else {
                        quranMission.id = MISSION_QURAN_FASTING;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 10) {
                    quranMission.source = MISSION_SHARE;
                    String valueShare = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueShare) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionShare = JSON.parseObject(valueShare, DailyMission.class);
                        if (myPagerDailyMissionShare != null && myPagerDailyMissionShare.count > 0) {
                            missions.add(myPagerDailyMissionShare);
                        }
                    } else {
                        quranMission.id = MISSION_SHARE;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 11) {
                    quranMission.source = MISSION_REGISTER;
                    String valueRegister = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueRegister) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionRegister = JSON.parseObject(valueRegister, DailyMission.class);
                        if (myPagerDailyMissionRegister != null && myPagerDailyMissionRegister.count > 0) {
                            missions.add(myPagerDailyMissionRegister);
                        }
                    } else {
                        quranMission.id = MISSION_REGISTER;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 12) {
                    quranMission.source = MISSION_PUSH_OPEN;
                    String valuePushOpen = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valuePushOpen) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMissionPushOpen = JSON.parseObject(valuePushOpen, DailyMission.class);
                        if (myPagerDailyMissionPushOpen != null && myPagerDailyMissionPushOpen.count > 0) {
                            missions.add(myPagerDailyMissionPushOpen);
                        }
                    } else {
                        quranMission.id = MISSION_PUSH_OPEN;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 13) {
                    quranMission.source = MISSION_PERMISSION_LOCATION;
                    String valuePermissionLocation = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    // Location counts as done whenever ACCESS_FINE_LOCATION is granted, even on a
                    // first forced login or with no stored record; otherwise the stored record
                    // decides.
                    PermissionChecker checker = new PermissionChecker(activity);
                    if (!DeviceUtils.isEmptyOrNull(valuePermissionLocation) && !isFirstForcedLogin
                            || checker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // A parse failure is logged (when LogUtils.enabled) and swallowed here, so
                        // it does not end the outer loop. The fresh mission, whose only field set
                        // here is source, is kept instead. A null parse result is treated the same
                        // way.
                        try {
                            DailyMission parsedLocation = JSON.parseObject(valuePermissionLocation, DailyMission.class);
                            if (parsedLocation != null) {
                                quranMission = parsedLocation;
                            }
                        } catch (Exception e) {
                            if (LogUtils.enabled) {
                                LogUtils.log(e.getMessage());
                            }
                        }

                        // A granted permission overrides a stored count of 0 in memory; the record
                        // in storage is not rewritten.
                        if (checker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            quranMission.count = 1;
                        }

                        // With the permission granted the count is 1 here, so the mission is
                        // added; otherwise the parsed count decides.
                        if (quranMission != null && quranMission.count > 0) {
                            missions.add(quranMission);
                        }
                    } else {
                        // Reset happens only when the permission is not granted and the stored
                        // path fails, so a granted permission never writes a count-0 record.
                        quranMission.id = MISSION_PERMISSION_LOCATION;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 14) {
                    quranMission.source = MISSION_PERMISSION_START;
                    String valuePermissionStart = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    // The click flag enters this branch even with nothing stored or on a first
                    // forced login. With the flag set, the parsed record gets count 1 and is
                    // added; if parsing gives null, the fresh mission is used instead. Without the
                    // flag, the stored count decides.
                    if (!DeviceUtils.isEmptyOrNull(valuePermissionStart) && !isFirstForcedLogin || isClickPermissionStartMission) {
                        DailyMission myPagerDailyMissionPermissionStart = JSON.parseObject(valuePermissionStart, DailyMission.class);

                        if (isClickPermissionStartMission) {
                            if (myPagerDailyMissionPermissionStart == null) {
                                myPagerDailyMissionPermissionStart = quranMission;
                            }
                            // In memory only: storage is not updated, so on a later load without
                            // the flag the stored record decides again.
                            myPagerDailyMissionPermissionStart.count = 1;
                        }

                        if (myPagerDailyMissionPermissionStart != null && myPagerDailyMissionPermissionStart.count > 0) {
                            missions.add(myPagerDailyMissionPermissionStart);
                        }
                    } else {
                        // Reset writes a count-0 record only when the flag is off and the stored
                        // path fails; a click never writes storage here.
                        quranMission.id = MISSION_PERMISSION_START;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 15) {
                    // Screen lock, power manager and add widget (slots 15 to 17) follow slot 14,
                    // each with its own click flag.
                    quranMission.source = MISSION_SCREEN_LOCK;
                    String valueScreenLock = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueScreenLock) && !isFirstForcedLogin || isClickScreenLockMission) {
                        DailyMission myPagerDailyMissionScreenLock = JSON.parseObject(valueScreenLock, DailyMission.class);

                        if (isClickScreenLockMission) {
                            if (myPagerDailyMissionScreenLock == null) {
                                myPagerDailyMissionScreenLock = quranMission;
                            }
                            myPagerDailyMissionScreenLock.count = 1;
                        }

                        if (myPagerDailyMissionScreenLock != null && myPagerDailyMissionScreenLock.count > 0) {
                            missions.add(myPagerDailyMissionScreenLock);
                        }
                    } else {
                        quranMission.id = MISSION_SCREEN_LOCK;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 16) {
                    quranMission.source = MISSION_POWER_MANAGER;
                    String valuePowerManager = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valuePowerManager) && !isFirstForcedLogin || isClickPowerManagerMission) {
                        DailyMission myPagerDailyMissionPowerManager = JSON.parseObject(valuePowerManager, DailyMission.class);

                        if (isClickPowerManagerMission) {
                            if (myPagerDailyMissionPowerManager == null) {
                                myPagerDailyMissionPowerManager = quranMission;
                            }
                            myPagerDailyMissionPowerManager.count = 1;
                        }

                        if (myPagerDailyMissionPowerManager != null && myPagerDailyMissionPowerManager.count > 0) {
                            missions.add(myPagerDailyMissionPowerManager);
                        }
                    } else {
                        quranMission.id = MISSION_POWER_MANAGER;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else if (i == 17) {
                    quranMission.source = MISSION_ADD_WIDGET;
                    String valueAddWidget = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(valueAddWidget) && !isFirstForcedLogin || isClickAddWidgetMission) {
                        DailyMission myPagerDailyMissionAddWidget = JSON.parseObject(valueAddWidget, DailyMission.class);

                        if (isClickAddWidgetMission) {
                            if (myPagerDailyMissionAddWidget == null) {
                                myPagerDailyMissionAddWidget = quranMission;
                            }
                            myPagerDailyMissionAddWidget.count = 1;
                        }

                        if (myPagerDailyMissionAddWidget != null && myPagerDailyMissionAddWidget.count > 0) {
                            missions.add(myPagerDailyMissionAddWidget);
                        }
                    } else {
                        quranMission.id = MISSION_ADD_WIDGET;
                        quranMission.status = 2;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                } else {
                    // Reached only when i is 18, the 99 names slot.
                    quranMission.source = MISSION_99NAMES;
                    String value99Names = KVStorage.openDefaultStorage().getString(getMissionKey(quranMission.source), "");
                    if (!DeviceUtils.isEmptyOrNull(value99Names) && !isFirstForcedLogin) {
                        DailyMission myPagerDailyMission99Names = JSON.parseObject(value99Names, DailyMission.class);
                        if (myPagerDailyMission99Names != null && myPagerDailyMission99Names.count > 0) {
                            missions.add(myPagerDailyMission99Names);
                        }
                    } else {
                        quranMission.id = MISSION_99NAMES;
                        quranMission.status = 1;
                        quranMission.count = 0;
                        saveMission(quranMission);
                    }
                }
            }
        } catch (Exception e) {

        }
        // Never holds null entries: every add follows a null check or uses a mission that was just
        // assigned.
        return missions;
    }

    /**
     * 检查今天是否已记录过日期，若没有则记录今天
     */
    public static boolean isCheckedToday() {
        // Only the first call on a given date returns false, because that call also stores the
        // date; later calls on the same day return true. The comparison relies on DateUtils
        // producing the same yyyy-MM-dd string as saveCheckDate.
        long timestamp = System.currentTimeMillis();
        String dateString = DateUtils.formatMillisByPattern(timestamp, "yyyy-MM-dd");
        String dailyDate = KVStorage.openDefaultStorage().getString(KEY_IS_TIME_TODAY, "");
        if (dateString.equals(dailyDate)) {
            return true;
        } else {
            saveCheckDate(timestamp);
        }
        return false;
    }

    /**
     * 保存任务
     */
    public static void saveMission(DailyMission m) {
        // The whole mission is serialized with JsonUtils and stored under getMissionKey(m.source),
        // so a later save for the same source overwrites it. source must be a known type, or the
        // record lands under the key shared by all unknown types.
        String mission = JsonUtils.toJson(m);
        KVStorage.openDefaultStorage().putString(getMissionKey(m.source), mission);
    }

    /**
     * 存储当天日期
     */
    public static void saveCheckDate(long timestamp) {
        // Uses the same pattern as isCheckedToday so that the stored string can match its
        // comparison.
        String dateString = DateUtils.formatMillisByPattern(timestamp, "yyyy-MM-dd");
        KVStorage.openDefaultStorage().putString(KEY_IS_TIME_TODAY, dateString);
    }

    /**
     * 获得任务key
     */
    public static String getMissionKey(int type) {
        // Types without a case return this initial value unchanged, so every unknown type maps to
        // the same key. Example: 22 maps to KEY_6 and 21 maps to KEY_7.
        String key = "";
        switch (type) {
            case MISSION_FAJR:
                key = KEY_1;
                break;
            case MISSION_DHUHR:
                key = KEY_2;
                break;
            case MISSION_ASR:
                key = KEY_3;
                break;
            case MISSION_MAGHRIB:
                key = KEY_4;
                break;
            case MISSION_ISHA:
                key = KEY_5;
                break;
            case MISSION_QURAN_DUA:
                key = KEY_7;
                break;
            case MISSION_QURAN_READ:
                key = KEY_6;
                break;
            case MISSION_QURAN_DHRK:
                key = KEY_8;
                break;
            case MISSION_QURAN_TRACKER:
                key = KEY_9;
                break;
            case MISSION_QURAN_FASTING:
                key = KEY_10;
                break;
            case MISSION_PUSH_OPEN:
                key = KEY_11;
                break;
            case MISSION_REGISTER:
                key = KEY_13;
                break;
            case MISSION_SHARE:
                key = KEY_14;
                break;
            case MISSION_ADD_WIDGET:
                key = KEY_15;
                break;
            case MISSION_99NAMES:
                key = KEY_17;
                break;
            case MISSION_PERMISSION_LOCATION:
                key = KEY_18;
                break;
            case MISSION_PERMISSION_START:
                key = KEY_19;
                break;
            case MISSION_SCREEN_LOCK:
                key = KEY_20;
                break;
            case MISSION_POWER_MANAGER:
                key = KEY_21;
                break;
        }

        return key;
    }

    /**
     * 获得任务
     */
    public static DailyMission getMission(int key) {
        // Returns null when nothing is stored. Unlike loadMissions, it returns the parsed record
        // whatever its count, and a parse error propagates to the caller.
        String missionKey = getMissionKey(key);
        String str = KVStorage.openDefaultStorage().getString(missionKey, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        DailyMission mission = JSON.parseObject(str, DailyMission.class);
        return mission;
    }

}
