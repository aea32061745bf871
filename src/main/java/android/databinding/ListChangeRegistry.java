/*
 * Delivers list-change events to registered ObservableList.OnListChangedCallback listeners through
 * the CallbackRegistry base class. Each notify method packs its positions into a ListChanges
 * object drawn from a shared static pool. It passes that object with one of five event codes to
 * notifyCallbacks, and NOTIFIER_CALLBACK turns the code back into the matching callback method.
 * Once every listener has run, notifyCallbacks returns the object to the pool, so the same
 * instance may carry a different change on the next call.
 */
package android.databinding;

import android.support.v4.util.Pools;

public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ListChangeRegistry.ListChanges> {
    /**
     * Event codes carried as the int arg. ALL has no case of its own in the switch; it reaches
     * onChanged through the default branch, as any unknown code would.
     */
    private static final int ALL = 0;
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    // Recycled change arguments.
    private static final Pools.SynchronizedPool<ListChanges> sListChanges = new Pools.SynchronizedPool<>(10);

    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> NOTIFIER_CALLBACK =
            new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback,
                                    ObservableList sender, int arg, ListChangeRegistry.ListChanges changeArgs) {
                    switch (arg) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, changeArgs.start, changeArgs.count);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, changeArgs.start, changeArgs.count);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, changeArgs.start, changeArgs.to, changeArgs.count);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, changeArgs.start, changeArgs.count);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    public void notifyChanged(ObservableList sender) {
        notifyCallbacks(sender, ALL, null);
    }

    public void notifyChanged(ObservableList sender, int positionStart, int itemCount) {
        // to is 0 here; only the MOVED branch reads it.
        ListChanges args = acquire(positionStart, 0, itemCount);
        notifyCallbacks(sender, CHANGED, args);
    }

    public void notifyInserted(ObservableList sender, int positionStart, int itemCount) {
        ListChanges args = acquire(positionStart, 0, itemCount);
        notifyCallbacks(sender, INSERTED, args);
    }

    public void notifyMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        ListChanges args = acquire(fromPosition, toPosition, itemCount);
        notifyCallbacks(sender, MOVED, args);
    }

    public void notifyRemoved(ObservableList sender, int positionStart, int itemCount) {
        ListChanges args = acquire(positionStart, 0, itemCount);
        notifyCallbacks(sender, REMOVED, args);
    }

    private static ListChanges acquire(int start, int toIndex, int count) {
        // The pool is static, holds at most 10 idle objects shared by all registries, and is
        // synchronized for use from several threads. acquire returns null when the pool is empty,
        // so a fresh object is made, and all three fields are then overwritten, so nothing from an
        // earlier change survives.
        ListChanges result = sListChanges.acquire();
        if (result == null) {
            result = new ListChanges();
        }
        result.start = start;
        result.to = toIndex;
        result.count = count;
        return result;
    }

    // Arguments of one change: the start position, the target position of a move, the item count.
    static class ListChanges {
        public int start;
        public int to;
        public int count;
    }

    /**
     * Release comes only after super returns, so every listener sees the arguments first. A
     * listener that keeps changeArgs past its own call may later find another change's values in
     * it.
     */
    @Override
    public synchronized void notifyCallbacks(ObservableList sender, int arg, ListChangeRegistry.ListChanges changeArgs) {
        super.notifyCallbacks(sender, arg, changeArgs);
        // notifyChanged(sender) passes null, so there is nothing to return to the pool.
        if (changeArgs != null) {
            sListChanges.release(changeArgs);
        }
    }
}
