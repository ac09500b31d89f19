package com.bridalix.app.utils;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskHelper {

	// Sets the amount of time an idle thread will wait for a task before
	// terminating
	private static final int KEEP_ALIVE_TIME = 1;
	// Sets the Time Unit to seconds
	private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

	// Gets the number of available cores (not always the same as the maximum
	// number of cores)
	private static final int NUMBER_OF_CORES = Runtime.getRuntime()
			.availableProcessors();

	public static ExecutorService TASK_EXECUTOR_LIMITED;
	static {
		final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
		// Because taskQueue is unbounded, the pool never grows past NUMBER_OF_CORES threads; extra
		// tasks wait in the queue, and the one-second keep-alive only affects threads above the
		// core size.
		TASK_EXECUTOR_LIMITED = new ThreadPoolExecutor(NUMBER_OF_CORES,
				NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
				taskQueue);
		//保持的工作线程数为核心线程数，最大线程数为核心线程数的两倍
	}

	/**
	 * HONEYCOMB及以上版本在线程池中执行AsyncTask，否则直接执行
	 * 
	 * @param task
	 */
	public static synchronized void executeTask(AsyncTask<?, ?, ?> task) {
		// executeOnExecutor exists only from API 11.
		if (MethodsCompat.isCompat_HONEYCOMB())
			task.executeOnExecutor(TASK_EXECUTOR_LIMITED);
		else
			task.execute();
	}
}
