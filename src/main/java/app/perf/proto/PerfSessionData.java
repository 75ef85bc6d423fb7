/*
 * Holds one performance session as a protobuf-lite message. It has a Resource (field 25), a
 * Metadata that isInitialized() insists on (field 41), a session id (130), a start time (131) and
 * a repeated list of SessionEntry messages (132). The stream constructor, reached through PARSER,
 * fills the singular fields and appends entries in wire order. Builder gathers the same data and
 * buildPartial() copies it into a message. build() throws when Metadata is missing or incomplete,
 * while buildPartial() and parsing accept such data. The entries list is shared between builders
 * and messages under a copy-on-write rule tracked by a fifth builder bit.
 */
package app.perf.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PerfSessionData
    extends com.google.protobuf.GeneratedMessageLite
    implements com.google.protobuf.MessageLiteOrBuilder
{
    /**
     * Called from Builder.buildPartial(), which assigns every field and the presence bits right
     * after.
     */
    private PerfSessionData(com.google.protobuf.GeneratedMessageLite.Builder<PerfSessionData, ?> builder) {
        super(builder);
    }
    private PerfSessionData(boolean noInit) {  }

    private static final PerfSessionData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PerfSessionData(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static PerfSessionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public PerfSessionData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    // Reads fields until tag 0 or a tag the unknown-field handler rejects.
    private PerfSessionData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        // Also puts the immutable empty list in entries_, so a message without field 132 has an
        // empty list rather than null.
        initFields();
        // Local flag, bit 0x10, set once entries_ has been replaced by a fresh ArrayList during
        // this parse. It also decides whether the finally block wraps the list.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        {
                            done = true;
                            break;
                        }
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 202 is field 25 as a length-delimited value (25 << 3 = 200, plus 2).
                    // Likewise 330 is field 41 and 1058 is field 132.
                    case 202:
                        {
                            Resource.Builder subBuilder = null;
                            // As with field 41 below, a second field 25 merges into the first
                            // rather than replacing it. The bit is only set after the read.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = resource_.toBuilder();
                            }
                            resource_ = input.readMessage(Resource.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(resource_);
                                // Merges with buildPartial(), so an incomplete merged Resource
                                // does not end the parse.
                                resource_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                    case 330:
                        {
                            Metadata.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = metadata_.toBuilder();
                            }
                            metadata_ = input.readMessage(Metadata.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(metadata_);
                                // Also uses buildPartial(), for a repeated field 41.
                                metadata_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    // Tag 1042 is field 130 as a length-delimited value. Tags this large take two
                    // bytes on the wire.
                    case 1042:
                        {
                            bitField0_ |= 0x00000004;
                            sessionId_ = input.readBytes();
                            break;
                        }
                    case 1048:
                        {
                            bitField0_ |= 0x00000008;
                            sessionStartUs_ = input.readInt64();
                            break;
                        }
                    case 1058:
                        {
                            // The first field 132 record swaps the immutable empty list for an
                            // ArrayList, since adding to the empty list would fail. Later records
                            // append in wire order, so three records give three entries in that
                            // order.
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                entries_ = new ArrayList<SessionEntry>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            entries_.add(input.readMessage(SessionEntry.PARSER, extensionRegistry));
                            break;
                        }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so entries_ is read-only both in the returned
            // message and in any unfinished message attached to an exception.
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                entries_ = Collections.unmodifiableList(entries_);
            }
            makeExtensionsImmutable();
        }
    }


    /**
     * Presence bits 0x1 to 0x8 mark fields 25, 41, 130 and 131. The repeated field has no bit and
     * is written once per element instead.
     */
    private int bitField0_;
    // field 25
    private Resource resource_;
    public boolean hasResource() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Resource getResource() {
        return resource_;
    }

    // field 41
    private Metadata metadata_;
    public boolean hasMetadata() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Metadata getMetadata() {
        return metadata_;
    }

    // field 130
    private Object sessionId_;
    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy conversion as the other text getters: a String from the Builder becomes a UTF-8
     * ByteString cached in sessionId_.
     */
    public com.google.protobuf.ByteString getSessionId() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString bytes =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            sessionId_ = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // field 131
    private long sessionStartUs_;
    public boolean hasSessionStartUs() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getSessionStartUs() {
        return sessionStartUs_;
    }

    // field 132, repeated
    private List<SessionEntry> entries_;

    private void initFields() {
        resource_ = Resource.getDefaultInstance();
        metadata_ = Metadata.getDefaultInstance();
        sessionId_ = "";
        sessionStartUs_ = 0L;
        entries_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // A message without field 41 is reported as incomplete, and that 0 is memoized like a true
        // result.
        if (!hasMetadata()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // The nested Metadata's own check decides the result too, so an incomplete Metadata makes
        // this whole message incomplete.
        if (!getMetadata().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
        // The result is discarded. The call fills the size memo and converts sessionId_ to its
        // ByteString before anything is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(25, resource_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(41, metadata_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(130, getSessionId());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt64(131, sessionStartUs_);
        }
        // One field 132 record per element in list order. An empty list writes nothing.
        for (int i = 0; i < entries_.size(); i++) {
            output.writeMessage(132, entries_.get(i));
        }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(25, resource_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(41, metadata_);
        }
        // Field 130's tag needs two varint bytes, so an empty session id costs 3 bytes: two for
        // the tag and one for the zero length.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(130, getSessionId());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(131, sessionStartUs_);
        }
        // Mirrors writeTo(): each element is counted as its own field 132 record.
        for (int i = 0; i < entries_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(132, entries_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The new builder adopts this message's entries list through mergeFrom() and copies it only
     * when something is first added.
     */
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PerfSessionData, Builder>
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
            return create().mergeFrom(buildPartial());
        }

        public PerfSessionData getDefaultInstanceForType() {
            return PerfSessionData.getDefaultInstance();
        }

        public final boolean isInitialized() {
            // Reads the builder's own fields directly, with no memo, so it reflects every change
            // made so far.
            return ((bitField0_ & 0x00000002) == 0x00000002) && metadata_.isInitialized();
        }

        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // Merging starts only after a complete parse, so a parse failure leaves the builder
            // unchanged.
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }

        public PerfSessionData build() {
            PerfSessionData result = buildPartial();
            // Throws when metadata is absent or incomplete, as decided by isInitialized().
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public PerfSessionData buildPartial() {
            PerfSessionData result = new PerfSessionData(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.resource_ = resource_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.metadata_ = metadata_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.sessionId_ = sessionId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.sessionStartUs_ = sessionStartUs_;
            // Bit 0x10 means the builder owns a mutable ArrayList. It is wrapped read-only and
            // shared with the result, and the bit is cleared so the next add copies first. After
            // addAllEntries(a, b), buildPartial() and addAllEntries(c), the message keeps two
            // entries and the builder holds three.
            if (((bitField0_ & 0x00000010) ==
                    0x00000010)) {
                entries_ = Collections.unmodifiableList(entries_);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.entries_ = entries_;
            // Only the four presence bits reach the result. The ownership bit 0x10 stays in the
            // builder.
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(PerfSessionData other) {
            if (other == PerfSessionData.getDefaultInstance()) return this;
            if (other.hasResource()) {
                // Message-typed fields are combined through mergeResource() and mergeMetadata()
                // rather than replaced. Scalars and the id overwrite.
                mergeResource(other.getResource());
            }
            if (other.hasMetadata()) {
                mergeMetadata(other.getMetadata());
            }
            if (other.hasSessionId()) {
                bitField0_ |= 0x00000004;
                sessionId_ = other.sessionId_;

            }
            if (other.hasSessionStartUs()) {
                setSessionStartUs(other.getSessionStartUs());
            }
            if (!other.entries_.isEmpty()) {
                // An empty builder list adopts the other message's list itself, which is
                // read-only. Clearing bit 0x10 makes any later add copy it first. Otherwise the
                // other's entries are appended, so [a] merged with [b, c] gives [a, b, c].
                if (entries_.isEmpty()) {
                    entries_ = other.entries_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureEntriesIsMutable();
                    entries_.addAll(other.entries_);
                }

            }
            return this;
        }

        /**
         * Same presence masks as the message, plus 0x10 marking that entries_ is a private mutable
         * ArrayList.
         */
        private int bitField0_;

        private Resource resource_ = Resource.getDefaultInstance();
        public Builder mergeResource(Resource value) {
            // Merges only into a non-default Resource that is already present, with
            // buildPartial(), so an incomplete result can still be completed later.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    resource_ != Resource.getDefaultInstance()) {
                resource_ =
                    Resource.newBuilder(resource_).mergeFrom(value).buildPartial();
            } else {
                resource_ = value;
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        private Metadata metadata_ = Metadata.getDefaultInstance();
        public Builder setMetadata(Metadata value) {
            Objects.requireNonNull(value);
            // Replaces any earlier Metadata outright. mergeMetadata() combines instead.
            metadata_ = value;

            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * Same rule as mergeResource.
         */
        public Builder mergeMetadata(Metadata value) {
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                    metadata_ != Metadata.getDefaultInstance()) {
                metadata_ =
                    Metadata.newBuilderFrom(metadata_).mergeFrom(value).buildPartial();
            } else {
                metadata_ = value;
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        private Object sessionId_ = "";
        public Builder setSessionId(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            sessionId_ = value;

            return this;
        }

        private long sessionStartUs_ ;
        public Builder setSessionStartUs(long value) {
            bitField0_ |= 0x00000008;
            sessionStartUs_ = value;

            return this;
        }

        private List<SessionEntry> entries_ = Collections.emptyList();
        /**
         * The first call copies the current list, even the shared empty one, into a new ArrayList.
         * Lists adopted from messages or handed to a built message are therefore never modified.
         */
        private void ensureEntriesIsMutable() {
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                entries_ = new ArrayList<SessionEntry>(entries_);
                bitField0_ |= 0x00000010;
            }
        }
        public Builder addAllEntries(
            Iterable<? extends SessionEntry> values) {
            ensureEntriesIsMutable();
            // Appends in the iterable's order. The preceding call guarantees entries_ is a private
            // ArrayList at this point.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, entries_);

            return this;
        }

    }

    /**
     * parsePartialFrom() returns the constructed message without calling isInitialized(), so a
     * missing Metadata is not reported here.
     */
    public static com.google.protobuf.Parser<PerfSessionData> PARSER =
            new com.google.protobuf.AbstractParser<PerfSessionData>() {
        @Override
        public PerfSessionData parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return new PerfSessionData(input, extensionRegistry);
        }
    };
}
