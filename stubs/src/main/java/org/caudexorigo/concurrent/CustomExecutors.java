// Stand-in for the outside library org.caudexorigo: only the member that the project calls.
package org.caudexorigo.concurrent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomExecutors {

	/**
	 * A scheduled pool whose threads are named after the given name and are not daemons, so they
	 * keep the JVM running.
	 */
	public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, String name) {
		final AtomicInteger count = new AtomicInteger();
		return new ScheduledThreadPoolExecutor(corePoolSize, r -> {
			Thread t = new Thread(r, name + "-" + count.incrementAndGet());
			t.setDaemon(false);
			return t;
		});
	}
}
