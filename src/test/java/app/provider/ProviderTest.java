/*
 * Tests that ValueProvider and ListValueProvider call a set source once and reuse its value, while
 * calling the fallback source anew on every get until a source is set; setting another source
 * replaces the cached value.
 */
package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.provider.impl.ListValueProvider;
import app.provider.impl.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ProviderTest {

    @Test
    public void valueProviderCachesSourceButNotFallback() {
        AtomicInteger sourceCalls = new AtomicInteger();
        AtomicInteger fallbackCalls = new AtomicInteger();
        ValueProvider<String> provider = ValueProvider.create();
        provider.fallbackSource = () -> "fallback" + fallbackCalls.incrementAndGet();
        assertEquals("fallback1", provider.get());
        // Each get calls the fallback again, so the counter advances.
        assertEquals("fallback2", provider.get());

        provider.set(() -> "source" + sourceCalls.incrementAndGet());
        assertEquals("source1", provider.get());
        assertEquals("source1", provider.get());
        // set drops the cached value, so the next get calls the new source.
        provider.set(() -> "other");
        assertEquals("other", provider.get());
    }

    @Test
    public void listValueProviderCachesSourceButNotFallback() {
        List<String> fromSource = new ArrayList<>();
        AtomicInteger fallbackCalls = new AtomicInteger();
        ListValueProvider<String> provider = ListValueProvider.create();
        provider.fallbackSource = () -> {
            fallbackCalls.incrementAndGet();
            return new ArrayList<>();
        };
        provider.get();
        provider.get();
        assertEquals(2, fallbackCalls.get());

        AtomicInteger sourceCalls = new AtomicInteger();
        provider.set(() -> {
            sourceCalls.incrementAndGet();
            return fromSource;
        });
        // The very list from the source comes back, not a copy.
        assertSame(fromSource, provider.get());
        provider.get();
        assertEquals(1, sourceCalls.get());
        provider.set(ArrayList::new);
        // Setting ArrayList::new replaces the cached list with a new empty one.
        assertEquals(0, provider.get().size());
    }
}
