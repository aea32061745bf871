package android.databinding;

import android.support.v4.l.o.c_2;

public class r
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, r.a_2> {
    private static final int b = 0;
    private static final int c = 1;
    private static final int d = 2;
    private static final int e = 3;
    private static final int f = 4;

    // Recycled change arguments.
    private static final c_2<a_2> a = new c_2<>(10);

    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, a_2> g =
            new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, a_2>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback,
                                    ObservableList sender, int arg, r.a_2 changeArgs) {
                    switch (arg) {
                        case c:
                            callback.a(sender, changeArgs.a, changeArgs.b);
                            break;
                        case d:
                            callback.b(sender, changeArgs.a, changeArgs.b);
                            break;
                        case e:
                            callback.onItemRangeMoved(sender, changeArgs.a, changeArgs.c, changeArgs.b);
                            break;
                        case f:
                            callback.c(sender, changeArgs.a, changeArgs.b);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    public r() {
        super(g);
    }

    public void a(ObservableList sender) {
        notifyCallbacks(sender, b, null);
    }

    public void a(ObservableList sender, int positionStart, int itemCount) {
        a_2 args = a(positionStart, 0, itemCount);
        notifyCallbacks(sender, c, args);
    }

    public void b(ObservableList sender, int positionStart, int itemCount) {
        a_2 args = a(positionStart, 0, itemCount);
        notifyCallbacks(sender, d, args);
    }

    public void a(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        a_2 args = a(fromPosition, toPosition, itemCount);
        notifyCallbacks(sender, e, args);
    }

    public void c(ObservableList sender, int positionStart, int itemCount) {
        a_2 args = a(positionStart, 0, itemCount);
        notifyCallbacks(sender, f, args);
    }

    private static a_2 a(int start, int toIndex, int count) {
        a_2 result = a.acquire();
        if (result == null) {
            result = new a_2();
        }
        result.a = start;
        result.c = toIndex;
        result.b = count;
        return result;
    }

    // Arguments of one change: a is the start position, c the target position of a move, b the item count.
    static class a_2 {
        public int a;
        public int c;
        public int b;
    }

    @Override
    public synchronized void notifyCallbacks(ObservableList sender, int arg, r.a_2 changeArgs) {
        super.notifyCallbacks(sender, arg, changeArgs);
        if (changeArgs != null) {
            a.release(changeArgs);
        }
    }
}
