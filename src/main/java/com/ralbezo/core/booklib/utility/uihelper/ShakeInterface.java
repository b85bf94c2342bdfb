/*
 * Turns accelerometer readings into shake notifications for registered listeners. After start
 * registers for game-rate updates, onSensorChanged samples at most once per TimeInterval
 * milliseconds and computes a shake speed from the change in acceleration since the last sample.
 * When that speed reaches shakeThreshold, every listener is called. isRecoding is then set, which
 * mutes further detection until the caller resets it with setRecoding(false).
 */
package com.ralbezo.core.booklib.utility.uihelper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * 传感器监听
 */
public class ShakeInterface implements SensorEventListener {
	private SensorManager mSensorManager;
	private ArrayList<OnShakeListener> mListeners;
	private long initTime = 0;
	private long lastTime = 0;
	private long curTime = 0;
	private long duration = 0;
	private float last_x = 0;
	private float last_y = 0;
	private float last_z = 0;
	private float shake = 0;
	private int TimeInterval = 100;// 时间间隔
	private int shakeThreshold = 2000;// 临界值
	private boolean isRecoding = false;// 是否开始录音

	public ShakeInterface(Context context) {
		mSensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		mListeners = new ArrayList<ShakeInterface.OnShakeListener>();
	}

	/**
	 * 接口注册
	 * 
	 * @param listener
	 */
	public void registerOnShakeListener(OnShakeListener listener) {
		// Duplicates are detected with equals, so the same listener is never called twice for one
		// shake.
		if (mListeners.contains(listener))
			return;
		mListeners.add(listener);
	}

	/**
	 * 接口注销
	 * 
	 * @param listener
	 */
	public void unregisterOnShakeListener(OnShakeListener listener) {
		mListeners.remove(listener);
	}

	/**
	 * 开始监听加速度传感器
	 */
	public void start() {
		// All three failures throw UnsupportedOperationException: no sensor service, no
		// accelerometer, or a rejected registration.
		if (mSensorManager == null)
			throw new UnsupportedOperationException();
		Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null)
			throw new UnsupportedOperationException();
		boolean success = mSensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_GAME);
		if (!success)
			throw new UnsupportedOperationException();

	}

	/**
	 * 停止监听传感器
	 */
	public void stop() {
		if (mSensorManager != null)
			mSensorManager.unregisterListener(this);
	}

	/**
	 * 传感器变化
	 */
	@Override
	public void onSensorChanged(SensorEvent arg0) {
		float x = arg0.values[0];
		float y = arg0.values[1];
		float z = arg0.values[2];
		curTime = System.currentTimeMillis();
		// Events closer than TimeInterval to the last accepted sample, or arriving while
		// isRecoding is set, are dropped without updating the last reading.
		if (isRecoding || !((curTime - lastTime) > TimeInterval)) {
			return;
		}
		duration = curTime - lastTime;
		// An all-zero last reading marks the first sample. shake is not recomputed then and keeps
		// its previous value, 0 at start.
		if (last_x != 0 || last_y != 0 || last_z != 0) {
			// Distance between acceleration vectors divided by elapsed ms, times 10000. For
			// example, a change of 30 over 150 ms gives 2000, which meets the default threshold.
			shake = (float) ((Math.sqrt((x - last_x) * (x - last_x)
					+ (y - last_y) * (y - last_y) + (z - last_z) * (z - last_z)) / duration) * 10000);
		} else {
			initTime = System.currentTimeMillis();
		}
		if (shake >= shakeThreshold) {
			notifyListeners();
		}
		last_x = x;
		last_y = y;
		last_z = z;
		lastTime = curTime;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	private void notifyListeners() {
		// The loop iterates over a copy, so a listener can unregister itself inside onShake. With
		// no listeners, isRecoding stays false.
		for (OnShakeListener listener : new ArrayList<OnShakeListener>(mListeners)) {
			isRecoding = true;
			listener.onShake();
		}
	}

	/**
	 * 暴露给外部的回调函数
	 */
	public interface OnShakeListener {
		public void onShake();
	}

	public int getTimeInterval() {
		return TimeInterval;
	}

	public void setTimeInterval(int timeInterval) {
		TimeInterval = timeInterval;
	}

	public int getShakeThreshold() {
		return shakeThreshold;
	}

	public void setShakeThreshold(int shakeThreshold) {
		this.shakeThreshold = shakeThreshold;
	}

	public boolean isRecoding() {
		return isRecoding;
	}

	public void setRecoding(boolean isRecoding) {
		this.isRecoding = isRecoding;
	}

}
