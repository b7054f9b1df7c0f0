/*
 * Shows the in-call chat as a dialog: it loads the current call's stored history into a
 * MessagesAdapter, appends messages that arrive as bus events, and sends typed text through the
 * messaging channel. The bus subscription lasts from onCreate to onDestroy. configureDialog runs
 * only after the dialog is shown, wires the input, the send button and the list, and loads history
 * last. An unsent draft is saved to the channel on destroy and put back into the input the next
 * time the dialog is built.
 */
package com.lanmezo.universal.internal.messaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.universal.R;
import com.lanmezo.universal.internal.ui.BaseDialogFragment;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.UiUtils;
import com.lanmezo.universal.util.Utils;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;

public class MessagesDialogFragment extends BaseDialogFragment
        implements TextView.OnEditorActionListener, MessagesAdapter.OnMessageClickListener, MessagesAdapter.OnMessageLongClickListener, TextWatcher, View.OnFocusChangeListener {

    private static final String TAG;

    static {
        TAG = MessagesDialogFragment.class.getSimpleName();
    }

    private MessagesAdapter adapter;
    private MessagingChannel messageStore;


    private EditText inputField;
    private ImageView sendButton;

    private Rtcc rtcc = Rtcc.instance();
    private Session session = Session.get();
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    {
        // Runs at construction, before any lifecycle callback, so creating the fragment needs a
        // current call from rtcc.call(); the channel supplies the history and draft label that
        // configureDialog reads.
        messageStore = MessagingChannel.getInstance(rtcc, rtcc.call().get());
    }

    public static void show(FragmentManager fragmentManager) {
        final FragmentTransaction tx = fragmentManager.beginTransaction();

        // Adds a fragment only when none is registered under TAG, so repeated calls never stack
        // two dialogs; the empty transaction is still committed.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            final MessagesDialogFragment fragment = new MessagesDialogFragment();
            tx.add(fragment, TAG);
        }
        // Allowing state loss lets this run after the activity has saved its state, at the cost
        // that the added fragment may not be restored.
        tx.commitAllowingStateLoss();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the send button disabled whenever the field is empty; text of only spaces still
        // counts as non-empty.
        final boolean isBlank = TextUtils.isEmpty(s);
        final boolean enabled = !isBlank;
        this.sendButton.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rtcc.bus().register(this);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.universal_messages_dialog_title)
                .setIcon(R.drawable.universal_ic_close_black_24dp)
                .setView(R.layout.universal_dialog_messages)
                .create();
        // AlertDialog inflates the setView layout only when it is shown, so show must come before
        // configureDialog looks up views by id.
        dialog.show();
        this.configureDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rtcc.bus().unregister(this);

        // Saves the unsent text as the channel's label so reopening restores it; an empty field
        // stores null, which configureDialog treats as no draft.
        Editable input = this.inputField != null ? (this.inputField.getText()) : null;
        String text = !TextUtils.isEmpty(input) ? input.toString() : null;
        this.messageStore.setLabel(text);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean actionHandled = false;
        // Only the keyboard's send action is consumed; any other action returns false so default
        // handling still runs.
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            this.sendMessage();
            actionHandled = true;
        }
        return actionHandled;
    }

    @Override
    public void onFocusChange(final View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted to the view's queue so the keyboard request runs after the current focus
            // change has finished.
            v.post(new Runnable() {
                @Override
                public void run() {
                    UiUtils.showSoftKeyboard(v);
                }
            });
        }
    }

    @Override
    public void onMessageClick(Message m, MessagesAdapter.MessageViewHolder holder) {
    }

    @Override
    public boolean onMessageLongClick(Message m, MessagesAdapter.MessageViewHolder holder) {
        // Copies the message text and confirms with a short toast; returning true consumes the
        // long press.
        Context context = getActivity().getApplicationContext();
        Utils.copyToClipboard(context, m.getContent());
        Toast.makeText(context, R.string.universal_messages_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Event
    public void onMessageReceivedEvent(Message.Incoming message) {
        // Marked read because the dialog is open when it arrives; the adapter insert then fires
        // the observer's scroll to the bottom.
        message.setRead(true);
        this.adapter.addMessage(message);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public static boolean isDialogShowing(FragmentManager fragmentManager) {
        boolean showing = false;
        final Fragment fragment = fragmentManager.findFragmentByTag(TAG);

        if (fragment instanceof MessagesDialogFragment) {
            final Dialog dialog = ((MessagesDialogFragment) fragment).getDialog();
            showing = dialog != null && dialog.isShowing();
        }

        // Falls back to whether the fragment is resumed, so a fragment whose dialog is absent or
        // hidden still counts as showing while resumed.
        if (!showing) {
            showing = fragment != null && fragment.isResumed();
        }

        return showing;
    }

    private void configureDialog(Dialog dialog) {
        final Window window = dialog.getWindow();

        // Adjust-resize shrinks the window above the keyboard instead of panning it, and
        // state-visible opens the keyboard with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final View iconView = dialog.findViewById(android.R.id.icon);
        if (iconView != null) {
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessagesDialogFragment.this.dismiss();
                }
            });
        }

        this.sendButton = dialog.findViewById(R.id.universal_messages_send);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessagesDialogFragment.this.sendMessage();
            }
        });
        this.inputField = dialog.findViewById(R.id.universal_messages_input);
        this.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.universal_messages_max_input_length))});
        this.inputField.setOnEditorActionListener(this);
        this.inputField.setOnFocusChangeListener(this);
        this.inputField.addTextChangedListener(this);
        this.inputField.requestFocus();

        String label = this.messageStore.getLabel();
        if (label != null) {
            this.inputField.setText(label);
            this.inputField.setSelection(this.inputField.getText().length());
        }
        // Called directly because with no saved draft no text change fires, and the button would
        // otherwise keep its state from the layout.
        this.afterTextChanged(this.inputField.getText());

        this.adapter = new MessagesAdapter();
        this.layoutManager = new LinearLayoutManager(this.getActivity());
        // Stacking from the end lays out the list against the bottom edge, so history opens on the
        // newest message.
        layoutManager.setStackFromEnd(true);


        this.recyclerView = (RecyclerView) dialog.findViewById(R.id.universal_messages_recyclerview);
        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setAdapter(this.adapter);

        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // -1 means nothing has been laid out yet, as with the first history load, when
                // stackFromEnd already shows the bottom.
                boolean notVisibleYet = layoutManager.findLastVisibleItemPosition() == -1;
                if (notVisibleYet)
                    return;
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }

        };
        this.adapter.registerAdapterDataObserver(observer);
        this.adapter.setOnMessageClickListener(this);
        this.adapter.setOnMessageLongClickListener(this);
        // Loaded after the observer is registered; no layout has run yet, so the observer returns
        // early for this batch.
        this.adapter.addMessages(messageStore.getMessages());
    }

    private void sendMessage() {
        Editable text = this.inputField.getText();
        // Empty text is ignored to match the disabled button, because the keyboard send action
        // reaches this whatever the button state.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        final Message.Outgoing message = this.messageStore.sendMessage(text.toString(), session);
        this.adapter.addMessage(message);
        // Clearing the field fires afterTextChanged, which disables the send button again.
        text.clear();
    }

}
