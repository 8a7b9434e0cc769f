package com.game.utils.model;

/**
 * A frame index that advances speed frames per stride and wraps within min..max either way.
 */
public class IntCounter {

	private int _min;
	private int _max;
	private float _speed;
	private float _position;

	public IntCounter(int min, int max, float speed) {
		_min = min;
		_max = max;
		_speed = speed;
		_position = min;
	}

	public void update(float stride) {
		int count = _max - _min + 1;
		_position += _speed * stride;
		while (_position >= _max + 1) {
			_position -= count;
		}
		while (_position < _min) {
			_position += count;
		}
	}

	public int getValue() {
		return (int) _position;
	}

	public void setValue(int value) {
		_position = value;
	}

	public void setSpeed(float speed) {
		_speed = speed;
	}
}
