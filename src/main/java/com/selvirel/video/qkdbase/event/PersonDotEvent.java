/*
 * Immutable flag event that MainActivity uses to show or hide its person dot.
 */
package com.selvirel.video.qkdbase.event;

public class PersonDotEvent {
    public final boolean show;

    public PersonDotEvent(boolean show) {
        this.show = show;
    }
}
