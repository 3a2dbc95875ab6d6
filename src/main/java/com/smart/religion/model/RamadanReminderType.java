/*
 * Four int codes, 1 to 4. They are static but not final, so each read sees the current value
 * rather than a compiled-in constant.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class RamadanReminderType implements Serializable {
    public static int TYPE_TARAWIH = 1;
    public static int TYPE_GETUP = 2;
    public static int TYPE_DRINK = 3;
    public static int TYPE_SELF = 4;
}
