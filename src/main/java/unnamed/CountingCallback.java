/*
 * Waits for a set number of successes before reporting success on fabric, while each failure is
 * passed on at once.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

class CountingCallback implements Callback {
	final dul fabric;
	final CountDownLatch latch;
	final int count;
	
	CountingCallback(dul fabric, int count) {
		this.fabric = fabric;
		this.count = count;
		this.latch = new CountDownLatch(count);
	}
	
	@Override
	public void onSuccess(Object result) {
		this.latch.countDown();
		// With count 3, the third onSuccess brings the latch to zero, which sets fabric.n before
		// calling fabric.i.onSuccess.
		if (this.latch.getCount() == 0L) {
			this.fabric.n.set(true);
			this.fabric.i.onSuccess(this.fabric);
		}
	}
	
	@Override
	public void onFailure(Exception exception) {
		this.fabric.i.onFailure(exception);
	}
}
