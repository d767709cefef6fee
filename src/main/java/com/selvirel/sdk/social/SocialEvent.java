/*
 * Empty event type; both comment presenters keep the last one.
 */
package com.selvirel.sdk.social;

public class SocialEvent {
}
