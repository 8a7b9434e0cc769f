/*
 * Holds one level's target score and time, plus a queue of Actions played in order and a pool of
 * spent Action objects. reloadActions refills the queue from config rows, and getAction advances
 * past finished or expired actions.
 */
package com.game.basketball.level;

import com.game.utils.cache.ListBuffer;

import java.util.Iterator;

public class GameLevel {

	protected int _time = 0;
	protected int _targetscore = 0;
	public int _index = -1;
	protected Action crtAction = null;
	protected ListBuffer<Action> actions = new ListBuffer<Action>(20);
	protected ListBuffer<Action> usedActions = new ListBuffer<Action>(20);

	public void setScoreTime(int score, int time) {
		_targetscore = score;
		_time = time;
	}

	/**
	 * begin is the first row and len the exclusive end row, not a count; each row is {start
	 * seconds, duration seconds, target}.
	 */
	public void reloadActions(float[][] confs, int begin, int len) {
		crtAction = null;
		Iterator<Action> it = actions.iterator();
		while (it.hasNext()) {
			Action action = it.next();
			usedActions.add(action);
			it.remove();
		}

		float moveFrom = 0.5f;
		int index = 0;
		for (int i = begin; i < len; i++) {
			float[] conf = confs[i];
			Action action = createAction(conf, moveFrom);
			action.setIndex(index++);
			actions.add(action);
			// Each move starts where the previous one ended, the first from 0.5. For example, rows
			// {10,4.8,0} and {15,4.8,1} give moves from 0.5 to 0 and then from 0 to 1.
			moveFrom = conf[2];
		}
	}

	public Action createAction(float[] conf, float moveFrom) {
		Action action = usedActions.removeLast();
		if (action == null) {
			action = new Action();
		}
		long start = (long) (conf[0] * 1000);
		long lasting = (long) (conf[1] * 1000);
		action.reset(start, lasting, moveFrom, conf[2]);
		return action;
	}

	public Action getAction(long timepass) {
		// The queue is searched again only when there is no current action or it has finished.
		// Finished actions at the head, and those whose time has passed, go back to the pool.
		if (crtAction == null || crtAction.isFinished()) {
			while (actions.size() > 0) {
				Action action = actions.get(0);
				if (action.isFinished() || timepass >= action.getEnding()) {
					actions.remove(0);
					usedActions.add(action);
				} else {
					// An action whose start time has not yet come is still returned, since only
					// its end time is checked.
					crtAction = action;
					break;
				}
			}
		}
		return crtAction;
	}

	public Action currentAction() {
		return crtAction;
	}

	public boolean keepRunning() {
		return false;
	}

	public int getTime() {
		return _time;
	}

	public int getTargetScore() {
		return _targetscore;
	}

	public void gotoAction(int actionIndex, float moveFrom, int moveRange) {

		// Queued actions go to the pool up to and including the one with actionIndex; if none
		// matches, the queue ends empty and crtAction stays null.
		crtAction = null;
		Iterator<Action> it = actions.iterator();
		while (it.hasNext()) {
			Action action = it.next();
			usedActions.add(action);
			it.remove();
			if(action.getIndex() == actionIndex){
				crtAction = action;
				break;
			}
		}
	}

	public int getIndex() {
		return _index;
	}

	public void setIndex(int index) {
		_index = index;		
	}
}
