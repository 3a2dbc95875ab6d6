/*
 * Serializable holder pairing two public integers, name and time, both 0 by default.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class ChangeNotificationPreTimeIten implements Serializable {
    public int name;
    public int time;
}
