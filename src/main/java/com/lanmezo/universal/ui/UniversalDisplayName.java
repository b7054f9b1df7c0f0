/*
 * Layout view that asks the user for a display name. Each constructor inflates the layout into
 * this view and looks up its title, text field and buttons. setup must be called afterwards to
 * wire the buttons to a DisplayNameCallbadck: OK reports the typed text and Skip reports null.
 */
package com.lanmezo.universal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanmezo.universal.R;

public class UniversalDisplayName extends LinearLayout {
  private TextView title;
  private EditText editText;
  private Button ok;
  private Button skip;

  public UniversalDisplayName(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.universal_activity_displayname, this);
    title = findViewById(R.id.universal_displayname_title);
    editText = findViewById(R.id.universal_displayame_edit);
    ok = findViewById(R.id.universal_displayname_button_ok);
    skip = findViewById(R.id.universal_displayname_button_skip);
    skip.setBackgroundColor(getResources().getColor(android.R.color.transparent));
  }

  public void setup(String displayName, final DisplayNameCallbadck displayNameCallback) {
    // Only the exact value "mandatory" hides Skip, so the user cannot answer with null. Any other
    // value, including null, leaves Skip visible.
    if(displayName != null && displayName.equals("mandatory")) {
      skip.setVisibility(GONE);
    }
    ok.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the click to the analytics hook before handling it.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        // With an empty field the tap does nothing and the callback is not called, so OK never
        // reports an empty string.
        if(editText.getText().length() > 0) {
          displayNameCallback.onResult(editText.getText().toString());
        }
      }
    });
    skip.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        // Skip always reports null, even if text has been typed.
        displayNameCallback.onResult(null);
      }
    });
  }

  public UniversalDisplayName(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public UniversalDisplayName(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Receives the entered name, or null when the user skipped.
   */
  public interface DisplayNameCallbadck {
    public void onResult(String displayName);
  }

}
