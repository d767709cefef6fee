/*
 * Empty event type; ShareEventPresenter keeps the last one it receives.
 */
package com.selvirel.share.otto;

public class SharePageEvent {
}
