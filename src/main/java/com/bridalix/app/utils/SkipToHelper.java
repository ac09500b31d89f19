package com.bridalix.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.bridalix.app.logger.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity之间跳转类
 */
public class SkipToHelper {
	/**
	 * Only the first call to initialized creates this; later calls return the same instance
	 * whatever context they pass.
	 */
	private static SkipToHelper mSkip;
	private Context mContext;
	/**
	 * 构造方法
	 * @param context
	 */
	private SkipToHelper(Context context) {
		this.mContext = context;
	}
	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 */
	public static SkipToHelper initialized(Context context) {
		if (mSkip == null) {
			synchronized (SkipToHelper.class) {
				// The application context is stored so the singleton never holds on to an
				// Activity.
				mSkip = new SkipToHelper(context.getApplicationContext());
			}
		}
		return mSkip;
	}

	private Intent getIntent() {
		return new Intent();
	}

	private Intent getIntent(Class<?> cls) {
		Intent intent = getIntent();
		intent.setClass(mContext, cls);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		// mContext is always the application context, so this flag is always added.
		if (!(mContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	private Intent getIntent(String clsName) {
		Intent intent = getIntent();
		intent.setClassName(mContext, clsName);
		// Here the flag is added unconditionally, unlike the Class-based overload.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * The static helpers start from the caller's Activity, so no NEW_TASK flag is needed and the
	 * result returns to that activity.
	 */
	private static Intent getIntent(Activity activity, Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(activity, cls);
		return intent;
	}

	/**
	 * Only ActivityNotFoundException is caught and logged; any other exception from startActivity
	 * reaches the caller.
	 */
	private void startActivity(Intent intent) {
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogHelper.e(e.getLocalizedMessage());
		}
	}

	/**
	 * 带回调的跳转
	 * @param activity 当前activity的context
	 * @param cls 要跳转的activity
	 * @param requestCode 请求码
	 * @param bundle 携带数据
	 */
	public static void skipToActivityForResult(Activity activity, Class<?> cls,
			int requestCode, Bundle bundle) {
		try {
			Intent intent = getIntent(activity, cls);
			// A null bundle starts the activity without extras.
			if (null != bundle)
			{
				intent.putExtras(bundle);
			}
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			LogHelper.e(e.getLocalizedMessage());
		}

	}

	/**
	 * 带回调的跳转
	 * @param activity 当前activity的context
	 * @param cls 要跳转的activity
	 * @param requestCode 请求码
	 */
	public static void skipToActivityForResult(Activity activity, Class<?> cls,
			int requestCode) {
		try {
			activity.startActivityForResult(getIntent(activity, cls),
					requestCode);

		} catch (ActivityNotFoundException e) {
			LogHelper.e(e.getLocalizedMessage());
		}

	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 */
	public void skipToActivity(Class<?> cls) {
		startActivity(getIntent(cls));
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 */
	public void skipToActivity(String clsName) {
		startActivity(getIntent(clsName));
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(Class<?> cls, String name, int value) {
		Intent intent = getIntent(cls);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(String clsName, String name, int value) {
		Intent intent = getIntent(clsName);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(Class<?> cls, String name, String value) {
		Intent intent = getIntent(cls);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(String clsName, String name, String value) {
		Intent intent = getIntent(clsName);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(Class<?> cls, String name, Serializable value) {
		Intent intent = getIntent(cls);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(String clsName, String name, Serializable value) {
		Intent intent = getIntent(clsName);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param bundle 要携带的数据
	 */
	public void skipToActivity(Class<?> cls, Bundle bundle) {
		Intent intent = getIntent(cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param bundle 要携带的数据
	 */
	public void skipToActivity(String clsName, Bundle bundle) {
		Intent intent = getIntent(clsName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(Class<?> cls, String name, Parcelable value) {
		Intent intent = getIntent(cls);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value 数据的值
	 */
	public void skipToActivity(String clsName, String name, Parcelable value) {
		Intent intent = getIntent(clsName);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value 数据数组
	 */
	public void skipToActivity(Class<?> cls, String name, Parcelable[] value) {
		Intent intent = getIntent(cls);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value 数据数组
	 */
	public void skipToActivity(String clsName, String name, Parcelable[] value) {
		Intent intent = getIntent(clsName);
		intent.putExtra(name, value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param cls 要跳转的activity
	 * @param name 数据的key
	 * @param value List数据
	 */
	public void skipToActivity(Class<?> cls, String name,
			List<? extends Parcelable> value) {
		Intent intent = getIntent(cls);
		// The cast requires value to be an ArrayList; any other List implementation throws
		// ClassCastException before the activity starts.
		intent.putParcelableArrayListExtra(name,
				(ArrayList<? extends Parcelable>) value);
		startActivity(intent);
	}

	/**
	 * 跳转Activity
	 * @param clsName 要跳转的Activity的全包名字符串
	 * @param name 数据的key
	 * @param value List数据
	 */
	public void skipToActivity(String clsName, String name,
			List<? extends Parcelable> value) {
		Intent intent = getIntent(clsName);
		intent.putParcelableArrayListExtra(name,
				(ArrayList<? extends Parcelable>) value);
		startActivity(intent);
	}
	
	/**
	 * 跳转Activity,传递多个相同类型的数据
	 * @param cls 
	 * @param names 数据的key数组
	 * @param values 对应数据的value
	 */
	public void skipToActivity(Class<?> cls, String[] names, int[] values) {
		Intent intent = getIntent(cls);
		// values must be at least as long as names, or ArrayIndexOutOfBoundsException is thrown;
		// extra values are ignored, and a repeated name keeps its last value.
		for (int i = 0; i < names.length; i++) {
			intent.putExtra(names[i], values[i]);
		}
		startActivity(intent);
	}
	
	/**
	 * 跳转Activity,传递多个相同类型的数据
	 * @param cls
	 * @param names 数据的key数组
	 * @param values 对应数据的value
	 */
	public void skipToActivity(Class<?> cls, String[] names, String[] values) {
		Intent intent = getIntent(cls);
		for (int i = 0; i < names.length; i++) {
			intent.putExtra(names[i], values[i]);
		}
		startActivity(intent);
	}
	
	/**
	 * 跳转Activity,传递多个相同类型的数据
	 * @param clsName
	 * @param names 数据的key数组
	 * @param values 对应数据的value
	 */
	public void skipToActivity(String clsName, String[] names, String[] values) {
		Intent intent = getIntent(clsName);
		for (int i = 0; i < names.length; i++) {
			intent.putExtra(names[i], values[i]);
		}
		startActivity(intent);
	}
}
