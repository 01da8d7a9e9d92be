/*
 * Blocks on a future while keeping interrupts pending rather than lost, and compares two possibly
 * null objects for equality.
 */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.annotation.CheckForNull;

public final class FutureUtil
{

    // Waits for the result, restoring the interrupt flag if the wait was interrupted.
    public static <V> V getUninterruptibly(Future<V> future)
        throws ExecutionException
    {
        // Records any interrupt so the thread's flag is set once after get() returns or throws.
        boolean flag = false;
        try
        {
            while(true)
            {
                try
                {
                    return future.get();
                }
                catch(InterruptedException interruptedexception)
                {
                    // Keeps waiting; restoring the flag here would make the next get() throw at
                    // once and loop forever.
                    flag = true;
                }
            }
        }
        finally
        {
            if(flag)
                Thread.currentThread().interrupt();
        }
    }

    public static boolean equalsNullSafe(@CheckForNull Object obj, @CheckForNull Object obj1)
    {
        // True when both are the same reference (including both null) or obj.equals(obj1); a null
        // first with a non-null second gives false.
        return obj != obj1 && (obj == null || !obj.equals(obj1)) ? false : true;
    }
}
