/*
 * Empty event type; MainActivity keeps the last one it receives.
 */
package com.selvirel.sdk.config;

public class ColdStartEvent {
}
