/*
 * Switches Logger reads; isEnabled turns both logcat and file output on.
 */
package com.sina.snbaselib.logswitch;

abstract public class LogSwitch {
    public abstract boolean isEnabled();
    public abstract boolean isLogcatEnabled();
    public abstract boolean isFileLogEnabled();
}
