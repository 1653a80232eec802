package com.dalnora.pack.fragment.video.entity;

import java.io.Serializable;

/**
 * One title-bar pop from bubble_info.extract: dec_type ("fund" or "cash") and its HTML text dec.
 */
public class TitlePopEntity implements Serializable {

    private String dec_type;
    private String dec;

    public TitlePopEntity(String dec_type, String dec) {
        this.dec_type = dec_type;
        this.dec = dec;
    }

    public String getDec_type() {
        return dec_type;
    }

    public String getDec() {
        return dec;
    }
}
