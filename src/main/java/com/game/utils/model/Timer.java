package com.game.utils.model;

/**
 * Counts the context's game time in ms from the last recount.
 */
public class Timer {

	private AbstractContext _context;
	private long _start;

	public Timer(AbstractContext context) {
		_context = context;
	}

	public void recount() {
		_start = _context.getGameTime();
	}

	public long getTimePass() {
		return _context.getGameTime() - _start;
	}
}
