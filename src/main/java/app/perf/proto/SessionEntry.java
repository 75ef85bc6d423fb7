package app.perf.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * One entry of a PerfSessionData (repeated field 132). Its fields are unknown (see FieldlessMessage).
 */
public final class SessionEntry extends FieldlessMessage {
    private SessionEntry() {}

    private static final SessionEntry DEFAULT_INSTANCE = new SessionEntry();

    public static SessionEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public SessionEntry getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionEntry, Builder> {
        public SessionEntry build() {
            return buildPartial();
        }

        public SessionEntry buildPartial() {
            return new SessionEntry();
        }

        public SessionEntry getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public boolean isInitialized() {
            return true;
        }

        // No known fields, so there is nothing to merge.
        public Builder mergeFrom(SessionEntry other) {
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }
    }

    public static final Parser<SessionEntry> PARSER = new AbstractParser<SessionEntry>() {
        @Override
        public SessionEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            skipFields(input);
            return new SessionEntry();
        }
    };
}
