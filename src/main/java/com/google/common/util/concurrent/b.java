package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class b implements Runnable {
	public final Object b;
	
	public final Object c;
	
	public final int a;

	public b(int kind, Object first, Object second) {
		this.a = kind;
		this.b = first;
		this.c = second;
	}

	@Override
	public final void run() {
		var kind = this.a;
		var second = this.c;
		var first = this.b;
		// Kind 0 passes both stored objects to AggregateFuture.y; every other kind passes them to
		// Callables.b, so the object types must match the kind.
		switch (kind) {
			case 0:
				AggregateFuture.y((AggregateFuture) first, (ImmutableCollection) second);
				return;
				
			default:
				Callables.b((Supplier) first, (Runnable) second);
				return;
				
		}
	}
}
