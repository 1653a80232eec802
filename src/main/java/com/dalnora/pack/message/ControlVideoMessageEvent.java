package com.dalnora.pack.message;

/**
 * EventBus event for the answer page's video: 1 resume, 2 pause, 3 playback reached its end.
 */
public class ControlVideoMessageEvent {

    public int messageCode;

    public ControlVideoMessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}
