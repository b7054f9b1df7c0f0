/*
 * The waiting queue (ACD) of a guest: the engine tells the place in the queue, then that an agent
 * is ready; each change is posted as AcdQueueEvent or AcdReadyEvent.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.acd.AcdQueueEvent;
import net.midanex.sdk.event.acd.AcdReadyEvent;

public class AcdModule {

  interface Native {
    Native JNI = new Native() {
      @Override
      public void cancel() {
        Jni.nAcdCancel();
      }
    };

    void cancel();
  }

  /**
   * State of the one queue request. The engine callbacks write its fields, and readers get the
   * latest values through volatile reads without any lock. Whichever of handleQueue or handleReady
   * comes first creates it, and it lasts until clear.
   */
  public static class Request {
    private volatile int index;
    private volatile int length;
    private volatile boolean ready;
    private volatile boolean cancelled;
    private volatile String uid;

    public int index() { return index; }
    public int length() { return length; }
    public boolean isReady() { return ready; }
    public boolean isCancelled() { return cancelled; }
    public String uid() { return uid; }
  }

  private final Rtcc rtcc;
  private final Native nativeInterface;
  private volatile Request request;

  AcdModule(Rtcc rtcc, Native nativeInterface) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
  }

  public Request get() {
    return request;
  }

  public void cancel() {
    // The field is read once, so a clear running at the same time cannot null it between the check
    // and the use. With no request, nothing is sent to the engine.
    Request request = this.request;
    if (request != null) {
      request.cancelled = true;
      nativeInterface.cancel();
    }
  }

  void handleQueue(int index, int length) {
    // The current request is reused, so a ready flag or uid set earlier is kept. The same object
    // is posted each time, so a listener holding it also sees later updates.
    Request request = this.request != null ? this.request : new Request();
    request.index = index;
    request.length = length;
    this.request = request;
    rtcc.bus.post(new AcdQueueEvent(request));
  }

  void handleReady(String uid) {
    Request request = this.request != null ? this.request : new Request();
    request.ready = true;
    request.uid = uid;
    this.request = request;
    rtcc.bus.post(new AcdReadyEvent(request));
  }

  /**
   * After this, get returns null and the next queue or ready callback starts a fresh Request.
   */
  void clear() {
    request = null;
  }
}
