/*
 * Tests the SDK's Link protocol layer directly against the gateways the `lan` fixture runs. It
 * covers frame building, the message decoder, topic dispatch, gateway search and binding,
 * reply-code handling, and UDP and TCP sending. Frames are built by `frame`, pushed into the
 * shared decoder by `feed`, and observed through lists that `listen` registers on the global
 * `EventDispatcher`. Tests then poll with `idleUntil`, because dispatch completes later. Several
 * tests hand an `Outcome` to the SDK and block on `await` for either a success object or an error
 * code.
 */
package com.vallavel.debugtreasure.gateway;

import android.os.Looper;

import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.request.AuthenticateRequest;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLConnectHelper;
import com.vallavel.sdk.link.core.connect.HDLTcpConnect;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.core.protocol.LinkMessageDecoder;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.socket.listener.SendListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Link protocol rules the gateway jobs rest on, through the app's SDK classes against the stand-in gateways. */
@RunWith(RobolectricTestRunner.class)
public class LinkProtocolTest extends GatewayTestBase {

    /**
     * Builds the exact bytes the SDK sends for a topic and body, so the decoder tests read frames
     * in the format the app itself writes.
     */
    private static byte[] frame(String topic, String body) {
        return new LinkRequest(topic, body, false).getSendBytes();
    }

    /**
     * Collects every response dispatched on the topic. The list is copy-on-write because dispatch
     * may add to it while the test thread reads it. The registration is never removed here, so
     * each test listens on topics of its own.
     */
    private static List<LinkResponse> listen(String topic) {
        List<LinkResponse> got = new CopyOnWriteArrayList<>();
        EventDispatcher.getInstance().register(topic, m -> got.add((LinkResponse) m));
        return got;
    }

    private static void feed(byte[] bytes) {
        try {
            // A decoder exception is rethrown as an AssertionError carrying the cause, so a bad
            // frame fails the test instead of needing a checked-exception signature.
            LinkMessageDecoder.getInstance().read(new Packet(bytes));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(long ms) {
        // Waits a fixed wall-clock time while the loopers keep running; tests use it where they
        // must show that nothing more arrives.
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void decoderCutsPartialAndJoinedFramesByUtf8ByteLength() {
        List<LinkResponse> got = listen("/user/g1/custom/test/frames");
        byte[] one = frame("/user/g1/custom/test/frames", "{\"name\":\"客厅\"}");
        // The body {"name":"客厅"} is 13 characters but 17 UTF-8 bytes (9 + 6 + 2), because each of
        // the two CJK characters takes 3 bytes. The header must therefore count bytes, not
        // characters.
        assertTrue(new String(one, StandardCharsets.UTF_8).contains("Length:17\r\n"));
        byte[] two = frame("/user/g1/custom/test/frames", "{\"n\":2}");
        byte[] joined = Arrays.copyOf(one, one.length + two.length);
        System.arraycopy(two, 0, joined, one.length, two.length);
        // The joined stream is fed in three cuts: first 10 bytes, which is an incomplete header;
        // then the rest of frame one plus 3 bytes of frame two; then the remainder. The decoder
        // must buffer across calls and emit exactly two messages, in order.
        feed(Arrays.copyOfRange(joined, 0, 10));
        feed(Arrays.copyOfRange(joined, 10, one.length + 3));
        feed(Arrays.copyOfRange(joined, one.length + 3, joined.length));
        idleUntil(() -> got.size() == 2);
        assertEquals("{\"name\":\"客厅\"}", got.get(0).getData());
        assertEquals("{\"n\":2}", got.get(1).getData());
    }

    @Test
    public void aFrameWithAnEmptyBodyDoesNotHoldUpTheFramesAfterIt() {
        List<LinkResponse> got = listen("/user/g1/custom/test/after");
        // A frame with Length:0 has no body bytes. The decoder must end it at the blank line and
        // parse the next frame, or the listener on the following topic would never fire.
        feed("Topic:/user/g1/custom/test/empty\r\nLength:0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        feed(frame("/user/g1/custom/test/after", "{\"n\":1}"));
        idleUntil(() -> got.size() == 1);
        assertEquals("{\"n\":1}", got.get(0).getData());
    }

    @Test
    public void hexFramesArePostedByCommandWithTheHeaderStrippedForReplies() {
        List<LinkResponse> list = listen("65531_258");
        List<LinkResponse> other = listen("65531_262");
        // The two bytes after the leading zeros select the command: 0x01,0x02 gives 258 and
        // 0x01,0x06 gives 262, the topics listened on above. The 258 listener must receive only
        // the 2 bytes after the 11-byte header, while the 262 listener receives all 12 bytes of
        // its frame.
        feed(new byte[]{'h', 'e', 'x', 0, 0, 0x01, 0x02, 0, 0, 0, 2, 7, 8});
        feed(new byte[]{'h', 'e', 'x', 0, 0, 0x01, 0x06, 0, 0, 0, 1, 9});
        idleUntil(() -> list.size() == 1 && other.size() == 1);
        assertArrayEquals(new byte[]{7, 8}, list.get(0).getByteData());
        assertEquals(12, other.get(0).getByteData().length);
    }

    @Test
    public void topicsMatchSegmentBySegmentWithTheIdAsWildcard() {
        List<LinkResponse> up = listen("/user/+/custom/native/zigbee/up");
        // Of the four frames, only the last has exactly the listened topic, with the id in the `+`
        // position. The others differ by an extra trailing segment, a different first segment, or
        // a different last segment.
        feed(frame("/user/a4c138000011/custom/native/zigbee/up/slaveoid/s1", "Y {}"));
        feed(frame("/base/a4c138000011/custom/native/zigbee/up", "Z {}"));
        feed(frame("/user/a4c138000011/custom/native/zigbee/down", "W {}"));
        feed(frame("/user/a4c138000011/custom/native/zigbee/up", "X {}"));
        idleUntil(() -> up.size() >= 1);
        // After the first match arrives, 300 ms more of idling gives any wrongly matched frame
        // time to be dispatched before the count is checked.
        idle(300);
        assertEquals(1, up.size());
        assertEquals("X {}", up.get(0).getData());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsBothGatewaysAndFiltersByHome() {
        List<GatewayBean> all = (List<GatewayBean>) search("", true);
        assertEquals(2, all.size());
        // Search order is not relied on; the gateway at the first lan address is picked by its IP.
        GatewayBean first = all.get(0).getIp_address().equals(lan.gatewayIps[0]) ? all.get(0) : all.get(1);
        Outcome bound = new Outcome();
        HDLLinkLocalGateway.getInstance().bindGateway("", first.getDevice_mac(), "home-f", "", first.getIp_address(), false, bound);
        assertEquals("1", bound.await());
        try {
            List<GatewayBean> home = (List<GatewayBean>) search("home-f", false);
            assertEquals(1, home.size());
            assertEquals("home-f", home.get(0).getHomeId());
            // With the second argument true, the home filter does not narrow the result and both
            // gateways come back. With false, only the gateway bound to home-f is returned, and an
            // unknown home yields an exception with the get-gateway failure code.
            assertEquals(2, ((List<?>) search("home-f", true)).size());
            HDLLinkException none = (HDLLinkException) search("another-home", false);
            assertEquals(HDLLinkCode.HDL_GET_GATEWAY_FAILURE_ERROR.getCode(), none.getCode());
        } finally {
            // The gateway is bound back to an empty home id in a finally block, so a failed
            // assertion cannot leave it bound to home-f for other tests.
            HDLLinkLocalGateway.getInstance().bindGateway("", first.getDevice_mac(), "", "", first.getIp_address(), false, new Outcome());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchDropsRepliesWithoutOidOrMacAndReportsOnlyItsTypes() {
        Outcome result = new Outcome();
        HDLLinkLocalGateway.getInstance().refreshGatewayByHome("", true, result);
        String reply = "{\"code\":\"200\",\"objects\":{\"oid\":\"%s\",\"device_mac\":\"%s\",\"homeId\":\"\",\"master\":\"false\",\"gatewayType\":\"%s\"}}";
        // Gives the search request 200 ms of looper time to go out before the replies are fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        feed(frame("/user/all/custom/gateway/search_reply", String.format(reply, "", "m1", "AGATEWAY")));
        feed(frame("/user/all/custom/gateway/search_reply", String.format(reply, "o2", "", "AGATEWAY")));
        feed(frame("/user/all/custom/gateway/search_reply", String.format(reply, "o3", "m3", "BUSPRO")));
        List<GatewayBean> found = (List<GatewayBean>) result.await();
        // The three fed replies have, in turn, an empty oid, an empty mac, and a gateway type the
        // search does not report. None of them is in the result, which holds only the two lan
        // gateways, each with an address in the lan subnet.
        assertEquals(2, found.size());
        for (GatewayBean g : found) assertTrue(g.getIp_address().startsWith(lan.subnet));
        // The reply of the unreported type is still kept for lookup by id, while neither
        // incomplete reply can be looked up.
        assertNotNull(HDLLinkLocalGateway.getInstance().getGatewayByOidOrGatewayId("m3"));
        assertEquals(null, HDLLinkLocalGateway.getInstance().getGatewayByOidOrGatewayId("m1"));
        assertEquals(null, HDLLinkLocalGateway.getInstance().getGatewayByOidOrGatewayId("o2"));
    }

    @Test
    public void replyCodesDecideSuccessAndAnUnansweredRequestTimesOut() {
        String ip = lan.gatewayIps[0];
        Outcome[] outcomes = new Outcome[4];
        // Case by case: code "0" succeeds, and a body with no code at all succeeds. Code "500"
        // ends with the timeout code, the same as the request that gets no reply (the null body).
        String[] bodies = {"{\"code\":\"0\"}", "{\"objects\":[]}", "{\"code\":\"500\"}", null};
        for (int i = 0; i < 4; i++) {
            outcomes[i] = new Outcome();
            LinkRequest request = new LinkRequest("/user/g/custom/test/code" + i, "{\"id\":\"" + i + "\"}", false);
            new HDLConnectHelper(600L, 1, ip, 8585, request, outcomes[i], false).send();
            // Each reply is fed straight into the decoder on the request topic with "_reply"
            // appended, right after its request is sent.
            if (bodies[i] != null) feed(frame("/user/g/custom/test/code" + i + "_reply", bodies[i]));
        }
        assertTrue(outcomes[0].await() instanceof LinkResponse);
        assertTrue(outcomes[1].await() instanceof LinkResponse);
        assertEquals(HDLLinkCode.HDL_TIMEOUT_ERROR, outcomes[2].await());
        assertEquals(HDLLinkCode.HDL_TIMEOUT_ERROR, outcomes[3].await());
    }

    @Test
    public void gatewayAnswersOverTcpAndAnUnknownTopicIsRefused() {
        // A search comes first, and the test then polls until the TCP socket to the first gateway
        // reports connected before sending the requests below.
        search("", true);
        String ip = lan.gatewayIps[0];
        idleUntil(() -> HDLTcpConnect.getTcpSocketBoot(ip).isConnected());
        Outcome known = new Outcome();
        HDLLinkLocalGateway.getInstance().getGatewayInfo(ip, "any-id", false, known);
        assertTrue(known.await().toString().contains("server_addr"));
        Outcome unknown = new Outcome();
        // A topic the gateway does not know gets no answer, so the request ends with the timeout
        // code rather than any refusal code.
        HDLLinkLocalGateway.getInstance().sendDataToLinkGateway(ip, "any-id", false, "/user/%s/custom/no/such/topic", null, "test", unknown);
        assertEquals(HDLLinkCode.HDL_TIMEOUT_ERROR.getCode(), ((HDLLinkException) unknown.await()).getCode());
    }

    @Test
    public void aUdpSendTellsItsCallbackWhetherThePacketLeft() {
        List<String> told = new CopyOnWriteArrayList<>();
        // One real lan address and one name under the reserved .invalid top-level domain, which
        // cannot resolve.
        for (String ip : new String[]{lan.gatewayIps[0], "no-such-gateway.invalid"}) {
            HDLUdpConnect.getInstance().getUdpBoot().sendMsg(ip, 8585, frame("/user/g/custom/test/udp", "{}"), new SendListener() {
                @Override
                public void onSucceed() {
                    told.add(ip + " sent");
                }

                @Override
                public void onError() {
                    told.add(ip + " failed");
                }
            });
        }
        // The list is checked right after the loop, with no idling, so each listener must already
        // have been called, in send order, before `sendMsg` returned.
        assertEquals(Arrays.asList(lan.gatewayIps[0] + " sent", "no-such-gateway.invalid failed"), told);
    }

    @Test
    public void aTcpConnectionAttemptAnnouncesThisDeviceOnTheLan() {
        List<LinkResponse> got = listen("/user/all/custom/gateway/broadcast");
        AuthenticateRequest.AuthenticateDeviceInfoBean device = new AuthenticateRequest.AuthenticateDeviceInfoBean();
        // A recognisable MAC is set so the broadcast can be tied to this device. The finally block
        // clears the device info so later tests start without it.
        device.setDeviceMAC("AA000000000000CC");
        HDLLinkConfig.getInstance().setDeviceInfoBean(device);
        try {
            // Only asking for a TCP boot to an address in the lan subnet must be enough to make
            // the app broadcast its device info.
            HDLTcpConnect.getTcpSocketBoot(lan.subnet + ".7");
            idleUntil(() -> !got.isEmpty());
            assertTrue(got.get(0).getData().contains("AA000000000000CC"));
        } finally {
            HDLLinkConfig.getInstance().setDeviceInfoBean(null);
        }
    }

    @Test
    public void withTcpDownTheRequestLeavesTheLanAndTimesOut() throws Exception {
        String unreachable = lan.subnet + ".9";
        int seen = lan.lines.size();
        Outcome outcome = new Outcome();
        LinkRequest request = new LinkRequest("/user/g/custom/gateway/remote/get", "{\"id\":\"x\"}", false);
        // The request goes to port 8586 at an address in the subnet where no gateway answers, with
        // true as the last argument. It must end with the timeout code, and no line containing
        // remote/get may appear on the lan within 500 ms.
        new HDLConnectHelper(600L, 1, unreachable, 8586, request, outcome, true).send();
        assertEquals(HDLLinkCode.HDL_TIMEOUT_ERROR, outcome.await());
        assertEquals(null, lan.await(seen, "remote/get", 500));
    }
}
