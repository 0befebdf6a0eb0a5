/*
 * Holds four single-thread executors in a singleton created through ThreadPoolsHolder. Each
 * executor has one core and one maximum thread and an unbounded LinkedBlockingQueue, so tasks on
 * one executor run one at a time in submission order, while tasks on different executors can run
 * at the same time. Sdk.init submits its startup work to firstExecutor. Every worker thread gets a
 * name from a decoded string and logs uncaught exceptions through Logger2 with a tag ending in the
 * thread's name.
 */
package com.zx.a.store;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

/**
 * 线程池
 */
public class ThreadPools {

	/**
	 * Keep-alive 0 has no effect since core equals maximum; the thread is created on the first
	 * submit and then stays.
	 */
	public ThreadPoolExecutor firstExecutor = new ThreadPoolExecutor(1, 1, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					t.setName(StringDecoder.decode(""));
					// The handler only logs; a task that throws ends its thread, and the executor
					// starts a new one for the next task.
					t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
						@Override
						public void uncaughtException(Thread thread, Throwable ex) {
							String tag = Strings.newBuilder(
									StringDecoder.decode(""))
									.append(thread.getName()).toString();
							Logger2.logError(tag, ex);
						}
					});
					return t;
				}
			});

	/**
	 * Same settings as firstExecutor, with its own queue so its tasks never wait behind
	 * first-executor work.
	 */
	public ThreadPoolExecutor secondExecutor = new ThreadPoolExecutor(1, 1,
			0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					t.setName(StringDecoder.decode(""));
					t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
						@Override
						public void uncaughtException(Thread thread, Throwable ex) {
							String tag = Strings.newBuilder(
									StringDecoder.decode(""))
									.append(thread.getName()).toString();
							Logger2.logError(tag, ex);
						}
					});
					return t;
				}
			});

	/**
	 * Same settings again; its thread and queue are separate from the other three executors.
	 */
	public ThreadPoolExecutor thirdExecutor = new ThreadPoolExecutor(1, 1, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					t.setName(StringDecoder.decode(""));
					t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
						@Override
						public void uncaughtException(Thread thread, Throwable ex) {
							String tag = Strings.newBuilder(
									StringDecoder.decode(""))
									.append(thread.getName()).toString();
							Logger2.logError(tag, ex);
						}
					});
					return t;
				}
			});

	/**
	 * Same settings again; a long task here delays only tasks queued on this executor.
	 */
	public ThreadPoolExecutor fourthExecutor = new ThreadPoolExecutor(1, 1,
			0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					t.setName(StringDecoder.decode(""));
					t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
						@Override
						public void uncaughtException(Thread thread, Throwable ex) {
							String tag = Strings.newBuilder(
									StringDecoder.decode(""))
									.append(thread.getName()).toString();
							Logger2.logError(tag, ex);
						}
					});
					return t;
				}
			});

	/**
	 * The holder defers creating the pools until instance is first read, and class initialization
	 * creates them exactly once even under concurrent access.
	 */
	public static class ThreadPoolsHolder {
		public static final ThreadPools instance = new ThreadPools();
	}
}
