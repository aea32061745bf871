/*
 * Events go in through post and come out as typed streams from toObservable. The subject is a
 * PublishSubject, so a subscriber sees only events posted after it subscribes, and nothing is
 * buffered or replayed.
 */
package com.teldatra.alias1.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One event bus for the app: getDefault, getInstance and get all return it, so a post reaches every
 * subscriber to its class whichever name either side uses.
 */
public class RxBus {
    private static final RxBus BUS = new RxBus();

    /**
     * toSerialized lets several threads call post at once without breaking the subject's rule of
     * one onNext at a time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return BUS;
    }

    public static RxBus getInstance() {
        return BUS;
    }

    public static RxBus get() {
        return BUS;
    }

    public void post(Object event) {
        // Subscribers are called on the posting thread unless they chose another scheduler.
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters with isInstance, so subscribing to a supertype also delivers events of
        // its subclasses.
        return subject.ofType(eventType);
    }
}
