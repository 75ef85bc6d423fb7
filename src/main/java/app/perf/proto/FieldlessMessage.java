package app.perf.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * A message none of whose fields is known, so it declares none: parsing skips every field it
 * reads and writing writes nothing.
 */
abstract class FieldlessMessage extends GeneratedMessageLite {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) {}

    @Override
    public int getSerializedSize() {
        return 0;
    }

    static void skipFields(CodedInputStream input) throws InvalidProtocolBufferException {
        try {
            // Skips fields up to the end of the message (tag 0 at the length limit).
            input.skipMessage();
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
