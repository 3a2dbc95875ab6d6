// Stand-in for the Vungle SDK's VungleLogger (not served by the registry): the levels its log entries carry.
package com.vungle.warren;

public class VungleLogger {
    public enum LoggerLevel {
        CRASH
    }
}
