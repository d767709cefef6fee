/*
 * Field values of one server config; the three report percents default to -1, which AbTestManager
 * reads as off.
 */
package com.selvirel.sdk.config;

/**
 * The app config as the server sent it.
 */
public class ConfigEvent {
    public boolean fullscreenLike;
    public boolean adStyle;
    public int startReportPercent = -1;
    public int midReportPercent = -1;
    public int endReportPercent = -1;
    public int timedReportSeconds;
    /** The newest version code offered for update. */
    public int versionCode;
}
