/*
 * Built settings keep only the channel; debugable, the cache count and the quit flag stay in the
 * builder, and the Context is ignored.
 */
package com.trs.ta;

import android.content.Context;

/**
 * Stand-in for the TA SDK's settings (not served by any registry).
 */
public class TAConfigure {
    private final String channel;

    private TAConfigure(Builder builder) {
        this.channel = builder.channel;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder {
        private boolean debugable;
        private int maximumCachedBeforeSend;
        private boolean asQuitWhenStackEmpty;
        private String channel;

        public Builder(Context context) {}

        public Builder debugable(boolean debugable) {
            this.debugable = debugable;
            return this;
        }

        public Builder maximumCachedBeforeSend(int count) {
            this.maximumCachedBeforeSend = count;
            return this;
        }

        public Builder asQuitWhenStackEmpty(boolean quit) {
            this.asQuitWhenStackEmpty = quit;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public TAConfigure build() {
            return new TAConfigure(this);
        }
    }
}
