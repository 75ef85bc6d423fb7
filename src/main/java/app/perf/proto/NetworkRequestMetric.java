/*
 * Holds one network request measurement as a protobuf-lite message with seventeen optional fields:
 * thirteen int64 values, three text fields (name, host, path) and one nested Network message. Data
 * comes in two ways. PARSER runs the private stream constructor, or the Builder setters fill a
 * builder that buildPartial() copies into a new instance. Data goes out through writeTo(), which
 * emits only fields whose bit is set in bitField0_. The parser, the setters, has*(), writeTo(),
 * getSerializedSize() and buildPartial() all share that bit record, each field owning one mask
 * from 0x1 up to 0x10000. Text fields are held as String or ByteString and converted lazily on
 * first read.
 */
package app.perf.proto;

import java.io.IOException;
import java.util.Objects;

/**
 * After construction the only writes to an instance are the lazy String-to-ByteString caches in
 * the three text getters and the two memo fields. Every other field is assigned only by the stream
 * constructor or by Builder.buildPartial().
 */
public final class NetworkRequestMetric
    extends com.google.protobuf.GeneratedMessageLite
    implements com.google.protobuf.MessageLiteOrBuilder
{
    /**
     * Called only from Builder.buildPartial(), which assigns every value field and bitField0_
     * right after this returns.
     */
    private NetworkRequestMetric(com.google.protobuf.GeneratedMessageLite.Builder<NetworkRequestMetric, ?> builder) {
        super(builder);
    }
    /**
     * Leaves every field at its Java default, so name_, host_, path_ and network_ are null here.
     * The static block relies on calling initFields() immediately afterwards.
     */
    private NetworkRequestMetric(boolean noInit) {}

    /**
     * Shared empty message: no presence bit set and every value at its initFields() default.
     * Builder.mergeFrom() and mergeNetwork() compare against default instances by reference to
     * skip work.
     */
    private static final NetworkRequestMetric DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NetworkRequestMetric(true);
        // Without this call the default instance's text fields would stay null. getName() on it
        // would then return null, because null fails the instanceof String test and is returned by
        // the cast.
        DEFAULT_INSTANCE.initFields();
    }

    public static NetworkRequestMetric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public NetworkRequestMetric getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    // Reads fields until tag 0 or a tag the unknown-field handler rejects.
    private NetworkRequestMetric(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults come first so that any field absent from the input still holds 0, an empty
        // String or Network's default instance rather than null.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // readTag() returns 0 at the end of input. Every other tag is the field number
                // shifted left by three, ORed with the wire type. So 8 is field 1 as a varint (1
                // << 3 = 8) and 34 is field 4 as a length-delimited value (4 << 3 = 32, plus 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        {
                            done = true;
                            break;
                        }
                    default: {
                        // Other tags go to parseUnknownField(). A false result ends the loop as
                        // tag 0 does.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8:
                        {
                            // A scalar field that appears twice is simply overwritten, so the
                            // later value wins and the bit stays set. Wire order between different
                            // fields does not matter because each case only touches its own value
                            // and mask.
                            bitField0_ |= 0x00000001;
                            startTime_ = input.readInt64();
                            break;
                        }
                    case 16:
                        {
                            bitField0_ |= 0x00000002;
                            endTime_ = input.readInt64();
                            break;
                        }
                    case 24:
                        {
                            bitField0_ |= 0x00000004;
                            durationMs_ = input.readInt64();
                            break;
                        }
                    case 34:
                        {
                            bitField0_ |= 0x00000008;
                            // Stores a ByteString, so getName() on a parsed message returns it
                            // with no conversion. host_ and path_ below are read the same way.
                            name_ = input.readBytes();
                            break;
                        }
                    case 40:
                        {
                            bitField0_ |= 0x00000010;
                            bytesSent_ = input.readInt64();
                            break;
                        }
                    case 48:
                        {
                            bitField0_ |= 0x00000020;
                            bytesReceived_ = input.readInt64();
                            break;
                        }
                    case 56:
                        {
                            bitField0_ |= 0x00000040;
                            responseCode_ = input.readInt64();
                            break;
                        }
                    case 64:
                        {
                            bitField0_ |= 0x00000080;
                            requestSize_ = input.readInt64();
                            break;
                        }
                    case 72:
                        {
                            bitField0_ |= 0x00000100;
                            latency_ = input.readInt64();
                            break;
                        }
                    case 80:
                        {
                            bitField0_ |= 0x00000200;
                            responseSize_ = input.readInt64();
                            break;
                        }
                    case 88:
                        {
                            bitField0_ |= 0x00000400;
                            connectTime_ = input.readInt64();
                            break;
                        }
                    case 96:
                        {
                            bitField0_ |= 0x00000800;
                            sslTime_ = input.readInt64();
                            break;
                        }
                    case 106:
                        {
                            bitField0_ |= 0x00001000;
                            host_ = input.readBytes();
                            break;
                        }
                    case 114:
                        {
                            bitField0_ |= 0x00002000;
                            path_ = input.readBytes();
                            break;
                        }
                    // Tag 122 is field 15 as a length-delimited value (15 << 3 = 120, plus 2).
                    // readMessage() reads a length prefix and then parses that many bytes with
                    // Network.PARSER.
                    case 122: {
                        Network.Builder subBuilder = null;
                        // Only a second occurrence of field 15 takes this branch. The bit is set
                        // after the read, so the first occurrence sees it clear and is stored as
                        // parsed. A later one is merged into the earlier Network through its
                        // builder instead of replacing it.
                        if (((bitField0_ & 0x00004000) == 0x00004000)) {
                            subBuilder = network_.toBuilder();
                        }
                        network_ = input.readMessage(Network.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(network_);
                            network_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    // Tags 128 and 136 are fields 16 and 17 as varints. Being above 127, each of
                    // these tags takes two bytes on the wire.
                    case 128:
                        {
                            bitField0_ |= 0x00008000;
                            clientStartUs_ = input.readInt64();
                            break;
                        }
                    case 136:
                        {
                            bitField0_ |= 0x00010000;
                            clientEndUs_ = input.readInt64();
                            break;
                        }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception before rethrowing, so whatever
            // fields were read before the failure stay reachable from it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rewrapped with the same message text and the same
            // unfinished message. The constructor therefore only ever throws
            // InvalidProtocolBufferException.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, after the message fields are in their final
            // state.
            makeExtensionsImmutable();
        }
    }


    /**
     * One presence bit per field. has*(), writeTo() and getSerializedSize() test the
     * same masks.
     */
    private int bitField0_;
    // field 1
    private long startTime_;
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 when field 1 is absent, so only hasStartTime() tells an explicit 0 apart from an
     * unset field. The same holds for every numeric getter below.
     */
    public long getStartTime() {
        return startTime_;
    }

    // field 2
    private long endTime_;
    public boolean hasEndTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getEndTime() {
        return endTime_;
    }

    // field 3
    private long durationMs_;
    public boolean hasDurationMs() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getDurationMs() {
        return durationMs_;
    }

    // field 4
    private Object name_;
    public boolean hasName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * name_ holds either a String (set through the Builder or by initFields) or a ByteString (from
     * parsing). The first call converts a String and caches the result in name_, so the field
     * changes type after the first call.
     */
    public com.google.protobuf.ByteString getName() {
        Object ref = name_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString bytes =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            name_ = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // field 5
    private long bytesSent_;
    public boolean hasBytesSent() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getBytesSent() {
        return bytesSent_;
    }

    // field 6
    private long bytesReceived_;
    public boolean hasBytesReceived() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getBytesReceived() {
        return bytesReceived_;
    }

    // field 7
    private long responseCode_;
    public boolean hasResponseCode() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getResponseCode() {
        return responseCode_;
    }

    // field 8
    private long requestSize_;
    public boolean hasRequestSize() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getRequestSize() {
        return requestSize_;
    }

    // field 9
    private long latency_;
    public boolean hasLatency() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getLatency() {
        return latency_;
    }

    // field 10
    private long responseSize_;
    public boolean hasResponseSize() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getResponseSize() {
        return responseSize_;
    }

    // field 11
    private long connectTime_;
    public boolean hasConnectTime() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getConnectTime() {
        return connectTime_;
    }

    // field 12
    private long sslTime_;
    public boolean hasSslTime() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public long getSslTime() {
        return sslTime_;
    }

    // field 13
    private Object host_;
    public boolean hasHost() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * Converts and caches exactly as getName() does. For example, host "é" set through setHost()
     * comes back as two bytes, because é encodes as two UTF-8 bytes, and host_ then holds that
     * ByteString.
     */
    public com.google.protobuf.ByteString getHost() {
        Object ref = host_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString bytes =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            host_ = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // field 14
    private Object path_;
    public boolean hasPath() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * A path_ filled by the parser is already a ByteString and is returned as is. One set through
     * the Builder is converted once, then cached.
     */
    public com.google.protobuf.ByteString getPath() {
        Object ref = path_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString bytes =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            path_ = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // field 15
    private Network network_;
    public boolean hasNetwork() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * On a parsed or default instance this is Network's default instance whenever field 15 was
     * absent. On a built instance it is whatever the Builder held, whether or not hasNetwork() is
     * true.
     */
    public Network getNetwork() {
        return network_;
    }

    // field 16
    private long clientStartUs_;
    public boolean hasClientStartUs() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public long getClientStartUs() {
        return clientStartUs_;
    }

    // field 17
    private long clientEndUs_;
    public boolean hasClientEndUs() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public long getClientEndUs() {
        return clientEndUs_;
    }

    /**
     * Proto defaults: 0 for every number, an empty String for the three text fields and Network's
     * default instance. Because the text defaults are Strings, the first getName() on a message
     * without field 4 converts it into an empty ByteString.
     */
    private void initFields() {
        startTime_ = 0L;
        endTime_ = 0L;
        durationMs_ = 0L;
        name_ = "";
        bytesSent_ = 0L;
        bytesReceived_ = 0L;
        responseCode_ = 0L;
        requestSize_ = 0L;
        latency_ = 0L;
        responseSize_ = 0L;
        connectTime_ = 0L;
        sslTime_ = 0L;
        host_ = "";
        path_ = "";
        network_ = Network.getDefaultInstance();
        clientStartUs_ = 0L;
        clientEndUs_ = 0L;
    }
    /**
     * Tri-state memo: -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // No field is checked here, so the only result this method ever records is true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
        // The return value is discarded. The call fills memoizedSerializedSize and, through
        // getName(), getHost() and getPath(), turns any String text field into its cached
        // ByteString before the first byte is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, startTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, endTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, durationMs_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Writes the converted getName() value. After this call name_ holds the cached
            // ByteString.
            output.writeBytes(4, getName());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt64(5, bytesSent_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt64(6, bytesReceived_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt64(7, responseCode_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeInt64(8, requestSize_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeInt64(9, latency_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeInt64(10, responseSize_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeInt64(11, connectTime_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeInt64(12, sslTime_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeBytes(13, getHost());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeBytes(14, getPath());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            // writeMessage() emits tag 122, then network_'s serialized size as a varint length
            // prefix, then its bytes.
            output.writeMessage(15, network_);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            output.writeInt64(16, clientStartUs_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            output.writeInt64(17, clientEndUs_);
        }
    }

    /**
     * -1 marks a size not yet computed. 0 is a real result: a message with no bits set serializes
     * to zero bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once computed, the value is reused on every later call. This relies on no presence bit
        // or value changing after construction.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Field 1 with startTime_ = 0 costs 2 bytes: one tag byte for 8 and one varint byte
            // for 0. A negative value costs 11, because a negative int64 is written as a ten-byte
            // varint.
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(1, startTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(2, endTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(3, durationMs_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Uses getName() rather than name_ because name_ may still be a String, and its UTF-8
            // byte length can differ from its char count. Size and writeTo() must see the same
            // bytes.
            size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(4, getName());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(5, bytesSent_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(6, bytesReceived_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(7, responseCode_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(8, requestSize_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(9, latency_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(10, responseSize_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(11, connectTime_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(12, sslTime_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(13, getHost());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(14, getPath());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(15, network_);
        }
        // Field 16's tag 128 needs two varint bytes, so clientStartUs_ = 1 adds 3 bytes here, not
        // 2.
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(16, clientStartUs_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(17, clientEndUs_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and copies only the fields whose presence bits are set in
     * prototype. The builder keeps its own defaults for everything else.
     */
    public static Builder newBuilder(NetworkRequestMetric prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder holds its own field copies, so its setters change only the builder and
     * never this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart that keeps its own copy of every field plus its own bitField0_, using
     * the same masks as the message. Each setter sets a bit and a value. buildPartial() copies
     * both into a new message, and mergeFrom() copies only the fields another message marks
     * present.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NetworkRequestMetric, Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            maybeForceBuilderInitialization();
        }

        // Nothing to set up eagerly.
        private void maybeForceBuilderInitialization() {}

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Takes a snapshot through buildPartial() and merges it into a fresh builder. Merging
            // goes through has*(), so fields unset here stay unset in the clone.
            return create().mergeFrom(buildPartial());
        }

        public NetworkRequestMetric getDefaultInstanceForType() {
            return NetworkRequestMetric.getDefaultInstance();
        }

        /**
         * Matches the message's isInitialized(), which also only ever reports true.
         */
        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // Parses a complete message first and merges afterwards. If parsing throws, the
            // exception leaves this method before any builder field is touched.
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }

        /**
         * buildPartial() followed by isInitialized(). Always true here, so build() never
         * throws here.
         */
        public NetworkRequestMetric build() {
            NetworkRequestMetric result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public NetworkRequestMetric buildPartial() {
            // Every value is copied whether or not its bit is set. Only to_bitField0_ decides
            // which fields the result reports as present and writes out.
            NetworkRequestMetric result = new NetworkRequestMetric(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.startTime_ = startTime_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.endTime_ = endTime_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.durationMs_ = durationMs_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            // Hands the raw String or ByteString to the result without conversion. The message's
            // getter converts it on first use.
            result.name_ = name_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.bytesSent_ = bytesSent_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.bytesReceived_ = bytesReceived_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.responseCode_ = responseCode_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.requestSize_ = requestSize_;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000100;
            }
            result.latency_ = latency_;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000200;
            }
            result.responseSize_ = responseSize_;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000400;
            }
            result.connectTime_ = connectTime_;
            if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                to_bitField0_ |= 0x00000800;
            }
            result.sslTime_ = sslTime_;
            if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                to_bitField0_ |= 0x00001000;
            }
            result.host_ = host_;
            if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                to_bitField0_ |= 0x00002000;
            }
            result.path_ = path_;
            if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                to_bitField0_ |= 0x00004000;
            }
            result.network_ = network_;
            if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                to_bitField0_ |= 0x00008000;
            }
            result.clientStartUs_ = clientStartUs_;
            if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                to_bitField0_ |= 0x00010000;
            }
            result.clientEndUs_ = clientEndUs_;
            // Assigned after all values, so the result's presence bits are exactly the builder's
            // bits as of this call.
            result.bitField0_ = to_bitField0_;
            // The builder stays usable afterwards. Later setters change only the builder's fields,
            // never the returned message.
            return result;
        }

        public Builder mergeFrom(NetworkRequestMetric other) {
            // This is a reference check only. Any other message with no bits set ends the same
            // way, because every branch below is gated by a has*() test.
            if (other == NetworkRequestMetric.getDefaultInstance()) return this;
            if (other.hasStartTime()) {
                // Scalars overwrite. A builder holding startTime 5, merged with a message holding
                // 9, ends with 9. A message without field 1 leaves the 5 untouched.
                setStartTime(other.getStartTime());
            }
            if (other.hasEndTime()) {
                setEndTime(other.getEndTime());
            }
            if (other.hasDurationMs()) {
                setDurationMs(other.getDurationMs());
            }
            if (other.hasName()) {
                bitField0_ |= 0x00000008;
                // Copies the raw stored object, String or ByteString, so no conversion happens. The
                // same applies to host_ and path_ below.
                name_ = other.name_;

            }
            if (other.hasBytesSent()) {
                setBytesSent(other.getBytesSent());
            }
            if (other.hasBytesReceived()) {
                setBytesReceived(other.getBytesReceived());
            }
            if (other.hasResponseCode()) {
                setResponseCode(other.getResponseCode());
            }
            if (other.hasRequestSize()) {
                setRequestSize(other.getRequestSize());
            }
            if (other.hasLatency()) {
                setLatency(other.getLatency());
            }
            if (other.hasResponseSize()) {
                setResponseSize(other.getResponseSize());
            }
            if (other.hasConnectTime()) {
                setConnectTime(other.getConnectTime());
            }
            if (other.hasSslTime()) {
                setSslTime(other.getSslTime());
            }
            if (other.hasHost()) {
                bitField0_ |= 0x00001000;
                host_ = other.host_;

            }
            if (other.hasPath()) {
                bitField0_ |= 0x00002000;
                path_ = other.path_;

            }
            if (other.hasNetwork()) {
                // Unlike the scalars, the nested Network is combined through mergeNetwork()
                // instead of replacing the builder's current one.
                mergeNetwork(other.getNetwork());
            }
            if (other.hasClientStartUs()) {
                setClientStartUs(other.getClientStartUs());
            }
            if (other.hasClientEndUs()) {
                setClientEndUs(other.getClientEndUs());
            }
            return this;
        }

        private int bitField0_;

        private long startTime_ ;
        public Builder setStartTime(long value) {
            bitField0_ |= 0x00000001;
            startTime_ = value;

            return this;
        }

        private long endTime_ ;
        public Builder setEndTime(long value) {
            bitField0_ |= 0x00000002;
            endTime_ = value;

            return this;
        }

        private long durationMs_ ;
        public Builder setDurationMs(long value) {
            bitField0_ |= 0x00000004;
            durationMs_ = value;

            return this;
        }

        private Object name_ = "";
        public Builder setName(String value) {
            // requireNonNull throws before the bit is set, so a null argument leaves the builder
            // unchanged. The same ordering holds in setHost() and setPath().
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            name_ = value;

            return this;
        }

        private long bytesSent_ ;
        public Builder setBytesSent(long value) {
            bitField0_ |= 0x00000010;
            bytesSent_ = value;

            return this;
        }

        private long bytesReceived_ ;
        public Builder setBytesReceived(long value) {
            bitField0_ |= 0x00000020;
            bytesReceived_ = value;

            return this;
        }

        private long responseCode_ ;
        public Builder setResponseCode(long value) {
            bitField0_ |= 0x00000040;
            responseCode_ = value;

            return this;
        }

        private long requestSize_ ;
        public Builder setRequestSize(long value) {
            bitField0_ |= 0x00000080;
            requestSize_ = value;

            return this;
        }

        private long latency_ ;
        public Builder setLatency(long value) {
            bitField0_ |= 0x00000100;
            latency_ = value;

            return this;
        }

        private long responseSize_ ;
        public Builder setResponseSize(long value) {
            bitField0_ |= 0x00000200;
            responseSize_ = value;

            return this;
        }

        private long connectTime_ ;
        public Builder setConnectTime(long value) {
            bitField0_ |= 0x00000400;
            connectTime_ = value;

            return this;
        }

        private long sslTime_ ;
        public Builder setSslTime(long value) {
            bitField0_ |= 0x00000800;
            sslTime_ = value;

            return this;
        }

        private Object host_ = "";
        public Builder setHost(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00001000;
            host_ = value;

            return this;
        }

        private Object path_ = "";
        public Builder setPath(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00002000;
            path_ = value;

            return this;
        }

        private Network network_ = Network.getDefaultInstance();
        public Builder setNetwork(Network value) {
            Objects.requireNonNull(value);
            // Replaces any earlier Network outright. mergeNetwork() combines instead.
            network_ = value;

            bitField0_ |= 0x00004000;
            return this;
        }

        public Builder mergeNetwork(Network value) {
            // Merges only when a Network is already marked present and is not the shared default
            // instance. Otherwise value is stored as given, so the first merge acts like a plain
            // set.
            if (((bitField0_ & 0x00004000) == 0x00004000) &&
                    network_ != Network.getDefaultInstance()) {
                network_ =
                    Network.newBuilderFrom(network_).mergeFrom(value).buildPartial();
            } else {
                network_ = value;
            }
            bitField0_ |= 0x00004000;
            return this;
        }

        private long clientStartUs_ ;
        public Builder setClientStartUs(long value) {
            bitField0_ |= 0x00008000;
            clientStartUs_ = value;

            return this;
        }

        private long clientEndUs_ ;
        public Builder setClientEndUs(long value) {
            bitField0_ |= 0x00010000;
            clientEndUs_ = value;

            return this;
        }

    }

    /**
     * Parsing entry point. parsePartialFrom() runs the stream constructor and returns its result
     * without calling isInitialized().
     */
    public static com.google.protobuf.Parser<NetworkRequestMetric> PARSER =
            new com.google.protobuf.AbstractParser<NetworkRequestMetric>() {
        @Override
        public NetworkRequestMetric parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return new NetworkRequestMetric(input, extensionRegistry);
        }
    };
}
