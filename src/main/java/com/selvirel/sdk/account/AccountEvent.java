/*
 * Empty event type; AccountPresenter keeps the last one it receives.
 */
package com.selvirel.sdk.account;

public class AccountEvent {
}
