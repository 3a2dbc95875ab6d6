/*
 * Callbacks for the start and the end of an ad event.
 */
package com.ads.events;

import com.evtator.adcommon.request.AdEventData;

public interface  AdEventListener {

    void onAdEventStarted(AdEventData data);

    void onAdEventFinished(AdEventData data);

}
