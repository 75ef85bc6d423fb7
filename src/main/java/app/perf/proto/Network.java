package app.perf.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Network part of a NetworkRequestMetric (field 15). Its fields are unknown (see FieldlessMessage).
 */
public final class Network extends FieldlessMessage {
    private Network() {}

    private static final Network DEFAULT_INSTANCE = new Network();

    public static Network getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public Network getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilderFrom(Network prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }

    public static final class Builder extends GeneratedMessageLite.Builder<Network, Builder> {
        public Network build() {
            return buildPartial();
        }

        public Network buildPartial() {
            return new Network();
        }

        public Network getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public boolean isInitialized() {
            return true;
        }

        // No known fields, so there is nothing to merge.
        public Builder mergeFrom(Network other) {
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }
    }

    public static final Parser<Network> PARSER = new AbstractParser<Network>() {
        @Override
        public Network parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            skipFields(input);
            return new Network();
        }
    };
}
