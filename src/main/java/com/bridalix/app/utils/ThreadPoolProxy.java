/*
 * Wraps a lazily built ThreadPoolExecutor sized by the constructor arguments. Each of execute,
 * submit and remove first calls initThreadPoolExecutor, which builds the pool on first use or
 * rebuilds it after shutdown or termination, so no start call is needed.
 */
package com.bridalix.app.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {
	// 线程池
	volatile ThreadPoolExecutor mExecutor;

	// 核心池的大小
	private int mCorePoolSize;
	// 最大线程数{翻译:线程池中允许的最大线程数},如果阻塞队列为无界的将不起作用
	private int mMaximumPoolSize;

	/**
	 * 构造方法
	 * 
	 * @param corePoolSize
	 *            核心池的大小
	 * @param maximumPoolSize
	 *            线程池中允许的最大线程数
	 */
	public ThreadPoolProxy(int corePoolSize, int maximumPoolSize) {
		this.mCorePoolSize = corePoolSize;
		this.mMaximumPoolSize = maximumPoolSize;
	}

	private void initThreadPoolExecutor() {
		// double checked locking( 双重检测锁机制 | DCL)
		// 延迟初始化，需要加上线程锁
		if (mExecutor == null || mExecutor.isShutdown()
				|| mExecutor.isTerminated()) {
			// The lock is the class, shared by all instances; the inner recheck stops two threads
			// from each building a pool, and the volatile field makes a built executor visible to
			// all threads.
			synchronized (ThreadPoolProxy.class) {
				if (mExecutor == null || mExecutor.isShutdown()
						|| mExecutor.isTerminated()) {

					// 空闲线程的存活时间
					long mKeepAliveTime = 3000L;
					// keepAliveTime的时间单位
					TimeUnit unit = TimeUnit.MILLISECONDS;
					// 使用LinkedBlockingDeque链表无界队列，注意当任务很多时容易爆内存
					BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();// 任务队列
					// 默认的线程工厂
					ThreadFactory threadFactory = Executors.defaultThreadFactory();
					// 拒绝策略：直接丢弃新提交的任务，不抛异常
					RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();

					// With an unbounded queue, threads beyond the core size are never started:
					// with core 3 and maximum 6, a fourth concurrent task waits in the queue.
					// DiscardPolicy drops rejected tasks without an exception.
					mExecutor = new ThreadPoolExecutor(this.mCorePoolSize, this.mMaximumPoolSize, mKeepAliveTime, unit, workQueue, threadFactory, handler);
				}
			}
		}

	}

	/**
	 * 执行任务，没有返回值
	 * 
	 * @param r
	 */
	public void execute(Runnable r) {
		// double checked locking
		// 初始化的过程需要加上线程锁
		initThreadPoolExecutor();
		mExecutor.execute(r);
	}

	/**
	 * 提交任务，有返回值
	 * 
	 * @param r
	 */
	public Future submit(Runnable r) {
		initThreadPoolExecutor();
		// Since the task is a Runnable, get on the Future returns null on success and rethrows the
		// task's exception.
		return mExecutor.submit(r);
	}

	/**
	 * 移除任务
	 * @param r
	 */
	public void remove(Runnable r) {
		// double checked locking
		// 初始化的过程需要加上线程锁
		initThreadPoolExecutor();
		// Only still-queued tasks can be removed; a task given to submit is queued inside a
		// wrapper, so passing its Runnable here finds nothing.
		mExecutor.remove(r);
	}

}
