package app.perf.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Metadata of a PerfSessionData (field 41, required). Its fields are unknown (see FieldlessMessage).
 */
public final class Metadata extends FieldlessMessage {
    private Metadata() {}

    private static final Metadata DEFAULT_INSTANCE = new Metadata();

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public Metadata getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilderFrom(Metadata prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }

    public static final class Builder extends GeneratedMessageLite.Builder<Metadata, Builder> {
        public Metadata build() {
            return buildPartial();
        }

        public Metadata buildPartial() {
            return new Metadata();
        }

        public Metadata getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public boolean isInitialized() {
            return true;
        }

        // No known fields, so there is nothing to merge.
        public Builder mergeFrom(Metadata other) {
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }
    }

    public static final Parser<Metadata> PARSER = new AbstractParser<Metadata>() {
        @Override
        public Metadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            skipFields(input);
            return new Metadata();
        }
    };
}
