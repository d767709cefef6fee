/*
 * Empty event type; SharePresenter keeps the last one it receives.
 */
package com.selvirel.sdk.share;

public class ShareEvent {
}
