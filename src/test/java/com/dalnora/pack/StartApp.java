/*
 * Starts the app with a fresh player, dismisses the first dialog that appears and waits for the
 * answer panel. It then advances the scheduler 1.5 seconds and prints the balance, level,
 * progress, question and both answers from the screen, alongside the wallet's own balances.
 * Finally it draws the whole window offscreen and saves it as target/start.png.
 */
package com.dalnora.pack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalnora.pack.wallet.WalletManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (run by name, see README): HomeActivity for a new player against the
 * game-server stand-in, through start_game and the first question; prints the screen and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        startApp(1, 0);
        waitForDialog(null).dismiss();
        waitFor(() -> isShown(R.id.rl_answer));
        advance(1500);
        WalletManager wallet = WalletManager.getInstance();
        System.out.println("余额 wx: " + text(R.id.tv_wx_cash) + " (" + wallet.getWxBalance() + ")"
                + ", red: " + text(R.id.tv_red_cash) + " (" + wallet.getRedBalance() + ")");
        System.out.println("关卡: " + text(R.id.tv_level) + "  进度: " + text(R.id.tv_level_txt).trim());
        System.out.println("题目: " + text(R.id.tv_answer_title));
        System.out.println("答案: " + text(R.id.tv_answer_one) + " / " + text(R.id.tv_answer_two));

        // The decor view is measured and laid out at a fixed 720x1280 by hand, so the image has
        // the same size on any host. NATIVE graphics mode makes draw() produce real pixels.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // The target folder must already exist, or FileOutputStream throws. For PNG the quality
        // argument 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("截图: " + png.getAbsolutePath());
    }
}
