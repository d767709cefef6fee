/*
 * Empty event type; MainActivity keeps the last one it receives.
 */
package com.selvirel.video.qkdbase.event;

public class LoadFinishEvent {
}
