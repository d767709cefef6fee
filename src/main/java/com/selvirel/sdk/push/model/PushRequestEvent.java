/*
 * Empty event type; PushRequestPresenter keeps the last one it receives.
 */
package com.selvirel.sdk.push.model;

public class PushRequestEvent {
}
