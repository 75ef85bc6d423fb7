/*
 * Round-trip tests for two generated protobuf messages: a NetworkRequestMetric keeps the fields it
 * was given and reports the rest as absent, and a PerfSessionData is checked for its wire layout,
 * for skipping unknown fields inside Metadata, and for requiring Metadata both when built and when
 * parsed from truncated bytes.
 */
package app.perf.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class PerfProtoTest {
    @Test
    public void networkRequestMetricRoundTrips() throws Exception {
        // A negative value and one past 32 bits check that full long values survive the wire.
        NetworkRequestMetric sent = NetworkRequestMetric.newBuilder()
                .setStartTime(1000L).setEndTime(1250L).setDurationMs(250L)
                .setResponseCode(200L).setBytesReceived(-1L).setClientStartUs(1L << 40)
                .setName("fetch").setHost("example.org").setPath("/api/v1")
                .setNetwork(Network.getDefaultInstance())
                .build();

        NetworkRequestMetric got = NetworkRequestMetric.PARSER.parseFrom(sent.toByteArray());

        assertTrue(got.hasStartTime() && got.hasEndTime() && got.hasDurationMs());
        assertEquals(1000L, got.getStartTime());
        assertEquals(1250L, got.getEndTime());
        assertEquals(250L, got.getDurationMs());
        assertEquals(200L, got.getResponseCode());
        assertEquals(-1L, got.getBytesReceived());
        assertEquals(1L << 40, got.getClientStartUs());
        assertEquals("fetch", got.getName().toStringUtf8());
        assertEquals("example.org", got.getHost().toStringUtf8());
        assertEquals("/api/v1", got.getPath().toStringUtf8());
        assertTrue(got.hasNetwork());
        // Fields never set must read back as absent, not merely as zero.
        assertFalse(got.hasBytesSent() || got.hasRequestSize() || got.hasLatency()
                || got.hasResponseSize() || got.hasConnectTime() || got.hasSslTime()
                || got.hasClientEndUs());
    }

    @Test
    public void perfSessionDataRoundTripsAndNeedsMetadata() throws Exception {
        PerfSessionData sent = PerfSessionData.newBuilder()
                .setMetadata(Metadata.getDefaultInstance())
                .setSessionId("session-1").setSessionStartUs(123456789L)
                .addAllEntries(Arrays.asList(SessionEntry.getDefaultInstance(),
                        SessionEntry.newBuilder().build()))
                .build();
        byte[] bytes = sent.toByteArray();

        PerfSessionData got = PerfSessionData.PARSER.parseFrom(bytes);
        assertTrue(got.isInitialized() && got.hasMetadata());
        assertFalse(got.hasResource());
        assertEquals("session-1", got.getSessionId().toStringUtf8());
        assertEquals(123456789L, got.getSessionStartUs());
        // Re-encoding the parsed message gives identical bytes, so nothing was lost or reordered.
        assertArrayEquals(bytes, got.toByteArray());
        // Fields on the wire in order, each entry its own field 132 record.
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        int[] tags = new int[5];
        // Each tag is field number times 8 plus wire type: 330 is field 41 length-delimited, 1042
        // field 130 length-delimited, 1048 field 131 varint, and 1058 field 132 length-delimited,
        // once per entry.
        for (int i = 0; i < tags.length; i++) {
            tags[i] = in.readTag();
            in.skipField(tags[i]);
        }
        assertArrayEquals(new int[] {330, 1042, 1048, 1058, 1058}, tags);
        assertTrue(in.isAtEnd());

        // Metadata carrying fields unknown here is skipped, not rejected.
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(raw);
        out.writeBytes(41, ByteString.copyFrom(new byte[] {8, 7, 18, 1, 'x'}));
        out.flush();
        // Only the outer field number, 41, is Metadata's; the parse succeeds with metadata
        // present.
        assertTrue(PerfSessionData.PARSER.parseFrom(raw.toByteArray()).hasMetadata());

        PerfSessionData.Builder noMetadata = PerfSessionData.newBuilder().setSessionId("s");
        // buildPartial does not check required fields, so the partial message reports itself
        // uninitialised while build throws.
        assertFalse(noMetadata.buildPartial().isInitialized());
        try {
            noMetadata.build();
            fail();
        } catch (UninitializedMessageException expected) {
        }
        try {
            // Eight bytes hold the whole empty Metadata record, a two-byte tag and a zero length,
            // then break off inside the session id, whose record needs 2 + 1 + 9 bytes; the
            // exception still carries the partly read message with metadata set.
            PerfSessionData.PARSER.parseFrom(Arrays.copyOf(bytes, 8));
            fail();
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(((PerfSessionData) expected.getUnfinishedMessage()).hasMetadata());
        }
    }
}
