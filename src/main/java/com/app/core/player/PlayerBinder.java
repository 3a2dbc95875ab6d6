/*
 * Holds the player service settings (enabled flag, player type, queue provider, factories, cache
 * options) and builds the PlayerController and active Playback from them. configure stores the
 * settings and, only when service mode is on, calls createController. setPlayback uses the
 * supplied playback, or builds an ExoPlayback over a lazily created FileCache. Each notification
 * method forwards to the controller only when enabled is true and a controller exists, and
 * otherwise does nothing. Set cache options and setUseCache before setPlayback, because the
 * default playback takes their values when it is built.
 */
package com.app.core.player;

import android.content.Context;
import android.os.Binder;
import android.support.v4.media.session.MediaSessionCompat;

import com.app.core.cache.CacheProvider;
import com.app.core.cache.FileCache;
import com.app.core.controller.PlayerController;
import com.app.core.controller.PlayerFactory;
import com.app.core.controller.QueueProvider;
import com.app.core.playback.MediaNotification;
import com.app.core.player.Playback;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.playback.ExoPlayback;

public final class PlayerBinder extends Binder {

    /**
     * Context handed to every factory, cache and playback this binder builds.
     */
    public final Context appContext;

    /**
     * 是否开启了 [播放器:后台播放服务] 的模式
     */
    public boolean enabled;

    /**
     * 播放队列管理器
     */
    public QueueProvider queueProvider;

    /**
     * 播放器类型
     */
    public int playerType;

    /**
     * 播放器类型不为 1 时, 如果设置了此工厂对象则用它创建播放器对象
     */
    public PlayerFactory.CustomPlayerFactory customFactory;

    /**
     * 播放器工厂类, 在 [createController] 方法中调用它的 [b]或者  [a] 方法创建播放器对象
     */
    public PlayerFactory playerFactory;

    /**
     * 原生的播放源 (可以为 null)
     */
    public Playback playback;

    /**
     * 原生的播放源 (如果 [playback] 为空, 则为默认的播放源 [ExoPlayback])
     */
    public Playback activePlayback;

    /**
     * Cache handed to the default ExoPlayback; setPlayback creates a FileCache here only when it
     * is still null, so a provider set through setCacheConfig first is used instead.
     */
    public CacheProvider cacheSource;

    public final Playback[] playbacks = new Playback[32];

    /**
     * 播放器控制器
     */
    public PlayerController controller;

    /**
     * 缓存文件夹
     */
    public String cacheDir;

    /**
     * 缓存大小
     */
    public long cacheSize;

    /**
     * 是否使用缓存
     */
    public boolean useCache;


    /**
     * Defaults are player type 1 (system controller), an empty cache directory, a 512 * 1024 *
     * 1024 = 536,870,912 cache size and caching on.
     */
    public PlayerBinder(Context context) {
        appContext = context;
        playerType = 1;
        playerFactory = new PlayerFactory();
        cacheDir = "";
        cacheSize = 512 * 1024 * 1024;
        useCache = true;
    }

    /**
     * Type 1 always uses playerFactory.createSystemController. Any other type uses
     * customFactory.createController when one is set, otherwise playerFactory.createCustomController.
     * Each call replaces the previous controller.
     */
    public final void createController() {
        this.controller = playerType == 1 ? playerFactory.createSystemController(appContext, queueProvider) :
                (customFactory != null ? customFactory.createController(appContext, queueProvider) :
                        playerFactory.createCustomController(appContext, queueProvider));
    }

    public final PlayerController getController() {
        return controller;
    }

    /**
     * Returns activePlayback, not the raw playback field, so it is null until setPlayback has run.
     */
    public final Playback getPlayback() {
        return activePlayback;
    }

    public final void setPlayback(Playback playback) {
        this.playback = playback;
        if (cacheSource == null) {
            cacheSource = new FileCache(appContext, this.cacheDir, this.cacheSize);
        }
        // With a null argument, activePlayback becomes a new ExoPlayback built from the cache and
        // the current useCache value; a later setUseCache or setCacheConfig does not reach this
        // instance unless setPlayback is called again.
        activePlayback = playback == null ? new ExoPlayback(appContext, cacheSource, useCache) : playback;

        MediaNotification mediaNotification = new MediaNotification(appContext);
    }


    /**
     * Passes the song and flags to controller.startNotification only when service mode is on.
     */
    public final void updateMetadata(SongInfo songInfo, String from, boolean isPrepare, boolean actives) {
        if (enabled) {
            PlayerController controller = getController();
            if (controller != null) {
                controller.startNotification(songInfo, from, isPrepare, actives);
            }
        }
    }

    public final void setUseCache(boolean cache) {
        useCache = cache;
    }

    public final void configure(boolean isOpenPlayService, int playerType, QueueProvider queueProvider, PlayerFactory.CustomPlayerFactory customFactory) {
        this.enabled = isOpenPlayService;
        this.playerType = playerType;
        this.queueProvider = queueProvider;
        this.customFactory = customFactory;
        // When service mode is off, no controller is built here, and any earlier controller is
        // kept but ignored because every forwarding method checks enabled first.
        if (isOpenPlayService) {
            createController();
        }
    }


    /**
     * Only stores values; they take effect at the next setPlayback, and only while cacheSource was
     * null at that point or when this call sets it.
     */
    public final void setCacheConfig(CacheProvider cacheSource, String cacheDestFileDir, long maxCacheSize) {
        this.cacheSource = cacheSource;
        this.cacheDir = cacheDestFileDir;
        this.cacheSize = maxCacheSize;
    }


    public final void setMediaSessionToken(MediaSessionCompat.Token token) {
        if (enabled) {
            PlayerController controller = getController();
            if (controller != null) {
                controller.setSessionToken(token);
            }
        }
    }

    public final void notifyPlaybackState(SongInfo songInfo, String state) {
        if (enabled) {
            PlayerController controller = getController();
            if (controller != null) {
                controller.onPlaybackStateChanged(songInfo, state);
            }
        }
    }

    /**
     * Only stops the controller's notification; the controller and playback fields stay set.
     */
    public final void release() {
        if (enabled) {
            PlayerController controller = getController();
            if (controller != null) {
                controller.stopNotification();
            }
        }
    }


}
