/*
 * Shows a looping image banner that explains how to play, with next and previous buttons and close
 * or skip buttons. loadBanner gets image URLs from BannerUrlProvider and gives them to the
 * LoopViewPager. A page listener and the buttons share currentPosition, so manual steps continue
 * from the page last shown, including pages reached by auto-advance. Closing, skipping or pressing
 * back posts a SoftKeyEvent, which MakerActivity receives in order to show its keyboard again.
 */
package com.smart.religion.ui.activity.maker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.jingewenku.abrahamcaijin.loopviewpagers.interfaces.CreateView;
import com.shared.lib.sticker.BannerUrlProvider;
import com.shared.lib.sticker.UrlConverter;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jingewenku.abrahamcaijin.loopviewpagers.LoopViewPager;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.event.SoftKeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;




public class HowPlayActivity extends BaseActivity implements View.OnClickListener {

  public TextView titleView;
  public LoopViewPager bannerPager;
  public List<String> imageUrls;
  public int currentPosition;
  public ImageView nextButton;
  public ImageView closeButton;
  public TextView skipButton;
  public ImageView prevButton;

  @Override
  public int getLayoutId() {
    return R.layout.activity_how_play;
  }

  @Override
  public void initView() {
    loadBanner();
  }

  @Override
  public void onPause() {
    // Logs a tracking event with a type parameter each time the screen pauses, before the
    // superclass handles the pause.
    Bundle bundle = new Bundle();
    bundle.putString("type", "3");
    EventTracker.logEventWithParams(10136, bundle);
    super.onPause();
  }

  public final void prepareBanner() {
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();

    titleView = findViewById(R.id.title_tv);
    titleView.setText(R.string.fight_challenge);
    titleView.setTextColor(getResources().getColor(R.color.color333));

    closeButton = findViewById(R.id.bt_back);
    closeButton.setOnClickListener(this);
    closeButton.setImageResource(R.mipmap.ic_close);

    skipButton = findViewById(R.id.bt_skip);
    skipButton.setOnClickListener(this);

    nextButton = findViewById(R.id.bt_next);
    nextButton.setOnClickListener(this);

    prevButton = findViewById(R.id.bt_prev);
    prevButton.setOnClickListener(this);

    // loadBanner uses bannerPager, so this lookup has to run before loadBanner is called from
    // initView.
    bannerPager = (LoopViewPager) findViewById(R.id.banner_view_pager);
    EventTracker.logEvent2(10134);
  }

  @Override
  public void initData() {
    initStatusBarBlackText();
  }

  public final void loadBanner() {
    prepareBanner();
    imageUrls = BannerUrlProvider.getBannerUrls();
    // When the provider returns null, no banner is set up, and the next and previous buttons do
    // nothing because they check the same field.
    if (imageUrls != null) {
      LayoutInflater inflater = LayoutInflater.from(this);
      bannerPager.setData(this, imageUrls, new CreateView() {
        @Override
        public void bindView(View view, int position, Object obj) {
          String pic = (String) obj;
          // Each card is two thirds of the screen width, and the integer division happens first:
          // 1080 gives 360 * 2 = 720, and 1000 gives 333 * 2 = 666.
          int width = ScreenUtils.getScreenWidth() / 3 * 2;
          SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.fragment_video_card_image);
          FrescoUtils.loadImageFitWidth(pic, width, draweeView);
        }

        @Override
        public View createView(int position) {
          return inflater.inflate(R.layout.item_video_card, null);
        }

        @Override
        public void onItemSelected(int position) {

        }

      });
      // The banner advances by itself every 4000 ms.
      bannerPager.startBanner(4000L);
      ViewTreeObserver vto = bannerPager.getViewTreeObserver();
      // The pager height can only be changed once the pager is laid out, so this waits for the
      // first global layout. The listener removes itself so that setLayoutParams does not trigger
      // it again on every later layout pass.
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          ViewTreeObserver obs = bannerPager.getViewTreeObserver();
          obs.removeOnGlobalLayoutListener(this);
          ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
          // The height becomes two thirds of the screen height, so 1920 gives 1280.
          params.height = (int) (ScreenUtils.getScreenHeight() / 3.0f * 2);
          bannerPager.setLayoutParams(params);
        }
      });
      List list = new ArrayList<>();
      for (int i = 0; i < imageUrls.size(); i++) {
        list.add(UrlConverter.convert(imageUrls.get(i)));
      }
      bannerPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          // This runs for auto-advance and for swipes as well as for the buttons, which keeps the
          // buttons stepping from the page that is on screen.
          currentPosition = i;
          LogUtils.logWithTag("jimmy", "currentPo: " + currentPosition);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });
    }
  }

  @Override
  public void onBackPressed() {
    // MakerActivity subscribes to this event and shows its keyboard when this screen is left.
    EventBus.getDefault().post(new SoftKeyEvent());
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_back:
      case R.id.bt_skip:
        EventBus.getDefault().post(new SoftKeyEvent());
        EventTracker.logEvent2(10135);
        finish();
        break;
      case R.id.bt_next:
        if (imageUrls == null) {
          break;
        }
        // Next wraps from the last page to the first. With three URLs, position 2 goes to 0, and
        // positions 0 or 1 move up by one.
        if (currentPosition >= imageUrls.size() - 1) {
          currentPosition = 0;
          bannerPager.getViewPager().setCurrentItem(currentPosition);
        } else {
          currentPosition ++;
          bannerPager.getViewPager().setCurrentItem(currentPosition);
        }
        break;
      case R.id.bt_prev:
        if (imageUrls == null) {
          break;
        }
        // Previous wraps from the first page to the last. With three URLs, position 0 goes to 2.
        if (currentPosition <= 0) {
          currentPosition = imageUrls.size() - 1;
        } else {
          currentPosition --;
        }
        bannerPager.getViewPager().setCurrentItem(currentPosition);
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Turns off the provider's banner flag when this screen is destroyed.
    BannerUrlProvider.setBannerEnabled(false);
    EventTracker.logEvent2(10136);
    super.onDestroy();
  }
}
