/*
 * Timed move of one value from moveFrom to moveTo between startTime and startTime + lasting,
 * carrying a finished flag and a queue index. reset sets every field except index, so instances
 * can be pooled and reused.
 */
package com.game.basketball.level;

public class Action {
	protected float moveFrom;
	protected float moveTo;
	protected long startTime;
	protected long ending;
	protected long lasting;
	protected float moveRange;
	private boolean finished;

	/**
	 * Stays -1 until GameLevel numbers the action.
	 */
	private int index = -1;

	public void reset(long startTime, long lasting, float moveFrom, float moveTo) {
		this.startTime = startTime;
		this.lasting = lasting;
		// For example, reset(10000, 4800, 0.5f, 0) gives an ending of 14800 and a range of -0.5.
		this.ending = startTime + lasting;
		this.moveFrom = moveFrom;
		this.moveTo = moveTo;
		moveRange = moveTo - moveFrom;
		this.finished = false;
	}

	public long getEnding() {
		return ending;
	}

	public float getRange() {
		return moveRange;
	}

	public long getStart() {
		return startTime;
	}

	public long getLasting() {
		return lasting;
	}

	public float getTo() {
		return moveTo;
	}

	public float getFrom() {
		return moveFrom;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void finish() {
		this.finished = true;
	}

	public boolean isFinished() {
		return this.finished;
	}
}
