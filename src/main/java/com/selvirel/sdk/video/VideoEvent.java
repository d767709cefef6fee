/*
 * Empty event type; LoginPopupManager keeps the last one it receives.
 */
package com.selvirel.sdk.video;

public class VideoEvent {
}
