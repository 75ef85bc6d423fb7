package app.perf.proto;

import java.io.IOException;
import java.util.Objects;

/**
 * Message for one network request: sixteen int64-typed values, three string fields (name, host,
 * path) and one nested Network. Each field has one presence bit in bitField0_, from 0x1 for field
 * 1 to 0x10000 for field 17. Only fields whose bit is set are written or counted in the size.
 */
public final class NetworkRequestMetric
    extends b.f.d.g
    implements b.f.d.m
{
    /**
     * Used by Builder.buildPartial. buildPartial then copies every field and the presence bits
     * into the new instance.
     */
    private NetworkRequestMetric(b.f.d.g.a_2<NetworkRequestMetric, ?> builder) {
        super(builder);
    }
    /**
     * Leaves the fields unset. The static block below calls initFields() on the one instance made
     * this way.
     */
    private NetworkRequestMetric(boolean noInit) {}

    /**
     * Shared default. Builder.mergeFrom compares against it by reference to skip merging an empty
     * message.
     */
    private static final NetworkRequestMetric DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NetworkRequestMetric(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static NetworkRequestMetric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    // Reads fields until tag 0 or a tag the unknown-field handler rejects.
    private NetworkRequestMetric(
        b.f.d.d_2 input,
        b.f.d.f extensionRegistry)
        throws b.f.d.i {
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // Each tag is (field number << 3) | wire type. For example, 8 = field 1 varint, 34
                // = field 4 length-delimited, 122 = field 15 nested message, and 128 = field 16
                // varint.
                int tag = input.q();
                switch (tag) {
                    case 0:
                        {
                            done = true;
                            break;
                        }
                    default: {
                        // Tags not listed below go to g(). A false result ends the loop the same
                        // way tag 0 does.
                        if (!g(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8:
                        {
                            // The presence bit is set before the read. If the read throws, the bit
                            // stays set on the partial message handed to the exception.
                            bitField0_ |= 0x00000001;
                            startTime_ = input.i();
                            break;
                        }
                    case 16:
                        {
                            bitField0_ |= 0x00000002;
                            endTime_ = input.i();
                            break;
                        }
                    case 24:
                        {
                            bitField0_ |= 0x00000004;
                            durationMs_ = input.i();
                            break;
                        }
                    case 34:
                        {
                            bitField0_ |= 0x00000008;
                            name_ = input.f();
                            break;
                        }
                    case 40:
                        {
                            bitField0_ |= 0x00000010;
                            bytesSent_ = input.i();
                            break;
                        }
                    case 48:
                        {
                            bitField0_ |= 0x00000020;
                            bytesReceived_ = input.i();
                            break;
                        }
                    case 56:
                        {
                            bitField0_ |= 0x00000040;
                            responseCode_ = input.i();
                            break;
                        }
                    case 64:
                        {
                            bitField0_ |= 0x00000080;
                            requestSize_ = input.i();
                            break;
                        }
                    case 72:
                        {
                            bitField0_ |= 0x00000100;
                            latency_ = input.i();
                            break;
                        }
                    case 80:
                        {
                            bitField0_ |= 0x00000200;
                            responseSize_ = input.i();
                            break;
                        }
                    case 88:
                        {
                            bitField0_ |= 0x00000400;
                            connectTime_ = input.i();
                            break;
                        }
                    case 96:
                        {
                            bitField0_ |= 0x00000800;
                            sslTime_ = input.i();
                            break;
                        }
                    case 106:
                        {
                            bitField0_ |= 0x00001000;
                            host_ = input.f();
                            break;
                        }
                    case 114:
                        {
                            bitField0_ |= 0x00002000;
                            path_ = input.f();
                            break;
                        }
                    case 122: {
                        // A repeated field 15 in the same input is merged into the earlier value,
                        // not replacing it. The first occurrence is stored as read.
                        Network.Builder subBuilder = null;
                        if (((bitField0_ & 0x00004000) == 0x00004000)) {
                            subBuilder = network_.toBuilder();
                        }
                        network_ = input.j(Network.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(network_);
                            // Merges with buildPartial, so an incomplete nested Network does not
                            // fail here.
                            network_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    case 128:
                        {
                            bitField0_ |= 0x00008000;
                            clientStartUs_ = input.i();
                            break;
                        }
                    case 136:
                        {
                            bitField0_ |= 0x00010000;
                            clientEndUs_ = input.i();
                            break;
                        }
                }
            }
        } catch (b.f.d.i e) {
            // Attaches the partly filled message to the parse error before rethrowing.
            throw e.g(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped in the same parse exception type, with this partial
            // message attached.
            throw new b.f.d.i(
                e.getMessage()).g(this);
        } finally {
            // Runs on success and on failure alike.
            f();
        }
    }


    /**
     * One presence bit per field, set in field order. The has*() methods, b() and a() all test the
     * same masks.
     */
    private int bitField0_;
    // field 1
    private long startTime_;
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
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
     * name_ holds either a String (set through the Builder or by initFields) or a b.f.d.c_2 (from
     * parsing). The first call converts a String and caches the result in name_, so the field
     * changes type after the first call.
     */
    public b.f.d.c_2 getName() {
        Object ref = name_;
        if (ref instanceof String) {
            b.f.d.c_2 bytes =
                b.f.d.c_2.c(
                    (String) ref);
            name_ = bytes;
            return bytes;
        } else {
            return (b.f.d.c_2) ref;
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
     * Same lazy conversion and caching as getName(), applied to host_.
     */
    public b.f.d.c_2 getHost() {
        Object ref = host_;
        if (ref instanceof String) {
            b.f.d.c_2 bytes =
                b.f.d.c_2.c(
                    (String) ref);
            host_ = bytes;
            return bytes;
        } else {
            return (b.f.d.c_2) ref;
        }
    }

    // field 14
    private Object path_;
    public boolean hasPath() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * Same lazy conversion and caching as getName(), applied to path_.
     */
    public b.f.d.c_2 getPath() {
        Object ref = path_;
        if (ref instanceof String) {
            b.f.d.c_2 bytes =
                b.f.d.c_2.c(
                    (String) ref);
            path_ = bytes;
            return bytes;
        } else {
            return (b.f.d.c_2) ref;
        }
    }

    // field 15
    private Network network_;
    public boolean hasNetwork() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * Never null. Without field 15 this is Network.getDefaultInstance() from initFields().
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
     * Defaults for every field. A default value is not marked present; only the presence bits
     * decide what gets written.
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
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean c() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void b(b.f.d.e output)
                        throws IOException {
        // Computes and caches the total size before anything is written.
        a();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.y(1, startTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.y(2, endTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.y(3, durationMs_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Writes the converted getName() value. After this call name_ holds the cached
            // b.f.d.c_2.
            output.s(4, getName());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.y(5, bytesSent_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.y(6, bytesReceived_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.y(7, responseCode_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.y(8, requestSize_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.y(9, latency_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.y(10, responseSize_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.y(11, connectTime_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.y(12, sslTime_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.s(13, getHost());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.s(14, getPath());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            // Written as a nested message, field 15.
            output.A(15, network_);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            output.y(16, clientStartUs_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            output.y(17, clientEndUs_);
        }
    }

    /**
     * -1 means not yet computed. The cache is never reset, so it is only valid because fields do
     * not change after build.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int a() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += b.f.d.e
            .h(1, startTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += b.f.d.e
            .h(2, endTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += b.f.d.e
            .h(3, durationMs_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += b.f.d.e
            .b(4, getName());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += b.f.d.e
            .h(5, bytesSent_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += b.f.d.e
            .h(6, bytesReceived_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += b.f.d.e
            .h(7, responseCode_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += b.f.d.e
            .h(8, requestSize_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += b.f.d.e
            .h(9, latency_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += b.f.d.e
            .h(10, responseSize_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += b.f.d.e
            .h(11, connectTime_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += b.f.d.e
            .h(12, sslTime_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += b.f.d.e
            .b(13, getHost());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += b.f.d.e
            .b(14, getPath());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            size += b.f.d.e
            .j(15, network_);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            size += b.f.d.e
            .h(16, clientStartUs_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            size += b.f.d.e
            .h(17, clientEndUs_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(NetworkRequestMetric prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        b.f.d.g.a_2<
            NetworkRequestMetric, Builder>
        implements b.f.d.m {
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
            return create().mergeFrom(buildPartial());
        }

        /**
         * buildPartial() followed by c(). For this type c() is always true, so build() never
         * throws here.
         */
        public NetworkRequestMetric build() {
            NetworkRequestMetric result = buildPartial();
            if (!result.c()) {
                throw b.f.d.a_2.a_3.f(result);
            }
            return result;
        }

        public NetworkRequestMetric buildPartial() {
            // All fields are copied whether or not they are present. Only the bits marked present
            // in the builder are set on the result.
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
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(NetworkRequestMetric other) {
            // The default instance is compared by reference. An equal but separate empty message
            // still goes through every check below.
            if (other == NetworkRequestMetric.getDefaultInstance()) return this;
            if (other.hasStartTime()) {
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
                // Copies the raw stored object, String or b.f.d.c_2, so no conversion happens. The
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
                // Merged into the existing value, not replaced; see mergeNetwork.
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
            // Null is rejected up front. The string fields must never hold null, because their
            // getters cast the stored value.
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
            network_ = value;

            bitField0_ |= 0x00004000;
            return this;
        }

        public Builder mergeNetwork(Network value) {
            // Merges only when a non-default value is already present. Otherwise value is taken as
            // it is.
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
     * Each parse creates a new message through the private stream constructor.
     */
    public static b.f.d.n<NetworkRequestMetric> PARSER =
            new b.f.d.b_2<NetworkRequestMetric>() {
        @Override
        public NetworkRequestMetric b(
            b.f.d.d_2 input,
            b.f.d.f extensionRegistry)
            throws b.f.d.i {
            return new NetworkRequestMetric(input, extensionRegistry);
        }
    };
}
