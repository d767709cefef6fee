/*
 * Immutable event whose text MainActivity shows as a short toast.
 */
package com.selvirel.video.qkdbase.event;

public class TaskToastEvent {
    public final String text;

    public TaskToastEvent(String text) {
        this.text = text;
    }
}
