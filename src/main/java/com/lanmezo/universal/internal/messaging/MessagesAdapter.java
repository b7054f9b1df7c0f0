/*
 * Feeds an append-only list of Message objects to a RecyclerView, one row layout per message.
 * Items are only added, through addMessages or addMessage, and each add is followed by the
 * matching insert notification so observers such as the dialog's auto-scroll can react. Each
 * MessageViewHolder is bound to a message and the two listeners, and unbind clears them on
 * recycling so a reused row never reports a stale message.
 */
package com.lanmezo.universal.internal.messaging;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.universal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    /**
     * Holds messages in arrival order; an index in this list is the adapter position.
     */
    private final List<Message> messages = new ArrayList();
    private OnMessageClickListener clickListener;
    private OnMessageLongClickListener longClickListener;

    void setOnMessageClickListener(OnMessageClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // viewType directly.
        int layoutResId = -1;
        Message item = getMessage(position);
        if (item != null) {
            layoutResId = MessageViewHolder.layoutResId;
        }
        return layoutResId;
    }

    void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType, parent, false);

        if (viewType == MessagesAdapter.MessageViewHolder.layoutResId) {
            holder = new MessageViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(this.messages.get(position), this.clickListener, this.longClickListener);
    }

    @Override
    public void onViewRecycled(MessageViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops listeners, text and the message reference so a click on a recycled row finds
        // message null and is ignored.
        holder.unbind();
    }

    private Message getMessage(int position) {
        return this.messages.get(position);
    }

    void addMessages(List<Message> newMessages) {
        final int count = newMessages.size();

        // An empty batch returns before notifying, so no zero-length insert is reported.
        if (count == 0) {
            return;
        }

        // The old size is the first new position: with 3 stored and 2 added, positions 3 and 4 are
        // reported.
        final int offset = this.messages.size();
        this.messages.addAll(newMessages);
        this.notifyItemRangeInserted(offset, count);
    }

    void addMessage(Message message) {
        this.messages.add(message);
        // The new item is always last, at index size - 1.
        this.notifyItemInserted(this.messages.size() - 1);
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Also returned by getItemViewType as the view type.
         */
        static final int layoutResId;

        static {
            layoutResId = R.layout.universal_item_message;
        }

        protected OnMessageClickListener clickListener;
        private OnMessageLongClickListener longClickListener;
        protected final TextView nameView;
        protected final TextView textView;
        protected final TextView timeView;
        protected final LinearLayout box;
        protected Message message;

        private final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores clicks on an unbound row, on a row whose adapter position is pending,
                // and while the text has a selection, so selecting text does not also count as a
                // message click.
                if (MessageViewHolder.this.message == null || MessageViewHolder.this.clickListener == null) {
                    return;
                }

                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                boolean selectionActive = MessageViewHolder.this.textView.getSelectionStart() != -1 || MessageViewHolder.this.textView.getSelectionEnd() != -1;

                if (selectionActive) {
                    return;
                }

                MessageViewHolder.this.clickListener.onMessageClick(MessageViewHolder.this.message, MessageViewHolder.this);
            }
        };

        private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returns false in the same cases as the click handler, so the long press is not
                // consumed and falls through to the view's default handling.
                if (MessageViewHolder.this.message == null || MessageViewHolder.this.longClickListener == null) {
                    return false;
                }

                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }

                boolean selectionActive = MessageViewHolder.this.textView.getSelectionStart() != -1 || MessageViewHolder.this.textView.getSelectionEnd() != -1;

                if (selectionActive) {
                    return false;
                }

                return MessageViewHolder.this.longClickListener.onMessageLongClick(MessageViewHolder.this.message, MessageViewHolder.this);
            }
        };

        MessageViewHolder(View itemView) {
            super(itemView);
            this.box = (LinearLayout) itemView.findViewById(R.id.message_box);
            this.nameView = (TextView) itemView.findViewById(R.id.universal_name);
            this.textView = (TextView) itemView.findViewById(R.id.universal_textview);
            this.timeView = (TextView) itemView.findViewById(R.id.universal_time);
            int color = this.textView.getCurrentTextColor();
        }

        private String formatTime(long timestamp) {
            // The UTC zone set next is replaced by the default zone before formatting, so times
            // show as HH:mm on the device clock; timestamp 0 in a UTC+1 zone gives 01:00.
            final DateFormat formatter = new SimpleDateFormat("HH:mm");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(calendar.getTime());
        }

        protected void bind(Message message, OnMessageClickListener clickListener, OnMessageLongClickListener longClickListener) {
            this.message = message;
            this.textView.setText(message.getContent());
            // Listeners are attached only when supplied; a null listener leaves any earlier one on
            // this holder in place until unbind.
            if (clickListener != null) {
                this.textView.setOnClickListener(this.onClickListener);
                this.clickListener = clickListener;
            }

            if (longClickListener != null) {
                this.textView.setOnLongClickListener(this.onLongClickListener);
                this.longClickListener = longClickListener;
            }
            this.timeView.setText(formatTime(message.timestamp));

            this.textView.setTextColor(Color.parseColor("#171717"));


            // Capitalizes only the first letter, so role guest becomes Guest and an incoming row
            // shows uid (Guest).
            String role = (message.role == null || message.role.isEmpty()) ? message.role : message.role.substring(0, 1).toUpperCase() + message.role.substring(1);


            if (message instanceof Message.Incoming) {
                // Guest and host senders show the uid with the capitalized role, a literal role of
                // null shows the capitalized role alone, and any other role shows just the uid.
                if( "guest".equals(message.role) || "host".equals(message.role) ){
                    this.nameView.setText(message.uid + " (" + role + ")");
                }
                else if( message.role == null || message.role.equals("null") ){
                    this.nameView.setText(role);
                }
                else {
                    this.nameView.setText(message.uid);
                }
                // Incoming rows align to the start on gray and outgoing rows align to the end on
                // light blue, so the two directions read apart.
                this.textView.setGravity(Gravity.START);
                this.box.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else if (message instanceof Message.Outgoing) {
                this.nameView.setText(null);
                this.textView.setGravity(Gravity.END);
                this.box.setBackgroundColor(Color.parseColor("#e5f2ff"));
            }
        }

        void unbind() {
            // Clears only what bind set, and resets the fields so the click handlers' null checks
            // stop forwarding events.
            if (this.clickListener != null) {
                this.textView.setOnClickListener(null);
                this.clickListener = null;
            }

            if (this.longClickListener != null) {
                this.textView.setOnLongClickListener(null);
                this.longClickListener = null;
            }
            this.textView.setText(null);
            this.message = null;
        }

    }

    public interface OnMessageClickListener {
        /**
         * Receives the bound message and its holder; called only when the row is bound, has a
         * position and has no text selection.
         */
        void onMessageClick(Message m, MessageViewHolder holder);
    }

    public interface OnMessageLongClickListener {
        /**
         * Returns whether the long press was consumed; the holder passes this result back to the
         * view.
         */
        boolean onMessageLongClick(Message m, MessageViewHolder holder);
    }

}
