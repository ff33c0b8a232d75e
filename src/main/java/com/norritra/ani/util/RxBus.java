/*
 * Event bus built on one shared instance: posted objects go into its subject and reach whoever
 * subscribed through toObservable. getInstance, getDefault and get return that instance, and
 * dispatch, post and publish all emit on it. Every subscriber factory returns a new subscriber
 * that only prints errors.
 */
package com.norritra.ani.util;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * PublishSubject gives each subscriber only the events posted after it subscribed. The
     * SerializedSubject wrapper lets post be called from several threads without onNext calls
     * overlapping.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public static void dispatch(Object event) {
        INSTANCE.post(event);
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void publish(Object event) {
        post(event);
    }

    /**
     * Every posted object, of any type, reaches each subscriber, so callers must filter or cast
     * what they receive.
     */
    public Observable<Object> toObservable() {
        return bus;
    }

    public static Subscriber<Object> defaultSubscriber() {
        // Each call builds a fresh subscriber. Its onNext and onCompleted ignore their input, and
        // onError prints the stack trace.
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    public static Subscriber<Object> getDefaultSubscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> errorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> ioScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> mainThread() {
        return defaultSubscriber();
    }
}
