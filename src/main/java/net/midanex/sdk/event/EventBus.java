/*
 * Registers listener objects by reflecting over their public @Event methods, and delivers each
 * posted object to the methods whose single parameter type is exactly the object's runtime class.
 * Method sets are validated once per listener class and cached statically, so all bus instances
 * share them. Each bus keeps its own listener set, per-listener method sets and per-event-class
 * target sets, all guarded by the bus monitor. post() never calls a receiver directly: it queues
 * one Message per target, carrying a pooled Wrapper, to a Handler on either the UI looper or a
 * background looper, chosen by the annotation's thread. An event with no target becomes a
 * DeadEvent when someone listens for it, and a receiver that throws turns into a posted
 * ExceptionEvent.
 */
package net.midanex.sdk.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.midanex.sdk.event.util.DeadEvent;
import net.midanex.sdk.event.util.ExceptionEvent;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Pools;

/**
 * Dispatches events to listeners and provides ways for listeners to register themselves.
 */
@SuppressWarnings("unused,EmptyMethod")
public final class EventBus {

    /**
     * Event bus logger
     */
    private static final Logger log = Logger.get(Logger.Internal.EVENT_BUS);

    /**
     * Cached methods, per listener class
     */
    private static final Map<Class<?>, Set<Method>> cache = Collections.synchronizedMap(
            new HashMap<Class<?>, Set<Method>>()
    );

    /**
     * Listeners set
     */
    private final Set<Object> listeners = Collections.synchronizedSet(
            new HashSet<>()
    );

    /**
     * Lookup table from a listener to its @{@link Event @Event} annotated methods
     */
    private final Map<Object, Set<Method>> methods = Collections.synchronizedMap(
            new HashMap<>()
    );

    /**
     * Lookup table from an event class type to the corresponding target method
     */
    private final Map<Class<?>, Set<MethodCall>> mapOfTargets = Collections.synchronizedMap(
            new HashMap<>()
    );

    /**
     * Handles UI thread events
     */
    private final InvokeHandler handlerUi;

    /**
     * Handles background thread events
     */
    private final InvokeHandler handlerBg;

    /**
     * Default Event Bus Constructor.
     */
    public EventBus() {
        // MAIN-thread receivers run on the process's main looper.
        handlerUi = newInvokeHandler(Event.Thread.MAIN);
        // Background receivers get a freshly started HandlerThread that belongs to this bus.
        handlerBg = newInvokeHandler(Event.Thread.BACKGROUND);
    }

    /**
     * Sets a method class and its corresponding target.
     *
     * @param clazz  event class type
     * @param target listener
     * @param method listener's {@link Event @Event} annotated method
     */
    private synchronized void addTarget(final Class<?> clazz, final Object target, final Method method) {
        // findTargets creates the set when it is absent, so the first listener for a new event
        // class needs no separate check.
        final Set<MethodCall> targets = findTargets(clazz);
        // Locks the same set that post() holds while iterating. A MethodCall equal to one already
        // present (same live target, method and thread) is not added twice, and the LinkedHashSet
        // keeps delivery in registration order.
        synchronized (targets) {
            targets.add(new MethodCall(target, method));
        }
    }

    /**
     * Finds or creates a target set for a given event class type
     *
     * @param clazz event class type
     * @return target set
     */
    private synchronized Set<MethodCall> findTargets(final Class<?> clazz) {
        // Keyed by the exact event class, matching the exact-class lookup in post().
        Set<MethodCall> toReturn = mapOfTargets.get(clazz);
        if (toReturn == null) {
            toReturn = new LinkedHashSet<>();
            // Entries are never removed here or by removeTarget; an unregistered class keeps an
            // empty set until clear().
            mapOfTargets.put(clazz, toReturn);
        }
        return toReturn;
    }

    /**
     * Finds all listener methods that are interested into events that is posted to this bus
     *
     * @param another listener instance
     * @return Set of listener's methods
     * @throws IllegalArgumentException if listener has an invalid {@link Event @Event} annotated method
     */
    private static synchronized Set<Method> getAnnotatedMethodsOf(final Object another) throws IllegalArgumentException {
        // The cache key is the listener's runtime class. The method is static synchronized, so it
        // locks on the EventBus class rather than on a bus instance.
        final Class<?> clazz = another.getClass();
        // Fetch from cache
        Set<Method> toReturn = cache.get(clazz);
        // A cached set is returned without re-validation. If validation throws, nothing is cached,
        // so the next register of that class checks again and throws again.
        if (toReturn != null) {
            return toReturn;
        }
        // Initializing
        toReturn = Collections.synchronizedSet(new HashSet<>());
        // Inspecting the class
        for (Method method : clazz.getMethods()) {
            // getMethods() yields public methods, inherited ones included. Bridge methods are
            // skipped so a generic override is not registered a second time under its erased
            // signature.
            if (method.isAnnotationPresent(Event.class) && !method.isBridge()) {
                // Log output
                final String methodToString = method.toString();
                // Check method parameters
                final Class<?>[] params = method.getParameterTypes();
                // Exactly one parameter, because register and unregister read the event class from
                // getParameterTypes()[0] and invoke passes a single argument.
                if (params.length != 1) {
                    throw new IllegalArgumentException("@Event methods must have exactly one argument: " + methodToString);
                }
                // Check event parameter modifier
                if (Modifier.isAbstract(params[0].getModifiers())) { // check if event class is abstract
                    // An instance's runtime class is never abstract, and interfaces carry the
                    // abstract modifier, so a receiver declared with such a parameter type could
                    // never match the exact-class lookup in post().
                    throw new IllegalArgumentException("@Event methods parameter must be a concrete subclass of Event: " + methodToString);
                }
                // Check method modifier
                if (!Modifier.isPublic(method.getModifiers())) { // check if event method access modifier is public
                    // Public access lets Method.invoke call the receiver without changing its
                    // accessibility.
                    throw new IllegalArgumentException("@Event methods must be declared as public: " + methodToString);
                }
                // Check return type
                if (!void.class.equals(method.getReturnType()) && !boolean.class.equals(method.getReturnType())) {
                    // Both void and boolean are accepted; MethodCall.invoke discards whatever the
                    // receiver returns.
                    throw new IllegalArgumentException("@Event methods return type must be void: " + methodToString);
                }
                // Add to set
                toReturn.add(method);
            }
        }
        // Put to cache and return the new set
        cache.put(clazz, toReturn);
        // This same set instance is later stored in `methods` for every registered listener of
        // this class.
        return toReturn;
    }

    /**
     * Append 'no event method found' message.
     *
     * @param sb log
     */
    private static void logAppendNoMethod(final StringBuilder sb) {
        // Footer line drawn as "└──" followed by the text.
        sb.append('\n').append('\u2514').append('\u2500').append('\u2500').append("No @Event annotated method found");
    }

    /**
     * Append receiver method message.
     *
     * @param sb         log
     * @param isLast     {@code true} if it's the last line of the tree
     * @param methodCall callable method
     */
    private static void logCallableMethod(final StringBuilder sb, final boolean isLast, final MethodCall methodCall) {
        // The target is held weakly and may already be collected, in which case "null" is printed.
        final Object target = methodCall.reference.get();
        // Append message
        sb.append('\n').append(isLast ? '\u2514' : '\u251c').append('\u2500').append('\u2500')
                .append(target != null ? target.getClass().getSimpleName() : "null")
                .append(".").append(methodCall.method.getName()).append("()");
    }

    /**
     * Append detected dead event message.
     *
     * @param sb  log
     * @param msg message
     */
    private static void logDeadEvent(final StringBuilder sb, final String msg) {
        // Uses a single dash, unlike the other footer lines.
        sb.append('\n').append('\u2514').append('\u2500').append(msg);
    }

    /**
     * Append listener ignore message.
     *
     * @param sb  log
     * @param msg message
     */
    private static void logListenerIgnored(final StringBuilder sb, final String msg) {
        // Closes a register or unregister tree that was skipped.
        sb.append('\n').append('\u2514').append('\u2500').append('\u2500').append(msg);
    }

    /**
     * Build the method invocation log
     *
     * @param wrapper    the invocation wrapper
     * @param methodCall target and its receiver method
     * @param event      event instance
     * @return method invocation log
     */
    private String logMethodInvoke(final Wrapper wrapper, final MethodCall methodCall, final Object event) {
        // The delay runs from Wrapper.obtain at post time to this invocation. For example,
        // obtained at 1000 and invoked at 1012 gives "[12ms]".
        final Object target = methodCall.reference.get();
        return String.format(
                Locale.getDefault(),
                "\u2709\u2192 %s.%s(%s@%s) [%s] [%dms]",
                target != null ? target.getClass().getSimpleName() : "null",
                methodCall.method.getName(),
                event.getClass().getSimpleName(),
                Integer.toHexString(event.hashCode()),
                methodCall.thread,
                SystemClock.elapsedRealtime() - wrapper.timestamp
        );
    }

    /**
     * Create a new StringBuilder using the event message
     *
     * @param event object to be posted
     * @return a StringBuilder instance
     */
    private static StringBuilder logPosting(final Object event) {
        // Opens the tree. For example, an event of class com.x.Foo with hash 1a2b produces
        // "┌─post(com.x.Foo@1a2b)".
        final StringBuilder sb = new StringBuilder()
                .append('\u250c') // Box symbol (┌)
                .append("\u2500post(") // Box symbol (─), and text
                .append(event.getClass().getName());
        // Append DeadEvent's cause
        if (event instanceof DeadEvent) {
            // For a DeadEvent, the wrapped event's class and hash are shown in angle brackets
            // before the DeadEvent's own hash.
            final Object dead = ((DeadEvent) event).event();
            sb.append("<").append(dead.getClass().getName()).append("@").append(Integer.toHexString(dead.hashCode())).append(">");
        }
        return sb.append("@").append(Integer.toHexString(event.hashCode())).append(')');
    }

    /**
     * Append registered listener and method
     *
     * @param sb     log
     * @param isLast {@code true} if it's the last line of the tree
     * @param method listener method
     * @param clazz  event class type
     */
    private static void logRegisteredMethod(final StringBuilder sb, final boolean isLast, final Method method, final Class<?> clazz) {
        // One line per receiver; the caller passes isLast so the final line is drawn with └.
        sb.append('\n')
                .append(isLast ? '\u2514' : '\u251c') // Box symbol (└) or (├)
                .append('\u2500').append('\u2500') // Box symbol (──)
                .append(method.getName())
                .append('(').append(clazz.getName()).append(')');
    }

    /**
     * Create a new StringBuilder using the listener message
     *
     * @param another  the listener reference
     * @param register {@code true} if it's for register
     * @return a StringBuilder instance
     */
    private static StringBuilder logRegistering(final Object another, final boolean register) {
        // The listener's own toString() supplies the text inside the parentheses.
        return new StringBuilder()
                .append('\u250C') // Box symbol (┌)
                .append('\u2500').append(register ? "register(" : "unregister(")
                .append(another.toString()).append(")");
    }

    /**
     * BACKGROUND starts a new thread on every call; any other value falls back to the main looper.
     */
    private InvokeHandler newInvokeHandler(final Event.Thread thread) {
        switch (thread) {
            case BACKGROUND:
                // The thread must be started before getLooper(), which blocks until that thread's
                // looper exists.
                final HandlerThread thread_bg = new HandlerThread("event-bus-bg");
                thread_bg.start();
                return new InvokeHandler(thread_bg.getLooper());
            default:
                return new InvokeHandler(Looper.getMainLooper());
        }
    }

    /**
     * Unset a method class and its corresponding target.
     *
     * @param clazz  event class type
     * @param target listener
     * @param method listener's {@link Event @Event} annotated method
     */
    private synchronized void removeTarget(final Class<?> clazz, final Object target, final Method method) {
        // MethodCall equality compares the live referent with equals, so a fresh MethodCall for
        // the same listener and method matches the stored one as long as the listener has not been
        // collected.
        final Set<MethodCall> targets = findTargets(clazz);
        synchronized (targets) {
            targets.remove(new MethodCall(target, method));
        }
    }

    /**
     * Clear all listeners
     */
    public synchronized void clear() {
        // Clear looper
        handlerUi.removeCallbacksAndMessages(null);
        // Drops every queued invocation on both handlers that has not run yet.
        handlerBg.removeCallbacksAndMessages(null);
        // Clear data
        listeners.clear();
        methods.clear();
        // The static per-class cache is left alone, so registering the same class again skips
        // reflection.
        mapOfTargets.clear();
    }

    /**
     * Get registered posting listeners
     *
     * @return unmodifiable listener set.
     */
    public synchronized Set<Object> listeners() {
        // A read-only live view rather than a copy, so later register and unregister calls show
        // through it.
        return Collections.unmodifiableSet(listeners);
    }

    /**
     * Get all {@link Event @Event} annotated methods of a listener
     *
     * @param another the listener
     * @return unmodifiable methods set.
     */
    public synchronized Set<Method> methods(final Object another) {
        // An unknown listener gets an empty set instead of null.
        Set<Method> current = methods.get(another);
        if (current == null) {
            current = Collections.emptySet();
        }
        // For a registered listener this wraps the shared cached set of its class.
        return Collections.unmodifiableSet(current);
    }


    /**
     * Post an event
     *
     * @param event message object. Non-null.
     * @throws NullPointerException     if the event provided is null
     * @throws IllegalArgumentException if the event type provided is abstract class
     */
    public synchronized <T> void post(final T event) {
        if (event == null) {
            throw new NullPointerException("[event] must not be null");
        }

        // Only the exact runtime class is looked up; receivers declared for a superclass or
        // interface of the event are not matched.
        final Class<?> clazz = event.getClass();

        // Check if it's abstract class
        if (Modifier.isAbstract(clazz.getModifiers())) {
            throw new IllegalArgumentException("[event] must be a concrete subclass of Event");
        }

        // Logger
        final String tag = clazz.getName();
        final Logger log = EventBus.log;
        // The log text is built only when debug logging is on. Otherwise sb stays null, and every
        // later log step checks for that.
        final StringBuilder sb = log.d() ? logPosting(event) : null;

        // Find the targets
        final Set<MethodCall> set = findTargets(clazz);

        // Holding the set's monitor stops addTarget and removeTarget from changing it during
        // iteration.
        synchronized (set) {

            if (set.isEmpty()) {
                // A DeadEvent that nobody receives is only logged, which ends the chain instead of
                // wrapping it again.
                if (event instanceof DeadEvent) {
                    // Catches DeadEvent
                    if (sb != null) {
                        logDeadEvent(sb, "Dead event ignored!");
                        log.d(sb.toString());
                    }
                } else if (event instanceof ExceptionEvent && ((ExceptionEvent) event).event() instanceof DeadEvent) {
                    // Catches when one of our receiver method throws an exception while a virtual DeadEvent is dispatched
                    if (sb != null) {
                        // An ExceptionEvent raised while delivering a DeadEvent is likewise only
                        // logged and never rewrapped.
                        logDeadEvent(sb, "Dead event Exception thrown!");
                        log.d(sb.toString());
                    }
                } else {
                    // Catches any other event type than DeadEvent and ExceptionEvent
                    if (sb != null) {
                        logDeadEvent(sb, "Dead event detected!");
                        log.d(sb.toString());
                    }
                    // If anyone's listening to the Dead Event, let's notify
                    if (!findTargets(DeadEvent.class).isEmpty()) {
                        post(new DeadEvent<>(event));
                    }
                }
                // do nothing else more
                return;
            }

            // Invoking methods
            final int size = set.size();

            // index counts the calls so that the last line draws └ and the others ├. With three
            // targets the lines are ├, ├, └.
            int index = 0;
            for (final MethodCall methodCall : set) {
                // Append method call
                if (sb != null) {
                    logCallableMethod(sb, ++index == size, methodCall);
                }

                // Invoking preparation
                final Message message = Message.obtain();
                // Asynchronous messages are not held back by synchronization barriers on the
                // target looper.
                message.setAsynchronous(true);
                // The wrapper carries the call, the event and the post time, and handleMessage
                // returns it to the pool after the invocation.
                message.obj = Wrapper.obtain(methodCall, event);

                // The thread was read from the @Event annotation when the MethodCall was built.
                switch (methodCall.thread) {
                    case BACKGROUND:
                        message.setTarget(handlerBg);
                        break;
                    case MAIN:
                    default:
                        message.setTarget(handlerUi);
                        break;
                }

                // Invoking event
                message.sendToTarget();
            }

        }

        // At the end add list of methods
        if (sb != null) {
            // Debug output is written once, after all the messages are queued.
            log.d(sb.toString());
        }
    }

    /**
     * Registers a listener and its {@link Event @Event} annotated methods
     *
     * @param listener the loaded class instance
     * @throws NullPointerException     if the listener provided is null
     * @throws IllegalArgumentException if the listener doesn't provide a valid event
     */
    public synchronized <T> void register(final T listener) {
        // Check if it's null
        if (listener == null) {
            // The listener is rejected before any state changes.
            throw new NullPointerException("[listener] must not be null");
        }

        // Logger
        final StringBuilder sb = logRegistering(listener, true);

        // Make sure it hasn't already been registered.
        if (listeners.contains(listener)) {
            final Logger log = EventBus.log;
            if (log.w()) {
                logListenerIgnored(sb, "already registered");
                log.w(sb.toString());
            }
            return;
        }

        // Fetch or search for the event methods
        final Set<Method> methods = getAnnotatedMethodsOf(listener);

        // Add listener
        listeners.add(listener);
        // Stores the shared per-class set instead of a copy.
        this.methods.put(listener, methods);

        // Log stuff and add listener to res
        int index = 0;
        final int size = methods.size();
        for (final Method method : methods) {
            // Fetch event class
            final Class<?> eventClass = method.getParameterTypes()[0];

            // Append comment
            if (log.d()) {
                // `log` here is the static field; the local of the same name is declared only
                // further down.
                logRegisteredMethod(sb, ++index == size, method, eventClass);
            }

            // Add event to bus
            addTarget(eventClass, listener, method);
        }

        // Log stuff
        final Logger log = EventBus.log;
        if (log.d()) {
            if (methods.isEmpty()) {
                logAppendNoMethod(sb);
            }
            log.d(sb.toString());
        }

    }

    /**
     * A read-only view of the live target set. Asking about an unknown class creates and keeps an
     * empty entry for it.
     */
    public synchronized Set<MethodCall> targets(final Class<?> clazz) {
        return Collections.unmodifiableSet(findTargets(clazz));
    }

    /**
     * Unregisters a listener and its {@link Event @Event} annotated methods
     *
     * @param listener the loaded class instance
     * @throws NullPointerException     if the listener provided is null
     * @throws IllegalArgumentException if the listener doesn't provide a valid event
     */
    public synchronized <T> void unregister(final T listener) {
        // Check if it's null
        if (listener == null) {
            // Same precondition as register.
            throw new NullPointerException("[listener] must not be null");
        }

        // Logger
        final StringBuilder sb = logRegistering(listener, false);

        // Make sure it has been registered.
        if (!listeners.contains(listener)) {
            final Logger log = EventBus.log;
            if (log.w()) {
                logListenerIgnored(sb, "not registered yet");
                log.w(sb.toString());
            }
            return;
        }

        // Fetch or search for the event methods
        final Set<Method> methods = getAnnotatedMethodsOf(listener);

        // Remove listener
        listeners.remove(listener);
        this.methods.remove(listener);

        // Log stuff and remove listener from res
        int index = 0;
        final int size = methods.size();
        for (final Method method : methods) {
            // Fetch event class
            final Class<?> clazz = method.getParameterTypes()[0];

            // Append comment
            if (log.d()) {
                logRegisteredMethod(sb, ++index == size, method, clazz);
            }

            // Remove event from bus
            removeTarget(clazz, listener, method);
        }

        // Log stuff
        final Logger log = EventBus.log;
        if (log.d()) {
            if (methods.isEmpty()) {
                logAppendNoMethod(sb);
            }
            log.d(sb.toString());
        }
    }

    /**
     * Event Bus Constructor.
     *
     * @param ui an ui thread looper
     */
    public EventBus(final Looper ui) {
        // Lets the caller choose the looper used for MAIN receivers.
        handlerUi = new InvokeHandler(ui);
        // Background receivers still get their own new HandlerThread.
        handlerBg = newInvokeHandler(Event.Thread.BACKGROUND);
    }

    /**
     * Event Bus Constructor.
     *
     * @param ui an ui thread looper
     * @param bg a background thread looper
     */
    public EventBus(final Looper ui, final Looper bg) {
        // Both loopers come from the caller, so this bus starts no thread of its own.
        handlerUi = new InvokeHandler(ui);
        handlerBg = new InvokeHandler(bg);
    }

    /**
     * Handles posted listener method invocation wrappers
     */
    private final class InvokeHandler extends Handler {

        private InvokeHandler(final Looper looper) {
            super(looper);
        }

        /**
         * Runs on this handler's looper thread, which may differ from the thread that called
         * post().
         */
        private void invoke(final Wrapper wrapper) {
            final Object event = wrapper.event;
            final MethodCall methodCall = wrapper.call;
            // Defends against a wrapper that has already been cleared by recycle().
            if (event == null || methodCall == null) {
                return;
            }
            // Logger body
            if (log.d()) {
                log.d(logMethodInvoke(wrapper, methodCall, event));
            }
            // Invoke listener method
            try {
                // When the listener was collected, MethodCall.invoke logs an error and returns
                // without throwing.
                methodCall.invoke(event);
            } catch (Exception e) {
                // Java trace
                log.e("Exception detected while invoking the Event receiver method!", e.getCause());
                // Do not rethrow an error from ExceptionEvent
                if (event instanceof ExceptionEvent) {
                    log.i("ExceptionEvent throws an Error, do not re-create an ExceptionEvent...");
                } else {
                    // Send an Exception
                    EventBus.this.post(new ExceptionEvent<>(e, event, methodCall.method, methodCall.reference.get()));
                }
            }
        }

        @Override
        public void handleMessage(final Message msg) {
            // Only Wrapper payloads are handled; any other message object is ignored.
            super.handleMessage(msg);
            final Object obj = msg.obj;
            if (obj instanceof Wrapper) {
                final Wrapper wrapper = (Wrapper) obj;
                invoke(wrapper);
                // Returns the wrapper to the pool once the invocation has finished; invoke catches
                // the receiver's Exceptions itself.
                wrapper.recycle();
            }
        }
    }

    /**
     * One loaded listener class method instance.
     */
    private static final class MethodCall {

        /**
         * Listener instance
         */
        private final WeakReference<Object> reference;

        /**
         * Target listener method
         */
        private final Method method;

        /**
         * Which thread the method will execute on.
         */
        private final Event.Thread thread;

        /**
         * Hash code, computed once at construction
         */
        private final int hashCode;

        /**
         * @param reference event target, like a listener
         * @param method    receiver method
         */
        MethodCall(final Object reference, final Method method) {
            // A weak reference, so the bus does not keep a listener alive; a collected listener's
            // entries stay in the sets until unregister or clear.
            this.reference = new WeakReference<>(reference);
            this.method = method;
            // The thread is fixed at construction. The annotation is always present for methods
            // supplied by getAnnotatedMethodsOf.
            this.thread = method.getAnnotation(Event.class).thread();
            // Generates the hash code
            int result = reference.hashCode();
            result = 31 * result + method.hashCode();
            this.hashCode = 31 * result + thread.hashCode();
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity still matches after the referent is collected.
            if (this == obj) {
                return true;
            } else if (obj == null) {
                return false;
            } else if (MethodCall.class.equals(obj.getClass())) {
                final MethodCall other = (MethodCall) obj;
                final Object one = reference.get();
                // Once the referent is collected, two distinct MethodCall objects never compare
                // equal, even for the same method.
                return one != null && one.equals(other.reference.get()) && method.equals(other.method) && thread == other.thread;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return hashCode;
        }

        /**
         * The referent is read once into a local so it cannot vanish between the null check and
         * the call.
         */
        void invoke(final Object event) throws InvocationTargetException, IllegalAccessException {
            final Object in = reference.get();
            if (in == null) {
                log.e("Unable to invoke [%s], the target was GC'ed...", method.toGenericString());
            } else {
                // Exceptions thrown by the receiver arrive wrapped in InvocationTargetException,
                // and InvokeHandler handles them.
                method.invoke(in, event);
            }
        }

    }

    /**
     * Wraps technical information about the invoked event receiver method.
     */
    private static final class Wrapper {

        /**
         * Basically simple object pool.
         */
        private static final Pools.SynchronizedPool<Wrapper> POOL = new Pools.SynchronizedPool<>(20);

        /**
         * Obtains a wrapper from the pool, or creates a new one
         *
         * @param methodCall target event and its receiver method
         * @param event      event instance
         * @return instance
         */
        static Wrapper obtain(final MethodCall methodCall, final Object event) {
            // Timestamp
            final long timestamp = SystemClock.elapsedRealtime();
            // The pool holds up to 20 idle wrappers; acquire returns null when it is empty, and a
            // new wrapper is created instead.
            final Wrapper wrapper = POOL.acquire();
            if (wrapper != null) {
                wrapper.call = methodCall;
                wrapper.event = event;
                // The timestamp is taken before acquiring, so the logged delay also counts the
                // pool wait.
                wrapper.timestamp = timestamp;
                return wrapper;
            }
            return new Wrapper(methodCall, event, timestamp);
        }

        private Wrapper(final MethodCall methodCall, final Object event, final long timestamp) {
            call = methodCall;
            this.event = event;
            this.timestamp = timestamp;
        }

        private MethodCall call;
        private Object event;
        private long timestamp;

        /**
         * Called only from handleMessage after the invocation has completed.
         */
        void recycle() {
            call = null;
            event = null;
            timestamp = 0;
            // Released only once cleared, so a concurrent obtain() keeps its values
            POOL.release(this);
        }

    }

}
