// Stands in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the engine's binary
// messenger and whether an entrypoint runs. No Dart runs; a second start throws, so a caller that
// starts twice is seen.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private boolean executing;

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public boolean isExecutingDart() {
        return executing;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (executing) {
            // Flutter only logs a warning here; this stub throws.
            throw new IllegalStateException("Dart entrypoint already running");
        }
        executing = true;
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
