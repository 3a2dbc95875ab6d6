/*
 * Both checks share lastCallTime, so calling either one resets the window for both.
 */
package com.bb.aa.util;

public class Throttle {
	public static long lastCallTime;

	public synchronized static boolean isCalledWithin1s() {
		boolean calledWithin1s = false;
		
		long now = System.currentTimeMillis();
		if (now - lastCallTime < 1000) {
			calledWithin1s = true;
		}
		// Updated even when throttled, so calls every 800 ms keep returning true from
		// isCalledWithin1s.
		lastCallTime = now;
		
		return calledWithin1s;
	}

    public synchronized static boolean isCalledWithin500ms() {
        boolean calledWithin500ms = false;
        
        long now = System.currentTimeMillis();
        if (now - lastCallTime < 500) {
            calledWithin500ms = true;
        }
        lastCallTime = now;
        
        return calledWithin500ms;
    }
}
