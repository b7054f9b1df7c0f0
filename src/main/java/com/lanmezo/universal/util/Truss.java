/*
 * Builds styled text: spans pushed open, text appended, spans popped closed.
 */
package com.lanmezo.universal.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Spans are kept on a stack, so they close innermost first.
 */
public class Truss {

  private static final class Span {
    /**
     * Builder length when the span was pushed.
     */
    final int start;
    final Object span;

    Span(int start, Object span) {
      this.start = start;
      this.span = span;
    }
  }

  private final SpannableStringBuilder builder = new SpannableStringBuilder();
  private final Deque<Span> stack = new ArrayDeque<>();

  public Truss append(CharSequence text) {
    builder.append(text);
    return this;
  }

  public Truss pushSpan(Object span) {
    stack.push(new Span(builder.length(), span));
    return this;
  }

  public Truss popSpan() {
    // Throws NoSuchElementException when no span is open.
    Span span = stack.pop();
    // The span covers the text appended since its push, e.g. pushed at 3, then "abc" appended,
    // covers 3 to 6; INCLUSIVE_EXCLUSIVE extends it to text inserted at its start but not at its
    // end.
    builder.setSpan(span.span, span.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return this;
  }

  /**
   * Closes every span still open at the current end, then returns the builder itself.
   */
  public CharSequence build() {
    while (!stack.isEmpty()) popSpan();
    return builder;
  }
}
