package com.bb.aa.util;

import java.util.Random;

public class RandomUtils {
    
    /**
     * If max <= min, returns min.
     */
    public static int randomInRange(int min, int max) {
        if (max <= min) {
            return min;
        }
        Random r = new Random();
        // Example: min 5 and max 10 give nextInt(6) in 0..5, and the result
        // spans 5..10.
        return r.nextInt(max - min + 1) + min;
    }
}
