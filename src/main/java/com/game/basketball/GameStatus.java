/*
 * Holds two public flags, quit and dirty, both false at start, with getters and setters; isAvaible
 * returns false in every case.
 */
package com.game.basketball;

public class GameStatus {

	public boolean quit = false;
	public boolean dirty = false;

	public boolean isQuit() {
		return quit;
	}

	public void setQuit(boolean quit) {
		this.quit = quit;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isAvaible() {
		return false;
	}

}
