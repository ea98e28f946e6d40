/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

/** The load configuration every ad type builds: it carries the listener to the load. */
public class LoadConfig<L extends AdListener> {
    final L listener;

    LoadConfig(L listener) { this.listener = listener; }

    public static class Builder<L extends AdListener, C extends LoadConfig<L>> {
        L listener;
        private final java.util.function.Function<L, C> make;

        Builder(java.util.function.Function<L, C> make) { this.make = make; }

        public Builder<L, C> withAdListener(L l) { listener = l; return this; }
        public C build() { return make.apply(listener); }
    }
}
