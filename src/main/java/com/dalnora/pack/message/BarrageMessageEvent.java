package com.dalnora.pack.message;

/**
 * EventBus event for the barrage: code 1 scrolls message across the answer page.
 */
public class BarrageMessageEvent {

    public int code;
    public String message;

    public BarrageMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
