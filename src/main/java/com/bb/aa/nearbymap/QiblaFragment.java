/*
 * Shows a horizontally scrolling panorama that turns with the device heading, so the qibla
 * direction lines up on screen. Twelve image tiles are loaded and, once laid out, sized to the
 * screen height. Touch scrolling is blocked, so the scroll position comes only from
 * orientation-sensor readings. While the fragment is resumed and a location is known, each reading
 * passes through bearingListener, which computes the great-circle bearing to the Kaaba and hands
 * it, with the heading, to scrollToBearing. The location comes from CurrentLocationHolder on
 * resume or from two event-bus messages, and the sensor listener is registered in onResume and
 * removed in onPause.
 */
package com.bb.aa.nearbymap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bb.aa.compass.QiblaScrollListener;
import com.app.core.listener.SensorChangeCallback;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.KaabaConstants;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.UpdateLocationMsg;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.muslimmap.ui.widget.QiblaHorizontalScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bb.aa.urlpicker.ApiHostConfig;

public class QiblaFragment extends BaseBindingFragment implements QiblaScrollListener {
    /**
     * Tiles bound to ids crop_0_0 through crop_0_11; tiles 6 to 11 show the same six images as
     * tiles 0 to 5, so the image sequence appears twice across the strip.
     */
    public SimpleDraweeView cropImage0, cropImage1, cropImage2, cropImage3, cropImage4, cropImage5, cropImage6, cropImage7,
            cropImage8, cropImage9, cropImage10, cropImage11;
    /**
     * sensor stays null when the device reports no orientation sensor, and onPause and onResume
     * check it before touching the manager.
     */
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Null means no usable fix, and sensor readings are dropped until onResume or one of the event
     * messages sets it.
     */
    public LatLng currentLocation;
    /**
     * Only six distinct images, each address passed through ApiHostConfig.contentUrl;
     * bindCropViews uses every index twice.
     */
    public static final String[] CROP_IMAGE_URLS = {
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_0.jpg"),
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_1.jpg"),
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_2.jpg"),
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_3.jpg"),
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_4.jpg"),
            ApiHostConfig.contentUrl("https://cdn.app-content.example/app/qibla/qibla_crop_0_5.jpg")
    };
    public QiblaHorizontalScrollView scrollView;
    /**
     * Largest horizontal scroll offset, that is the child's width minus the screen width,
     * recomputed on every reading.
     */
    public int scrollRange = 0;
    /**
     * Static, so every instance shares the value last written by scrollToBearing.
     */
    public static int qiblaOffset;
    /**
     * Starts true so readings arriving before onResume are ignored.
     */
    public boolean paused = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qibla;
    }

    @Override
    public void initViews() {
        // Looked up through the activity rather than rootView, so the fragment layout must already
        // be attached to the activity here.
        scrollView = (QiblaHorizontalScrollView) getLifecycleActivity().findViewById(R.id.scroll_view);
        bindCropViews();
        scrollView.setScrollViewListener(this);
        // Consuming every touch blocks manual scrolling, so only scrollToBearing moves the view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.panorama_holder);
        // Only fetches the sensor; listening starts in onResume.
        initSensors();
    }

    /**
     * Binds the twelve tiles, starts their image loads, and queues a one-shot layout listener per
     * tile that sets its size.
     */
    public final void bindCropViews() {
        if (getLifecycleActivity() != null) {
            this.cropImage0 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_0);
            this.cropImage1 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_1);
            this.cropImage2 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_2);
            this.cropImage3 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_3);
            this.cropImage4 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_4);
            this.cropImage5 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_5);
            this.cropImage6 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_6);
            this.cropImage7 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_7);
            this.cropImage8 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_8);
            this.cropImage9 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_9);
            this.cropImage10 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_10);
            this.cropImage11 = (SimpleDraweeView) getLifecycleActivity().findViewById(R.id.crop_0_11);
        }
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[0], this.cropImage0);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[1], this.cropImage1);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[2], this.cropImage2);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[3], this.cropImage3);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[4], this.cropImage4);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[5], this.cropImage5);

        // The second six tiles reuse images 0 to 5 in the same order.
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[0], this.cropImage6);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[1], this.cropImage7);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[2], this.cropImage8);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[3], this.cropImage9);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[4], this.cropImage10);
        ImageLoader.loadUrlImage(CROP_IMAGE_URLS[5], this.cropImage11);

        // Read once and shared by all twelve listeners, so every tile gets the same height.
        final int screenHeight = ScreenUtils.getScreenHeight();
        this.cropImage0.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once, because setLayoutParams below triggers
                // another layout pass that would call it again.
                cropImage0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage0.getLayoutParams();
                params.height = screenHeight;
                // Width keeps a 1416:1280 ratio to the height with integer division, so a
                // 1920-pixel height gives 1416 * 1920 / 1280 = 2124.
                params.width = 1416 * params.height / 1280;
                cropImage0.setLayoutParams(params);
            }
        });
        // Each remaining tile repeats the same one-shot sizing.
        this.cropImage1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage1.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage1.setLayoutParams(params);
            }
        });
        this.cropImage2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage2.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage2.setLayoutParams(params);
            }
        });
        this.cropImage3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage3.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage3.setLayoutParams(params);
            }
        });
        this.cropImage4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage4.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage4.setLayoutParams(params);
            }
        });
        this.cropImage5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage5.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage5.setLayoutParams(params);
            }
        });
        this.cropImage6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage6.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage6.setLayoutParams(params);
            }
        });
        this.cropImage7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage7.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage7.setLayoutParams(params);
            }
        });
        this.cropImage8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage8.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage8.setLayoutParams(params);
            }
        });
        this.cropImage9.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage9.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage9.setLayoutParams(params);
            }
        });
        this.cropImage10.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage10.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage10.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage10.setLayoutParams(params);
            }
        });
        this.cropImage11.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropImage11.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = cropImage11.getLayoutParams();
                params.height = screenHeight;
                params.width = 1416 * params.height / 1280;
                cropImage11.setLayoutParams(params);
            }
        });
    }

    /**
     * Must run before onResume, which reads sensor and sensorManager.
     */
    public final void initSensors() {
        this.sensorManager = (SensorManager) getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when no such sensor exists, which leaves listening
        // switched off.
        this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * Turns each orientation reading into a heading and a qibla bearing, then scrolls; ignores
     * readings of other types and readings taken while paused.
     */
    public SensorChangeCallback bearingListener = new SensorChangeCallback() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && !paused) {
                // values[0] is the heading in degrees, and any negative value is wrapped into 0 to
                // 360.
                float azimuth = event.values[0];
                if (azimuth < 0) {
                    azimuth += 360;
                }
                // Without a fix there is nothing to aim at, so the reading is dropped before any
                // math.
                if (currentLocation == null) return;

                double pLat = currentLocation.latitude;
                double pLong = currentLocation.longitude;
                LatLng kaaba = KaabaConstants.KAABA;

                // Initial great-circle bearing from the current location to the Kaaba, in degrees
                double qibla = Math.atan(Math.sin(toRadians(kaaba.longitude - pLong)) /
                        (Math.cos(toRadians(pLat)) * Math.tan(toRadians(kaaba.latitude)) - Math.sin(toRadians(pLat)) * Math.cos(toRadians(kaaba.longitude - pLong)))) * (180 / Math.PI);

                // atan only returns -90 to 90 degrees, so these steps move the angle into the
                // right half-circle: a raw -30 becomes 150, and if the location lies east of the
                // Kaaba's longitude it drops to -30 and then wraps to 330.
                if (qibla < 0) qibla += 180;
                if (pLong >= kaaba.longitude) {
                    qibla -= 180;
                }
                // A location more than 180 degrees west of the Kaaba is shifted by the same 180 as
                // an eastern one.
                if (pLong <= kaaba.longitude - 180) {
                    qibla -= 180;
                }
                if (qibla < 0) qibla += 360;
                // On the Kaaba's meridian the sine term is 0, so atan gives 0 and the east check
                // turns that into -180 and then 180; this override makes a point due south face
                // north (0) instead.
                if (pLong == kaaba.longitude && pLat <= kaaba.latitude) {
                    qibla = 0.0;
                }

                double bearing = azimuth - qibla;

                // Passes the heading and the qibla truncated to whole degrees.
                QiblaFragment.this.scrollToBearing(azimuth, (float) bearing, (int) qibla);
            }
        }

        // Degrees to radians, as in Math.toRadians.
        public double toRadians(double degrees) {
            return degrees * Math.PI / 180;
        }
    };

    /**
     * Maps heading plus offset to a fraction of a turn of scrollRange, then scrolls to half of it.
     * For example, with qibla 100, azimuth 50 and range 1000, the offset is 233, the target is
     * 1000 * 283 / 360 = 786, and the view scrolls to 393.
     */
    public void scrollToBearing(float azimuth, float bearing, int qibla) {
        // Needs the child to be laid out, since its width is used as the strip length.
        this.scrollRange = this.scrollView.getChildAt(0).getWidth() - ScreenUtils.getScreenWidth();
        qiblaOffset = 333 - qibla;
        final int scrollTo = (int) (scrollRange * (qiblaOffset + azimuth) / 360);
        scrollView.smoothScrollTo(scrollTo / 2, 0);
    }

    /**
     * Platform listener that forwards each reading to bearingListener; accuracy changes are
     * ignored.
     */
    public SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            bearingListener.onSensorChanged(sensorEvent);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    /**
     * Reapplies the touch blocker when the scroll view already exists from an earlier view
     * creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (scrollView != null) {
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released only in onDestroy, so location messages keep
        // arriving while paused; the pair must stay matched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLocationMsg msg) {
        if (msg != null) {
            currentLocation = new LatLng(msg.lat, msg.lng);
        }
    }

    @Override
    public void onScrollChanged(QiblaHorizontalScrollView view, int x, int y, int oldX, int oldY) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timing that onResume starts under the same module name.
        PageTimer.getInstance().endModule("qibla_live");
        // Set before unregistering so a reading delivered in between is still ignored.
        this.paused = true;
        if (sensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("qibla_live");
        // SENSOR_DELAY_GAME gives frequent readings so the panorama follows the device smoothly.
        if (sensor != null) {
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // Cleared only after registration, so bearingListener starts acting on readings from here
        // on.
        this.paused = false;
        // Falls back to the holder's last location only when no message has supplied one yet.
        if (currentLocation == null) {
            currentLocation = CurrentLocationHolder.getInstance().getLastLocation();
            // A fix at exactly (0, 0) is treated as no fix, which keeps readings dropped.
            if (currentLocation.longitude == 0 && currentLocation.latitude == 0) {
                currentLocation = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeLatLngTimezoneMsg msg) {
        if (msg != null) {
            currentLocation = new LatLng(Double.parseDouble(msg.lat), Double.parseDouble(msg.lng));
        }
    }
}
