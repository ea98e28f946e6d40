package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class j implements Supplier {
	public final int a;

	public j(int kind) {
		this.a = kind;
	}

	@Override
	public final Object get() {
		// Kinds 0 to 2 return a new lock on each call; any other value, negative included, is
		// handled by Striped.b().
		switch (this.a) {
			case 0:
				return new Striped.WeakSafeReadWriteLock();
				
			case 1:
				return new Striped.PaddedLock(false);
				
			case 2:
				return new ReentrantReadWriteLock();
				
			default:
				return Striped.b();
		}
	}
}
