package com.game.utils.model;

/**
 * Moves from min toward max by speed per stride; it stops there when stopAtEnd, else starts over.
 */
public class FloatCounter {

	private float _min;
	private float _max;
	private float _speed;
	private boolean _stopAtEnd;
	private float _value;
	private boolean _finished;

	public FloatCounter(float min, float max, float speed, boolean stopAtEnd) {
		_min = min;
		_max = max;
		_speed = speed;
		_stopAtEnd = stopAtEnd;
		_value = min;
	}

	public void update(float stride) {
		if (_finished) {
			return;
		}
		_value += _speed * stride;
		if (_value >= _max) {
			_value = _stopAtEnd ? _max : _min;
			_finished = _stopAtEnd;
		}
	}

	public boolean isFinished() {
		return _finished;
	}

	public void restart() {
		_finished = false;
	}

	public void setValue(float value) {
		_value = value;
	}

	public float getValue() {
		return _value;
	}
}
