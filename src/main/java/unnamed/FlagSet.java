/*
 * Holds six independent driver state flags, each read and written through a plain getter and
 * setter. All of them start false, Java's default, and no method links one flag to another or
 * checks the value it is given.
 */
package unnamed;

/**
 * Set of driver state flags.
 */
public class FlagSet {

	private boolean active;
	private boolean visible;
	private boolean ready;
	private boolean locked;
	private boolean muted;
	private boolean pending;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

}
