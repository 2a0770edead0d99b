// Stand-in for the crash reporting kit's PriorityThreadPoolExecutor: one worker that ends when idle.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class dxl extends ThreadPoolExecutor {
    private dxl() { super(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()); }

    public static dxl a() { return new dxl(); }
}
