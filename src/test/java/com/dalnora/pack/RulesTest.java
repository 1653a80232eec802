/*
 * Checks, as Robolectric unit tests, the rules other game code builds on: how MoneyFormatter
 * renders amounts, how the WalletManager singleton sums balances and notifies its listeners, which
 * player row PeopleInfoAdapter picks as current, and how TitleViewNew fills its fund and cash pops
 * from the wallet's extract list. The wallet is one shared instance, so every listener a test
 * attaches is removed again. The title test removes the view in a finally block, so a failed
 * assertion does not leave it subscribed.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalnora.pack.fragment.video.adapter.PeopleInfoAdapter;
import com.dalnora.pack.fragment.video.entity.PeopleInfoEntity;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.view.TitleViewNew;
import com.dalnora.pack.wallet.WalletManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the game rests on: money text, the wallet, the current player row, the title pops. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void moneyFormatRoundsToTwoPlacesWithoutTrailingZeros() {
        // 12.345 becomes 12.35 and 12.50 becomes 12.5, so the formatter rounds to two places and
        // then drops trailing zeros; 20.0 and 0 lose the decimal point entirely.
        assertEquals("12.35", MoneyFormatter.format(12.345));
        assertEquals("12.5", MoneyFormatter.format(12.50));
        assertEquals("20", MoneyFormatter.format(20.0));
        assertEquals("0", MoneyFormatter.format(0));
        // As a double, 0.1 + 0.2 is 0.30000000000000004, so the expected "0.3" shows the value is
        // rounded rather than printed raw.
        assertEquals("0.3", MoneyFormatter.format(0.1 + 0.2));
    }

    @Test
    public void walletSumsRoundsAndTellsListeners() {
        List<String> heard = new ArrayList<>();
        // Records only the callbacks under test, as short strings, so both the order and the
        // isAnim flags can be checked in one assertion; updateAccountInfo is deliberately not
        // recorded.
        WalletManager.WalletListener listener = new WalletManager.WalletListener() {
            public void updateAccountInfo() {
            }

            public void updateTitlePopMsg() {
                heard.add("pops");
            }

            public void addWxListener(String source, boolean isAnim) {
                heard.add("wx " + isAnim);
            }

            public void addRedListener(String source, boolean isAnim) {
                heard.add("red " + isAnim);
            }
        };
        WalletManager wallet = WalletManager.getInstance();
        wallet.addListener(listener);
        // The boolean reaches the listener as isAnim, which is why the log expects "wx true" and
        // then "wx false".
        wallet.addFund(0.1, true);
        wallet.addFund(0.2, false);
        // The later assertion expects 1.01 from 1.005, so the cash sum is rounded to two places.
        wallet.addCash(1.005, true);
        // A null extract list must notify updateTitlePopMsg once, giving the "pops" entry, and
        // leave getTitlePops empty.
        wallet.setExtractList(null);
        wallet.removeListener(listener);
        // The listener is already removed, so this fund adds nothing to the log but still counts:
        // 0.1 + 0.2 + 1 = 1.3.
        wallet.addFund(1, true);
        // A zero delta means the wallet must store the rounded sum, not the raw double sum.
        assertEquals(1.3, wallet.getWxBalance(), 0);
        assertEquals(1.01, wallet.getRedBalance(), 0);
        assertEquals(List.of("wx true", "wx false", "red true", "pops"), heard);
        assertEquals(0, wallet.getTitlePops().size());
    }

    @Test
    public void currentRowIsLastStatusOne() {
        // For statuses 1,1,0,1,0 the last 1 is at index 3, so the result is the last status-1
        // index, not the first one or a count. No status 1, an empty list and null all give row 0.
        assertEquals(3, PeopleInfoAdapter.findLastIndexOfStatusOne(players("1,1,0,1,0")));
        assertEquals(0, PeopleInfoAdapter.findLastIndexOfStatusOne(players("0,2,0")));
        assertEquals(0, PeopleInfoAdapter.findLastIndexOfStatusOne(Collections.emptyList()));
        assertEquals(0, PeopleInfoAdapter.findLastIndexOfStatusOne(null));
    }

    /**
     * Turns "1,0" into {status:1},{status:0} inside {data:{player_list:[...]}}. The keys are
     * unquoted, which Gson's lenient parsing of fromJson accepts.
     */
    private List<PeopleInfoEntity.DataBean.PlayerListBean> players(String statuses) {
        String rows = ("{status:" + statuses.replace(",", "},{status:") + "}");
        return new Gson().fromJson("{data:{player_list:[" + rows + "]}}", PeopleInfoEntity.class).getData().getPlayer_list();
    }

    @Test
    public void titlePopsFirstFundWinsAndNoCashHidesRedPop() throws Exception {
        TitleViewNew title = new TitleViewNew(RuntimeEnvironment.getApplication());
        WalletManager wallet = WalletManager.getInstance();
        try {
            // A cash entry comes first, followed by two fund entries. The fund pop must show the
            // first fund entry, with its bold tags rendered away, and the red pop shows the cash
            // text.
            wallet.setExtractList(new JSONArray("[{dec_type:'cash',dec:'红包'},{dec_type:'fund',dec:'<b>第一</b>'},"
                    + "{dec_type:'fund',dec:'第二'}]"));
            assertEquals(View.VISIBLE, title.binding.rlWxPop.getVisibility());
            assertEquals("第一", title.binding.tvWxPop.getText().toString());
            assertEquals("红包", title.binding.tvRedPop.getText().toString());
            // A list without any cash entry must hide the red pop while the fund pop stays; null
            // then hides the fund pop as well.
            wallet.setExtractList(new JSONArray("[{dec_type:'fund',dec:'再答3题'}]"));
            assertEquals(View.GONE, title.binding.rlRedPop.getVisibility());
            assertEquals(View.VISIBLE, title.binding.rlWxPop.getVisibility());
            wallet.setExtractList(null);
            assertEquals(View.GONE, title.binding.rlWxPop.getVisibility());
        } finally {
            wallet.removeListener(title);
        }
    }
}
