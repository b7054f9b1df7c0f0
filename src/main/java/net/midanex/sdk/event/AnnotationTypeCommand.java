/*
 * Told by the call when the remote side switches the annotation update mode.
 */
package net.midanex.sdk.event;

public interface AnnotationTypeCommand {
  void driven();
  void standalone();
}
