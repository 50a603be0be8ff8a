/*
 * Runs the Quick proxy's game calls through SDK.callSdk under Robolectric, with channel classes
 * that log each call they receive. Each test starts from launch(), which sets a fixed ANDROID_ID,
 * records every event as "event data" and takes an SdkActivity through setup. Results are checked
 * against the text callSdk answers, the last event the game got and the lines logged under
 * ChannelSdk.
 */
package net.mellalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import net.mellalor.util.JsonTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickJobsTest {
    private final List<String> events = new ArrayList<>();
    private ActivityController<SdkActivity> game;

    @Before
    public void launch() {
        // Robolectric's device has no ANDROID_ID; device-1 is what the login, relogin and verified
        // events carry as uuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SDK.setGameListener((event, data) -> events.add(event + " " + data));
        // setup() runs create, start and resume, so OnSdkInit has already been sent before any
        // test body runs.
        game = Robolectric.buildActivity(SdkActivity.class).setup();
    }

    private String last() {
        return events.get(events.size() - 1);
    }

    /** What the channel stand-in received, one log line each. */
    private String channel() {
        StringBuilder sb = new StringBuilder();
        // ShadowLog keeps every Log call of the run; reading only ChannelSdk leaves out the
        // proxy's own MellalorSdk lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelSdk")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void initReportsToGame() {
        assertEquals("[OnSdkInit 0]", events.toString());
        assertTrue(channel().contains("init 10000001"));
    }

    @Test
    public void initWithoutConfigOrProductCodeFailsWithoutChannel() {
        // Drops the launch's channel lines, so the empty check below sees only these two checkInit
        // calls.
        ShadowLog.reset();
        Quick quick = new Quick();
        // A new Quick has no mConfig, and 3 is the failed status listed in SdkProxy.
        assertEquals(3, quick.checkInit(game.get()));
        quick.mConfig = new JsonTable("{\"productKey\":\"k\"}");
        assertEquals(3, quick.checkInit(game.get()));
        assertEquals("", channel());
    }

    @Test
    public void login() {
        assertEquals("true", SDK.callSdk("Login", ""));
        // cid 999 is what Extend's getChannelType answers; only the start of the event is checked.
        assertTrue(last().startsWith("OnSdkLogin {\"ret\":0,\"uuid\":\"device-1\",\"cid\":999,"));
    }

    @Test
    public void logout() {
        SDK.callSdk("Login", "");
        assertEquals("true", SDK.callSdk("Logout", ""));
        assertEquals("OnSdkLogout 0", last());
    }

    @Test
    public void switchAccount() {
        assertEquals("true", SDK.callSdk("switchAccount", ""));
        assertTrue(last().startsWith("OnSdkRelogin {\"ret\":0,\"uuid\":\"device-1\""));
    }

    @Test
    public void pay() {
        // qty 0 in the request still comes out as count=1. Price 6 gives both amount and price,
        // ext, ssn and psn go into extrasParams, and inf.desc becomes goodsDesc.
        assertEquals("true", SDK.callSdk("Pay", "{\"ssn\":\"1\",\"psn\":\"r\",\"qty\":0,\"price\":6,\"ext\":\"x\",\"inf\":{\"desc\":\"d\"}}"));
        // Payment calls the pay failure callback at once, so this failure event arrives before
        // callSdk returns.
        assertEquals("OnSdkPay 255", last());
        assertTrue(channel().contains("count=1, amount=6, goodsID=null, price=6, extrasParams={\"ext\":\"x\",\"ssn\":\"1\",\"psn\":\"r\"}, goodsName=Gold, goodsDesc=d"));
    }

    @Test
    public void payWithoutArgOrInfPaysNothing() {
        // An empty argument and a request without inf both answer false, sending no event and
        // never reaching Payment.
        assertEquals("false", SDK.callSdk("Pay", ""));
        assertEquals("false", SDK.callSdk("Pay", "{\"ssn\":\"1\",\"price\":6}"));
        assertEquals(1, events.size());
        assertFalse(channel().contains("pay"));
    }

    @Test
    public void exit() {
        assertEquals("true", SDK.callSdk("ShowExitView", ""));
        assertEquals("OnSdkExit 0", last());
    }

    @Test
    public void statEventRoleInfo() {
        SDK.callSdk("StatEvent", "{\"eid\":3,\"psn\":\"r\",\"nick\":\"Hero\"}");
        assertTrue(channel().contains("gameRoleName=Hero, gameRoleID=r,"));
        // Role fields the game did not send come out empty, and with eid 3 the role goes with
        // created=true.
        assertTrue(channel().contains("gameRoleGender=, gameRolePower=, partyRoleId=, partyRoleName=, professionId=, profession=, friendlist=无} created=true"));
    }

    @Test
    public void statEventUploads() {
        SDK.callSdk("StatEvent", "{\"eid\":9,\"a\":1,\"b\":2}");
        SDK.callSdk("StatEvent", "{\"eid\":8,\"k\":\"v\"}");
        SDK.callSdk("StatEvent", "level_up");
        SDK.callSdk("StatEvent", "{\"a\":1}");
        // Four inputs give three lines. eid 9 with two other names uploads them as JSON, and eid 8
        // with one name uploads only its value. Plain text becomes the code with empty params, and
        // a table without eid uploads nothing.
        assertTrue(channel().endsWith("uploadNode 9 {\"a\":1,\"b\":2}\nuploadNode 8 v\nuploadNode level_up \n"));
    }

    @Test
    public void uploadNode() {
        SDK.callSdk("uploadNode", "[\"tutorial\",\"done\"]");
        SDK.callSdk("uploadNode", "{\"code\":\"shop\",\"params\":\"open\"}");
        SDK.callSdk("uploadNode", "[\"alone\"]");
        // A one-element array has no params and uploads nothing, so the output ends with the shop
        // line.
        assertTrue(channel().endsWith("uploadNode tutorial done\nuploadNode shop open\n"));
    }

    @Test
    public void queries() {
        assertEquals("999", SDK.callSdk("GetChannel", ""));
        assertEquals("device-1", SDK.callSdk("getDeviceID", ""));
        assertEquals("stand-in", SDK.callSdk("getExtrasConfig", "channel"));
        assertEquals("true", SDK.callSdk("isFunctionSupported", "105"));
    }

    @Test
    public void channelFunctions() {
        assertEquals("true", SDK.callSdk("ShowAccountCenter", ""));
        assertEquals("true", SDK.callSdk("enterBbs", ""));
        SDK.callSdk("showToolBar", "");
        SDK.callSdk("hideToolBar", "");
        assertEquals("true", SDK.callSdk("callFunction", "104"));
        SDK.callSdk("callFunctionWithParams", "[106,\"a\",\"b\"]");
        SDK.callSdk("callFunctionWithParams", "{\"func\":106,\"info\":[\"c\"]}");
        SDK.callSdk("callPlugin", "106");
        // Traced in call order: ShowAccountCenter 102, enterBbs 101, showToolBar 103, hideToolBar
        // 104, then callFunction 104. Params come from the array's tail or the info array, and
        // callPlugin without params logs an empty list.
        assertTrue(channel().endsWith("callFunction 102\ncallFunction 101\ncallFunction 103\ncallFunction 104\ncallFunction 104\n"
                + "callFunctionWithParams 106 [a, b]\ncallFunctionWithParams 106 [c]\ncallPlugin 106 []\n"));
    }

    @Test
    public void share() {
        SDK.callSdk("share", "{\"title\":\"Hi\",\"type\":\"link\"}");
        assertTrue(channel().contains("callFunctionWithParams 108 [ShareInfo{title=Hi, content=null, imgPath=null, imgUrl=null, url=null, type=link,"));
    }

    @Test
    public void realName() {
        SDK.callSdk("Login", "");
        // Needs the Login above, because Extend answers function 105 only for a signed-in user;
        // its uid reaches the game as uuid.
        SDK.callSdk("realName", "");
        assertEquals("OnSdkVerified {\"uuid\":\"device-1\",\"age\":0,\"realName\":false,\"resumeGame\":true,\"other\":false}", last());
    }

    @Test
    public void lifecycleReachesChannel() {
        game.pause().stop().restart().resume().newIntent(new Intent(Intent.ACTION_VIEW));
        shadowOf(game.get()).callOnActivityResult(1, 2, null);
        game.pause().stop().destroy();
        assertTrue(channel().endsWith("onPause\nonStop\nonRestart\nonStart\nonResume\nonNewIntent Intent { act=android.intent.action.VIEW }\n"
                + "onActivityResult 1 2\nonPause\nonStop\nonDestroy\n"));
    }

    @Test
    public void unknownFunctionAnswersNull() {
        // getMethod throws NoSuchMethodException, which callSdk logs and turns into null.
        assertNull(SDK.callSdk("noSuchFunction", "x"));
    }
}
