/*
 * Saves the two switches and three report percents of a ConfigEvent through SpUtil under fixed
 * keys, and reads each one back from SpUtil on every call, with nothing cached here. Before any
 * save the switches read false and the percents read -1, so every report starts off until a config
 * enables it.
 */
package com.selvirel.sdk.config;

import com.selvirel.util.SpUtil;

/**
 * Experiment switches and report thresholds, read from the stored config that ConfigPresenter
 * writes when a ConfigEvent arrives.
 */
public class AbTestManager {
    private static final String KEY_FULLSCREEN_LIKE = "ab_fullscreen_like";
    private static final String KEY_AD_STYLE = "ab_ad_style";
    private static final String KEY_START_REPORT = "ab_start_report_percent";
    private static final String KEY_MID_REPORT = "ab_mid_report_percent";
    private static final String KEY_END_REPORT = "ab_end_report_percent";

    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    /** Stores each value that the config carries; a report percent below 0 turns that report off. */
    public void saveConfig(ConfigEvent config) {
        // All five values are overwritten on every save, so a ConfigEvent left at its field
        // defaults resets both switches to false and all three percents to -1.
        SpUtil.putData(KEY_FULLSCREEN_LIKE, config.fullscreenLike);
        SpUtil.putData(KEY_AD_STYLE, config.adStyle);
        SpUtil.putData(KEY_START_REPORT, config.startReportPercent);
        SpUtil.putData(KEY_MID_REPORT, config.midReportPercent);
        SpUtil.putData(KEY_END_REPORT, config.endReportPercent);
    }

    public boolean isFullscreenLikeEnabled() {
        return SpUtil.getData(KEY_FULLSCREEN_LIKE, false);
    }

    public boolean isAdStyleEnabled() {
        return SpUtil.getData(KEY_AD_STYLE, false);
    }

    public boolean isStartReportEnabled() {
        // Zero counts as enabled; only a negative percent, including the -1 default, turns the
        // report off.
        return getStartReportPercent() >= 0;
    }

    public boolean isMidReportEnabled() {
        return getMidReportPercent() >= 0;
    }

    public boolean isEndReportEnabled() {
        return getEndReportPercent() >= 0;
    }

    public int getStartReportPercent() {
        return SpUtil.getData(KEY_START_REPORT, -1);
    }

    public int getMidReportPercent() {
        return SpUtil.getData(KEY_MID_REPORT, -1);
    }

    public int getEndReportPercent() {
        return SpUtil.getData(KEY_END_REPORT, -1);
    }
}
