/*
 * Drives UnityPlayerActivity under Robolectric and checks what it passes to the engine, the SDKs
 * and Android. It does this by reading the log lines that the stub classes write under the tags
 * UnityPlayer, GuGame, otherClass and PaymentCtl. Before each test, start() launches an activity,
 * runs its main looper for one second and then clears the log, so each test sees only the lines it
 * causes itself. Tests push SDK settings through the BuyInfoCallback that payClass holds and read
 * the results back through the activity's getters. Tests that need a network answer start a local
 * HttpServer, whose reply each test sets and which stop() shuts down.
 */
package com.ixdelin.Runningzombies.egame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.ixdelin.xcm.R;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the game's Android layer does, each part started as Android, Unity or an SDK starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test object is built, before start() launches the activity, so it is whatever
     * payClass holds at that point; the tests call it the way the settings server would.
     */
    private final BuyInfoCallback sdk = payClass.setBuyinfoCallback;
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;
    /**
     * Stays null unless a test calls serve(), which is why stop() checks it before stopping.
     */
    private HttpServer server;
    /**
     * Volatile because the server's handler reads it on the HttpServer thread while the test
     * thread writes it, sometimes between two requests.
     */
    private volatile String reply;

    @Before
    public void start() {
        controller = launch();
        game = controller.get();
        // The launch posts delayed work that runs within this one second; resetting the log
        // afterwards keeps those launch lines out of every test's assertions.
        idle(Duration.ofSeconds(1));
        ShadowLog.reset();
    }

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
        // Cleared so that later launches find no event URL, and the Ed_ShowActive stub answers "0"
        // again.
        System.clearProperty("huodong.url");
    }

    private ActivityController<UnityPlayerActivity> launch() {
        // Lets the phone-info reads pass the permission check; Robolectric's TelephonyManager
        // still returns null IMEI and IMSI, so the launch test expects "null,null".
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch from the home screen would.
        return Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup();
    }

    private static void idle(Duration time) {
        // The main looper is paused, so posted and delayed tasks run only when this moves its
        // clock forward; this is how the tests reach the delayed SDK start.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text, in the order it was logged, and drops the level and tag.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static boolean unity(String objectMethodArg) {
        // This is the exact line the UnityPlayer stub writes, "UnitySendMessage object method
        // arg", so an empty argument leaves a trailing space, as in "GamePause ".
        return logs("UnityPlayer").contains("UnitySendMessage " + objectMethodArg);
    }

    /** A server on 127.0.0.1 that answers every GET with {@link #reply}; gives its address. */
    private String serve() throws IOException {
        // Port 0 lets the system pick a free port, which serve() then reads back; a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is read on each request, not when the server starts, so the WeChat test
            // can change it between two calls.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response; without it the client would keep waiting for
            // the rest of the body.
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void launchShowsUnitySendsThePhoneInfoAndStartsTheSdksAfterOneSecond() {
        // A second launch; start() cleared the log after its own launch, so the lines checked here
        // come from this one.
        UnityPlayerActivity started = launch().get();
        assertTrue(app instanceof StartApplication);
        assertTrue(((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertTrue((started.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The third field only has to be non-empty (.+); the other fields are fixed, and the last
        // two come from Build.
        assertTrue(logs("UnityPlayer").stream().anyMatch(m -> m.matches("UnitySendMessage UICommunicator "
                + "PhoneBaseInformation null,null,.+,1,c0001," + Build.MODEL + "," + Build.VERSION.RELEASE)));
        assertTrue(unity("UICommunicator CODEURL " + UnityPlayerActivity.ServerUrl + "/gongzhonghao/erweima.php"));
        assertTrue(unity("UICommunicator CHECKURL " + UnityPlayerActivity.ServerUrl + "/gongzhonghao/check.php"));
        // StartApplication.abc starts as "", so the argument is empty and the line ends with a
        // space.
        assertTrue(unity("UICommunicator SetAddcharacters "));
        // At 900 ms neither SDK has been initialised, and at 1000 ms both have; this pins the
        // delay of the SDK start to more than 900 ms and at most 1000 ms.
        idle(Duration.ofMillis(900));
        assertFalse(logs("GuGame").contains("init"));
        idle(Duration.ofMillis(100));
        assertTrue(logs("GuGame").contains("init") && logs("otherClass").contains("init"));
        // payClass holds the activity launched last, not the one from start().
        assertSame(started, payClass.mActivity);
    }

    @Test
    public void lifecycleAndInputReachTheEngineAndTheSdks() {
        // Pause comes before resume; otherClass logs its pause as "onPuase", the name of its
        // method.
        controller.pause().resume();
        game.onConfigurationChanged(game.getResources().getConfiguration());
        game.onWindowFocusChanged(true);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor makes an ACTION_MULTIPLE event carrying characters, which is a third
        // kind of key event.
        game.dispatchKeyEvent(new KeyEvent(0, "a", 0, 0));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        game.onTouchEvent(touch);
        game.onGenericMotionEvent(touch);
        List<String> engine = logs("UnityPlayer");
        assertTrue(engine.containsAll(asList("pause", "resume", "windowFocusChanged true")));
        assertTrue(engine.stream().anyMatch(m -> m.startsWith("configurationChanged")));
        // Three key events, one touch and one generic motion event make five injected events.
        assertEquals(5, engine.stream().filter(m -> m.startsWith("injectEvent")).count());
        assertEquals(asList("onPause", "onResume"), logs("GuGame"));
        assertEquals(asList("onPuase", "onResume"), logs("otherClass"));
    }

    @Test
    public void payFromUnitysThreadSendsEachCodeThroughGuGame() throws InterruptedException {
        Thread unity = new Thread(() -> {
            payClass.getInstance().pay("5");
            payClass.getInstance().pay("6");
        });
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The GuGame stub answers every payment as unpaid; the "pay" prefix comes from its
        // four-argument pay overload, not from the "jump pay" one.
        assertEquals(asList("pay 5: unpaid", "pay 6: unpaid"), logs("GuGame"));
        assertEquals(asList("fail", "fail"), logs("PaymentCtl"));
    }

    @Test
    public void orderIsAnsweredToUnity() {
        game.Order(3);
        // The GamePurchase stub answers order 3 with pay code "3", the UNPAID code and an empty
        // trade id; Unity is expected to receive "3@".
        assertTrue(unity("UICommunicator OnBillingFinish 3@"));
    }

    @Test
    public void sdkSettingsBecomeTheGameSwitches() {
        sdk.setdrop(1, 0, 2);
        sdk.setKong(1, 2, 1, 0);
        sdk.setMianFei(0);
        sdk.setHappiness(1, 0, 64);
        sdk.setOtherKong("1", "1", "0");
        sdk.setMyDlog(1);
        // The SIM is set before the getters run, because OSneeds() and Customneeds() read the
        // carrier when called; for 46001 PhoneUtils gives type 2, so OSneeds keeps its value and
        // Customneeds is 0.
        shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator("46001");
        // The expected values are in the same order as the getters listed after them, from Buy to
        // Customneeds.
        assertArrayEquals(new int[] {2, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 2, 3, 0}, new int[] {game.Buy(),
                game.ShowTip(), game.TouShu(), game.NewHand(), game.LimitTimeGift(), game.DropA(), game.DropB(),
                game.DropC(), game.DropD(), game.DropE(), game.DropFree(), game.OfficialAccount_Control(),
                game.OSneeds(), game.Customneeds()});
        // setMyDlog(1) is what turns isshow on; the tip and ad tests rely on this.
        assertTrue(payClass.isshow);
    }

    @Test
    public void soundSwitchMutesAndUnmutesTheMusic() {
        AudioManager audio = game.getSystemService(AudioManager.class);
        sdk.setSound(false);
        // The GuGame stub mutes and unmutes STREAM_MUSIC through AudioManager, and Robolectric's
        // AudioManager keeps that as a per-stream mute state.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        sdk.setSound(true);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void dropPackageIsShown() {
        // The first three switches are 0; only the last one set to 1 sends ShowPackageID 206.
        sdk.setKong(0, 0, 0, 1);
        assertTrue(unity("UICommunicator ShowPackageID 206"));
    }

    @Test
    public void quitAndAdEvents() {
        game.QuitGame();
        assertTrue(unity("Scripts onExit "));
        // Ad code 11 is handled according to isshow: with isshow false it gives one jiKongAd true,
        // and after setMyDlog(1) it gives sousuokuang true and then jiKongAd true; code 9 gives
        // jiKongAd false, and so does code 15.
        payClass.isshow = false;
        payClass.otherSDKCallback.GunAddAd(9);
        payClass.otherSDKCallback.GunAddAd(11);
        sdk.setMyDlog(1);
        payClass.otherSDKCallback.GunAddAd(11);
        payClass.otherSDKCallback.GunAddAd(15);
        assertEquals(asList("jiKongAd false", "jiKongAd true", "sousuokuang true", "jiKongAd true", "jiKongAd false"),
                logs("otherClass"));
        // Exiting from the other SDK finishes the activity.
        payClass.gameExitCallback.GuGameExit();
        assertTrue(game.isFinishing());
    }

    @Test
    public void otherSdkPayResultsAreReportedAndShown() {
        // Fail and cancel each show a toast and report fail to PaymentCtl, and isSuccess stays
        // false; only paySusses sets it true. The tracking codes expected are 30 for fail, 40 for
        // cancel and 20 for success.
        payClass.isSuccess = false;
        payClass.guGameOtherCallback.payFaild("no money");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payClass.guGameOtherCallback.payCancal();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(payClass.isSuccess);
        payClass.guGameOtherCallback.paySusses();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(payClass.isSuccess);
        assertEquals(asList("otherTj 30", "otherTj 40", "otherTj 20"), logs("GuGame"));
        assertEquals(asList("fail", "fail", "success"), logs("PaymentCtl"));
    }

    @Test
    public void weChatReplyOpensTheAccountPageOrTheWeChatLink() throws IOException {
        // ServerUrl is pointed at the local server, so GetWeChat fetches from it and
        // GudaWXActivity uses it as its base URL.
        UnityPlayerActivity.ServerUrl = serve();
        reply = "<img src='" + UnityPlayerActivity.ServerUrl + "/gongzhonghao/erweima.php'>";
        game.GetWeChat();
        Intent page = shadowOf(game).getNextStartedActivity();
        // The Intent that GetWeChat started is turned into a real GudaWXActivity, so the test can
        // check that its WebView received the reply unchanged.
        ViewGroup content = Robolectric.buildActivity(GudaWXActivity.class, page).setup().get()
                .findViewById(android.R.id.content);
        assertEquals(reply, shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        reply = "<a href='weixin://dl/business/?t=abc'>";
        game.GetWeChat();
        assertEquals("weixin://dl/business/?t=abc", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerServiceCallsAndOpensQq() {
        game.TouShuPhoneUI();
        Intent call = shadowOf(game).getNextStartedActivity();
        // Both the action and the number are compared in one string, so a mismatch shows both.
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
        game.TouShuQQUI();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000000", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void gameInfoComesFromAppNameAndManifest() {
        assertEquals(0, game.V_Image());
        // The text is "游戏名称:" followed by the app's label; the version code "1" on the next line
        // comes from the manifest.
        assertEquals("游戏名称:Zombie Game", game.AboutInfo());
        assertEquals("1", game.VersionCode());
    }

    @Test
    public void webEventSwitchPageAndGift() throws Exception {
        String url = serve() + "/huodong";
        // Set before launch, because the Ed_ShowActive and StartActive stubs read this property
        // when they are called.
        System.setProperty("huodong.url", url);
        reply = "0";
        // A reply of "0" leaves events off; the launch is seen as finished once the line
        // "apple-huoDong=0" has been logged.
        UnityPlayerActivity quiet = waitForEvents(launch().get(), "apple-huoDong=0");
        assertEquals(0, quiet.GameAct());
        reply = "1,1";
        // A reply of "1,1" turns events on (GameAct gives 1) and logs "apple-huoDong2".
        UnityPlayerActivity events = waitForEvents(launch().get(), "apple-huoDong2");
        assertEquals(1, events.GameAct());
        events.GameActStart();
        assertEquals(url, shadowOf(events).getNextStartedActivity().getDataString());
        // The gift is sent to Unity as "id:count", here "7:2".
        UnityPlayerActivity.GameActGift(7, 2);
        assertTrue(unity("UICommunicator ActivityGift 7:2"));
    }

    private static UnityPlayerActivity waitForEvents(UnityPlayerActivity started, String lastLog) throws InterruptedException {
        // Polls with real sleeps, not by running the looper, for up to 500 × 10 ms, about 5 s; it
        // stops early once the line appears among the lines logged under the empty tag.
        for (int i = 0; i < 500 && !logs("").contains(lastLog); i++) {
            Thread.sleep(10);
        }
        // Fails here if the line never appeared within about 5 s.
        assertTrue(logs("").contains(lastLog));
        return started;
    }

    @Test
    public void tipDialogPausesAndItsButtonContinues() {
        payClass.isshow = false;
        // With isshow false no dialog is shown, and Unity receives nothing.
        game.ShowAndroidTip();
        assertNull(ShadowDialog.getLatestDialog());
        sdk.setMyDlog(1);
        game.ShowAndroidTip();
        assertTrue(unity("UICommunicator GamePause "));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The button closes the dialog and sends GameContinue, as GameTipDialog does.
        tip.findViewById(R.id.game_continue).performClick();
        assertFalse(tip.isShowing());
        assertTrue(unity("UICommunicator GameContinue "));
    }

    private int[] drops() {
        // The order is A, Free, B, C, D, E; the expected arrays below follow this order.
        return new int[] {game.DropA(), game.DropFree(), game.DropB(), game.DropC(), game.DropD(), game.DropE()};
    }

    @Test
    public void setdropRules() {
        // c1 is set to 0 first, because it changes what setdrop does to Customneeds and
        // PaymentForCancel.
        GuGame.getInstance().c1 = 0;
        sdk.setdrop(0, 0, 0);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, drops());
        sdk.setdrop(1, 1, 1);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1}, drops());
        // Traced: setdrop(2, 0, 2) turns on only A and C; (1, 1, 3) turns off only D; with d3 = 4
        // or 9 only E is off.
        sdk.setdrop(2, 0, 2);
        assertArrayEquals(new int[] {1, 0, 0, 1, 0, 0}, drops());
        sdk.setdrop(1, 1, 3);
        assertArrayEquals(new int[] {1, 1, 1, 1, 0, 1}, drops());
        sdk.setdrop(1, 1, 4);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 0}, drops());
        sdk.setdrop(1, 1, 9);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 0}, drops());

        UnityPlayerActivity.Customneeds = 0;
        UnityPlayerActivity.PaymentForCancel = 0;
        // With c1 = 3, setdrop(1, 1, 1) sets Customneeds to 0 and PaymentForCancel to 1; with c1 =
        // 1, d3 = 0 gives Customneeds 0 and d3 = 1 gives 1.
        GuGame.getInstance().c1 = 3;
        sdk.setdrop(1, 1, 1);
        assertArrayEquals(new int[] {0, 1}, new int[] {UnityPlayerActivity.Customneeds, game.PaymentForCancel()});
        GuGame.getInstance().c1 = 1;
        sdk.setdrop(1, 1, 0);
        assertEquals(0, UnityPlayerActivity.Customneeds);
        sdk.setdrop(1, 1, 1);
        assertEquals(1, UnityPlayerActivity.Customneeds);
        // Set back to 0, its unset value, because GuGame.getInstance() is one shared object.
        GuGame.getInstance().c1 = 0;
    }

    private int[] kong() {
        // The order is TouShu, Buy, ScreenControl, ShowTip, ShowTipHD.
        return new int[] {game.TouShu(), game.Buy(), game.ScreenControl(), game.ShowTip(), game.ShowTipHD()};
    }

    @Test
    public void setKongSetMianFeiAndSetOtherKongRules() {
        sdk.setKong(0, 0, 0, 0);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, kong());
        // Traced: setKong(1, 1, 1, 0) gives 1, 1, 0, 1, 2; raising g1 and v1 to 2 gives 1, 2, 0,
        // 2, 1, so ShowTip and ShowTipHD swap.
        sdk.setKong(1, 1, 1, 0);
        assertArrayEquals(new int[] {1, 1, 0, 1, 2}, kong());
        sdk.setKong(2, 2, 2, 0);
        assertArrayEquals(new int[] {1, 2, 0, 2, 1}, kong());
        sdk.setKong(1, 3, 3, 0);
        assertArrayEquals(new int[] {1, 0, 1, 2, 1}, kong());
        sdk.setKong(1, 4, 0, 0);
        assertArrayEquals(new int[] {1, 2, 1, 0, 0}, kong());
        sdk.setKong(1, 5, 1, 0);
        assertArrayEquals(new int[] {1, 2, 1, 1, 2}, kong());

        sdk.setdrop(1, 1, 1);
        // setMianFei(0) turns DropFree off even after setdrop has turned it on; setMianFei(5)
        // turns it back to 1.
        sdk.setMianFei(0);
        assertEquals(0, game.DropFree());
        sdk.setMianFei(5);
        assertEquals(1, game.DropFree());

        // A third argument that is not a number, "x", is accepted without an exception.
        sdk.setOtherKong("0", "0", "x");
        assertArrayEquals(new int[] {0, 0}, new int[] {UnityPlayerActivity.Customneeds, UnityPlayerActivity.OSneeds});
        // "1" and "2" give Customneeds 1 and OSneeds 3.
        sdk.setOtherKong("1", "2", "x");
        assertArrayEquals(new int[] {1, 3}, new int[] {UnityPlayerActivity.Customneeds, UnityPlayerActivity.OSneeds});
    }

    @Test
    public void setHappinessRules() {
        // h = 0 gives NewHand 0 and LimitTimeGift 1; h = 2 gives 1 and 0; h = 1 gives 1 and 1.
        sdk.setHappiness(0, 0, 0);
        assertArrayEquals(new int[] {0, 1}, new int[] {game.NewHand(), game.LimitTimeGift()});
        sdk.setHappiness(2, 0, 0);
        assertArrayEquals(new int[] {1, 0}, new int[] {game.NewHand(), game.LimitTimeGift()});
        sdk.setHappiness(1, 0, 0);
        assertArrayEquals(new int[] {1, 1}, new int[] {game.NewHand(), game.LimitTimeGift()});

        UnityPlayerActivity.OfficialAccount_Control = 0;
        payClass.isSuccess = false;
        GuGame.j1 = 0;
        // With isSuccess false and j1 = 0, s2 = 32 gives OfficialAccount_Control 1 and j1 2; s2 =
        // 96 gives 2 and leaves j1 at 0; s2 = 160 gives 4.
        sdk.setHappiness(1, 0, 32);
        assertArrayEquals(new int[] {1, 2}, new int[] {game.OfficialAccount_Control(), GuGame.j1});
        GuGame.j1 = 0;
        sdk.setHappiness(1, 0, 96);
        assertArrayEquals(new int[] {2, 0}, new int[] {game.OfficialAccount_Control(), GuGame.j1});
        sdk.setHappiness(1, 0, 160);
        assertEquals(4, game.OfficialAccount_Control());

        // Once a payment has succeeded, s2 = 32 leaves j1 as it was, here 5.
        payClass.guGameOtherCallback.paySusses();
        GuGame.j1 = 5;
        sdk.setHappiness(1, 0, 32);
        assertEquals(5, GuGame.j1);
    }

    @Test
    public void payRoutesCarrierCodesAndJumpPayments() {
        payClass pay = payClass.getInstance();
        pay.pay("17");
        pay.pay("18");
        pay.pay("105");
        pay.pay("117");
        pay.pay("118");
        pay.payMoney();
        // Six calls give only these four GuGame lines, in call order.
        assertEquals(asList("Unicom18Command: unpaid", "leYouBaoYue 1004: unpaid", "jump pay 5: unpaid",
                "leYouBaoYue 1004: unpaid"), logs("GuGame"));
        // A code that is not a number throws NumberFormatException on the caller's thread.
        assertThrows(NumberFormatException.class, () -> pay.pay("five"));
    }

    @Test
    public void carrierNeedsOnlyOnTheirCarrierAndOnline() {
        UnityPlayerActivity.OSneeds = 3;
        UnityPlayerActivity.Customneeds = 1;
        TelephonyManager phone = game.getSystemService(TelephonyManager.class);
        // With carrier 46001 (type 2), only OSneeds keeps its value; with 46000 (type 1), only
        // Customneeds does; with 46003, both are 0.
        shadowOf(phone).setSimOperator("46001");
        assertArrayEquals(new int[] {3, 0}, new int[] {game.OSneeds(), game.Customneeds()});
        shadowOf(phone).setSimOperator("46000");
        assertArrayEquals(new int[] {0, 1}, new int[] {game.OSneeds(), game.Customneeds()});
        shadowOf(phone).setSimOperator("46003");
        assertArrayEquals(new int[] {0, 0}, new int[] {game.OSneeds(), game.Customneeds()});
        // With no active network, NetStateManager.isOnline is false, so both values are 0 even on
        // their own carrier.
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(phone).setSimOperator("46000");
        assertEquals(0, game.Customneeds());
        shadowOf(phone).setSimOperator("46001");
        assertEquals(0, game.OSneeds());
    }
}
