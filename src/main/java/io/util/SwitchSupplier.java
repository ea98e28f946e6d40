package io.util;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.ReaderInputStream;

public final class SwitchSupplier implements Supplier {
    // Selects which value the supplier produces from the target.
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return StreamsKt.a((Sequence) this.target);
            case 1:
                return IOCase.b((String) this.target);
            case 2:
                return CharSequenceInputStream.Builder.l((CharSequenceInputStream.Builder) this.target);
            default:
                return ReaderInputStream.Builder.k((ReaderInputStream.Builder) this.target);
        }
    }
}
