/*
 * Holds the application's custom permission names as string constants, so code can refer to them
 * by field instead of repeating the literal strings.
 */
package com.selvirel.video;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jt.xixitwo.video.permission.C2D_MESSAGE";
    /** 小米推送权限 */
    public static final String MIPUSH_RECEIVE = "com.jt.xixitwo.video.permission.MIPUSH_RECEIVE";
    /** 个推推送权限 */
    public static final String GETUI_SERVICE = "getui.permission.GetuiService.com.jt.xixitwo.video";
    public static final String PUSH_MESSAGE = "com.jt.xixitwo.video.push.permission.MESSAGE";
  }
}
