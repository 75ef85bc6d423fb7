package app.perf.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Resource of a PerfSessionData (field 25). Its fields are unknown (see FieldlessMessage).
 */
public final class Resource extends FieldlessMessage {
    private Resource() {}

    private static final Resource DEFAULT_INSTANCE = new Resource();

    public static Resource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public Resource getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(Resource prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Builder> {
        public Resource build() {
            return buildPartial();
        }

        public Resource buildPartial() {
            return new Resource();
        }

        public Resource getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public boolean isInitialized() {
            return true;
        }

        // No known fields, so there is nothing to merge.
        public Builder mergeFrom(Resource other) {
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }
    }

    public static final Parser<Resource> PARSER = new AbstractParser<Resource>() {
        @Override
        public Resource parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            skipFields(input);
            return new Resource();
        }
    };
}
