/*
 * Routes taps on home feed, function and recommendation items, and push configs, to a target
 * chosen by a numeric jump code held as a string. The three item handlers copy their fields into a
 * PushConfigItem and pass it to handlePushItem, which does the dispatching. Codes 114 and 113 only
 * post a SwitchPageEvent on the EventBus default bus for a subscriber to switch pages, and
 * handlePushItem checks for them again. Other codes open the web view, the Quran pager or a fixed
 * activity through IntentJumper, and codes with no branch are ignored.
 */
package com.bb.aa.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bb.aa.home.HomeSwitchType;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.nav.PrayTabItem;
import com.bb.aa.reading.ReadingTab;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.IntentJumper;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.PlanListActivity;
import com.smart.muslimmap.ui.MuslimPlaceActivity;
import com.smart.religion.model.HomeFeedItem;
import com.smart.religion.model.HomeFunctionItem;
import com.smart.religion.model.HomeRecommendItem;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.ui.activity.audioscore.AudioScoreListActivity;
import com.smart.religion.ui.activity.calendar.IslamicCalendarActivity;
import com.smart.religion.ui.activity.calendar.PersonalTrackerActivity;
import com.smart.religion.ui.activity.dhikr.DhikrDetailActivity;
import com.smart.religion.ui.activity.donation.DonationListActivity;
import com.smart.religion.ui.activity.maker.MakerActivity;
import com.smart.religion.ui.activity.normal.DuasTypeLilstActivity;
import com.smart.religion.ui.activity.normal.NNNamesActivity;
import com.smart.religion.ui.activity.normal.NearbyMosqueActivity;
import com.smart.religion.ui.activity.others.LocalPushDetailActivity;
import com.smart.religion.ui.activity.ramadan.RamadanDetailActivity;
import com.smart.religion.ui.activity.webview.LandWebviewActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;

public class PushJumpHelper {

    /**
     * 处理首页Feed条目跳转
     */
    public static void handleFeedItem(Context context, HomeFeedItem feedItem){
        // A null item or a jump code of 0 or less returns with no navigation.
        if(feedItem == null || feedItem.jump <= 0) {
            return;
        }

        // The integer code becomes a string so it can be compared with the same literals
        // handlePushItem uses, e.g. jump 114 becomes "114".
        String strJump = feedItem.jump + "";
        // 114、113直接切换首页页面
        if(!DeviceUtils.isEmptyOrNull(strJump)){
            if(TextUtils.equals(strJump, "114")) {
                EventBus.getDefault().post(new SwitchPageEvent(HomeSwitchType.pageIndex));
                return;
            } else if(TextUtils.equals(strJump, "113")){
                EventBus.getDefault().post(new SwitchPageEvent(PrayTabItem.pageIndex));
                return;
            }
        }
        // The description fills content, tips and message. Tips is what handlePushItem shows as
        // the web title for code 102.
        PushConfigItem jumpItem = new PushConfigItem();
        jumpItem.setId(feedItem.id + "");
        jumpItem.setJump(feedItem.jump + "");
        jumpItem.setHref(feedItem.href);
        jumpItem.setTitle(feedItem.title);
        jumpItem.setContent(feedItem.description);
        jumpItem.setTips(feedItem.description);
        jumpItem.setMessage(feedItem.description);
        jumpItem.setImage(feedItem.image);
        // Sura and ayah become strings by concatenation, and handlePushItem parses them back to
        // ints for code 103.
        jumpItem.setSura(feedItem.sure + "");
        jumpItem.setAyah(feedItem.ayah + "");
        handlePushItem(context, jumpItem);
    }


    /**
     * 处理首页功能条目跳转
     */
    public static void handleFunctionItem(Context context, HomeFunctionItem feedItem){
        // Here the code is already a string, so a null or empty code is rejected up front.
        if(feedItem == null || DeviceUtils.isEmptyOrNull(feedItem.getJump())) {
            return;
        }

        String strJump = feedItem.getJump();
        if(!DeviceUtils.isEmptyOrNull(strJump)){
            if(TextUtils.equals(strJump, "114")) {
                EventBus.getDefault().post(new SwitchPageEvent(HomeSwitchType.pageIndex));
                return;
            } else if(TextUtils.equals(strJump, "113")){
                EventBus.getDefault().post(new SwitchPageEvent(PrayTabItem.pageIndex));
                return;
            }
        }

        PushConfigItem jumpItem = new PushConfigItem();
        jumpItem.setId(feedItem.getId() + "");
        jumpItem.setJump(feedItem.getJump() + "");
        jumpItem.setHref(feedItem.getHref());
        jumpItem.setTitle(feedItem.getTitle());
        jumpItem.setContent(feedItem.getContent());
        // Unlike feed items, the title rather than the content becomes tips, so web pages opened
        // from here get the item's title.
        jumpItem.setTips(feedItem.getTitle());
        jumpItem.setMessage(feedItem.getContent());
        jumpItem.setImage(feedItem.getImage());
        jumpItem.setSura(feedItem.getSura() + "");
        jumpItem.setAyah(feedItem.getAyah() + "");
        handlePushItem(context, jumpItem);
    }

    /**
     * 处理首页推荐条目跳转
     */
    public static void handleRecommendItem(Context context, HomeRecommendItem recommendItem){
        // A code of 0 or less returns before any copying, and the 114 and 113 shortcuts are left
        // to handlePushItem.
        if(recommendItem.getJump() <= 0) {
            return;
        }

        PushConfigItem jumpItem = new PushConfigItem();
        jumpItem.setId(recommendItem.getId() + "");
        jumpItem.setJump(recommendItem.getJump() + "");
        jumpItem.setHref(recommendItem.getHref());
        jumpItem.setTitle(recommendItem.getTitle());
        jumpItem.setContent(recommendItem.getContent());
        jumpItem.setTips(recommendItem.getTitle());
        jumpItem.setMessage(recommendItem.getContent());
        jumpItem.setImage(recommendItem.getImage());
        jumpItem.setSura(recommendItem.getSura() + "");
        jumpItem.setAyah(recommendItem.getAyah() + "");
        handlePushItem(context, jumpItem);
    }

    /**
     * 通用配置跳转
     */
    public static void handlePushItem(Context context, PushConfigItem jumpItem){
        // This is the entry point for every route, and all three item handlers end here.
        if(jumpItem == null){
            return;
        }

        String strJump = jumpItem.getJump();
        // These checks come first so that 114 and 113 never reach the activity branches below.
        if(!DeviceUtils.isEmptyOrNull(strJump)){
            if(TextUtils.equals(strJump, "114")) {
                EventBus.getDefault().post(new SwitchPageEvent(HomeSwitchType.pageIndex));
                return;
            } else if(TextUtils.equals(strJump, "113")){
                EventBus.getDefault().post(new SwitchPageEvent(PrayTabItem.pageIndex));
                return;
            }
        }
        // Code 102 needs a non-empty href. With an empty href, no later branch matches "102", so
        // nothing opens.
        if (TextUtils.equals(jumpItem.getJump(), "102") && !DeviceUtils.isEmptyOrNull(jumpItem.getHref())) {
            // IntentJumper gets the first try at the href, and the in-app web view opens only when
            // it returns false.
            if (!IntentJumper.openUriByTab(context, jumpItem.getHref())) {
                Bundle extras = new Bundle();
                extras.putString("KEY_WEB_URL", jumpItem.getHref());
                // A non-empty tips string becomes the page title and also sets forceTitle.
                if (!DeviceUtils.isEmptyOrNull(jumpItem.getTips())) {
                    extras.putString("KEY_WEB_TITLE", jumpItem.getTips());
                    extras.putBoolean("forceTitle", true);
                }
                extras.putSerializable("data", jumpItem);
                // IntentJumper.isNormalMode on the href selects WebviewActivity when true and
                // LandWebviewActivity otherwise.
                Class clz = IntentJumper.isNormalMode(jumpItem.getHref()) ? WebviewActivity.class : LandWebviewActivity.class;
                IntentJumper.startActivityWithBundle(context, clz, extras);
            }
        } else if(TextUtils.equals(jumpItem.getJump(), "103")) {
            // Both sura and ayah must be non-empty to open the pager. Otherwise the reading tab is
            // selected through EventBus instead.
            if(!DeviceUtils.isEmptyOrNull(jumpItem.getSura()) && !DeviceUtils.isEmptyOrNull(jumpItem.getAyah())) {
                Intent intent  = new Intent(context, PagerActivity.class);
                // The sura number is sent both as "page" and as the jump sura. E.g. sura "2" and
                // ayah "255" send page 2, extraJumpSura 2 and extraJumpAyha 255. A non-numeric
                // string makes Integer.parseInt throw NumberFormatException to the caller.
                intent.putExtra("page", Integer.parseInt(jumpItem.getSura()));
                intent.putExtra("extraJumpSura", Integer.parseInt(jumpItem.getSura()));
                intent.putExtra("extraJumpAyha", Integer.parseInt(jumpItem.getAyah()));
                context.startActivity(intent);
            } else {
                EventBus.getDefault().post(new SwitchPageEvent(ReadingTab.pageIndex));
            }
        } else if(TextUtils.equals(jumpItem.getJump(), "100")) {
            Bundle extras = new Bundle();
            // The whole item travels as the Serializable "data" extra for the detail screen to
            // read.
            extras.putSerializable("data", jumpItem);
            IntentJumper.startActivityWithBundle(context, LocalPushDetailActivity.class, extras);
        } else if(TextUtils.equals(jumpItem.getJump(), "104")){
            Bundle extras = new Bundle();
            // come_form 3 is the only extra this screen gets from here.
            extras.putInt("come_form", 3);
            IntentJumper.startActivityWithBundle(context, DuasTypeLilstActivity.class, extras);

        } else if(TextUtils.equals(jumpItem.getJump(), "105")){
            IntentJumper.startActivityByClass(context, DhikrDetailActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "106")){
            IntentJumper.startActivityByClass(context, IslamicCalendarActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "107")){
            IntentJumper.startActivityByClass(context, PersonalTrackerActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "108")){
            IntentJumper.startActivityByClass(context, AudioScoreListActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "109")){
            IntentJumper.startActivityByClass(context, DonationListActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "110")){
            IntentJumper.startActivityByClass(context, NNNamesActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "111")){
            IntentJumper.startActivityByClass(context, MuslimPlaceActivity.class);

        } else if(TextUtils.equals(jumpItem.getJump(), "112")){
            IntentJumper.startActivityByClass(context, PlanListActivity.class);

        }  else if(TextUtils.equals(jumpItem.getJump(), "115")){
            IntentJumper.startActivityByClass(context, NearbyMosqueActivity.class);

        }  else if(TextUtils.equals(jumpItem.getJump(), "116")){
            IntentJumper.startActivityByClass(context, MakerActivity.class);

        }  else if(TextUtils.equals(jumpItem.getJump(), "117")){
            // Codes without a branch, such as "101", fall through and do nothing.
            IntentJumper.startActivityByClass(context, RamadanDetailActivity.class);
        }
    }
}
