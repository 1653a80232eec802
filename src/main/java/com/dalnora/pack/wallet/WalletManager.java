/*
 * A shared singleton keeps the two balances in SpUtils as two-decimal strings, and keeps the title
 * pops and the game flags in memory. addFund and addCash read the stored balance, add to it in
 * decimal, store the result and then notify every registered listener. setExtractList rebuilds the
 * pops and notifies the listeners the same way. The guide step is persisted; the other fields last
 * only as long as the process.
 */
package com.dalnora.pack.wallet;

import com.appbox.baseutils.SpUtils;
import com.dalnora.pack.fragment.video.entity.TitlePopEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's two balances (wx = fund, red = cash, kept in SpUtils), the title pops, the guide
 * step and the page switches; tells its listeners when a balance or the pops change.
 */
public class WalletManager {

    private static final WalletManager INSTANCE = new WalletManager();
    private final List<WalletListener> listeners = new ArrayList<>();
    private List<TitlePopEntity> titlePops = new ArrayList<>();
    private boolean autoSubmit;
    private int level = 1;
    private double schedule;
    private int limit;
    private int value;
    public boolean showBg, chatHidden, showAdChoice;
    public int gameMode;

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    public interface WalletListener {
        void updateAccountInfo();

        void updateTitlePopMsg();

        void addWxListener(String source, boolean isAnim);

        void addRedListener(String source, boolean isAnim);
    }

    public void addListener(WalletListener listener) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(WalletListener listener) {
        listeners.remove(listener);
    }

    public double getWxBalance() {
        // With nothing stored yet, the balance reads as zero.
        return Double.parseDouble(SpUtils.getString("key_wx_balance", "0"));
    }

    public double getRedBalance() {
        return Double.parseDouble(SpUtils.getString("key_red_balance", "0"));
    }

    public void addFund(double fund, boolean isAnim) {
        SpUtils.putString("key_wx_balance", sum(getWxBalance(), fund));
        // Iterates over a copy, so a listener may add or remove listeners in its callback without
        // a ConcurrentModificationException.
        for (WalletListener l : new ArrayList<>(listeners)) l.addWxListener("fund", isAnim);
    }

    public void addCash(double cash, boolean isAnim) {
        SpUtils.putString("key_red_balance", sum(getRedBalance(), cash));
        for (WalletListener l : new ArrayList<>(listeners)) l.addRedListener("cash", isAnim);
    }

    private static String sum(double a, double b) {
        // Adds exactly in decimal and keeps two places. 0.1 plus 0.2 stores "0.30", not a binary
        // rounding result, and 0.125 plus 0 stores "0.13".
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public void setExtractList(JSONArray extract) {
        List<TitlePopEntity> pops = new ArrayList<>();
        // A null array yields an empty list. Entries that are not objects are skipped, and
        // optString turns missing keys into empty strings.
        for (int i = 0; extract != null && i < extract.length(); i++) {
            JSONObject o = extract.optJSONObject(i);
            if (o != null) pops.add(new TitlePopEntity(o.optString("dec_type"), o.optString("dec")));
        }
        // The list is replaced, not cleared, so a list taken earlier from getTitlePops keeps the
        // old pops.
        titlePops = pops;
        for (WalletListener l : new ArrayList<>(listeners)) l.updateTitlePopMsg();
    }

    public List<TitlePopEntity> getTitlePops() {
        return titlePops;
    }

    public void saveFundExtract(String fundExtract, boolean show) {
        SpUtils.putString("key_fund_extract", fundExtract);
    }

    public int getState() {
        // The guide step defaults to 0 when it has never been set.
        return SpUtils.getInt("key_guide_state", 0);
    }

    public void setState(int state) {
        SpUtils.putInt("key_guide_state", state);
    }

    public boolean isAutoSubmit() {
        return autoSubmit;
    }

    public void setAutoSubmit(boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public int getLevel() {
        return level;
    }

    public double getSchedule() {
        return schedule;
    }

    public int getLimit() {
        return limit;
    }

    public int getValue() {
        return value;
    }
}
