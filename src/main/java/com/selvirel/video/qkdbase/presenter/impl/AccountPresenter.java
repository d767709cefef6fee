/*
 * Keeps the last AccountEvent, delivered on whichever thread posts it. The bus holds the presenter
 * until release(), so its owner must call that when done.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.account.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events from creation until release().
 */
public class AccountPresenter {
    /** The last AccountEvent received. */
    AccountEvent accountEvent;

    public AccountPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        accountEvent = event;
    }
}
