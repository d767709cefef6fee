/*
 * Empty event type; MainActivity opens the login route when it arrives.
 */
package com.selvirel.sdk.event;

public class EBSessionTimeOutEvent {
}
