package com.lanmezo.universal.internal.messaging;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanmezo.universal.R;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OverlayMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Comparator<? super Message.Incoming> incomingOrder = new Comparator<Message.Incoming>() {
        @Override
        public int compare(Message.Incoming msg1, Message.Incoming msg2) {
            long time1 = msg1.getTimestamp();
            long time2 = msg2.getTimestamp();
            return (time1 < time2) ? -1 : ((time1 == time2) ? 0 : 1);
        }
    };

    private final List<Message.Incoming> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean quickbarEnabled;
    private final long overlayTimeoutMillis;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;
    private QuickActionListener quickActionListener;
    private final Runnable expireRunnable = new Runnable() {
        @Override
        public void run() {
            clearMessages();
        }
    };

    public OverlayMessageAdapter(Session session) {
        final Usecase.User user = session.usecase.user(session.config);
        final Usecase.Chat chat = (user != null) ? user.chat() : null;
        if (chat != null) {
            this.quickbarEnabled = chat.quickbar();
            this.overlayTimeoutMillis = TimeUnit.SECONDS.toMillis(chat.messageOverlayTimeout());
        } else {
            this.quickbarEnabled = false;
            this.overlayTimeoutMillis = 0L;
        }
    }

    private int quickbarPosition() {
        return getHeaderCount() + pending.size();
    }

    private boolean isIncomingPosition(int position) {
        return position < pending.size();
    }

    public void setMessages(List<Message> messages) {
        pending.clear();
        if (messages.isEmpty()) {
            notifyDataSetChanged();
        } else {
            for (Message message : messages) {
                if (message instanceof Message.Incoming) {
                    final Message.Incoming incoming = (Message.Incoming) message;
                    if (!incoming.isRead()) {
                        pending.add(incoming);
                    }
                }
            }
            Collections.sort(pending, incomingOrder);
            notifyDataSetChanged();
            scheduleExpiry();
        }
    }

    public boolean hasNoMessages() {
        return pending.isEmpty();
    }

    public void clearMessages() {
        if (pending.isEmpty()) {
            return;
        }

        final boolean quickbarVisible = isQuickbarVisible();
        final int headerCount = getHeaderCount();
        final int itemCount = pending.size();

        for (Message.Incoming message : pending) {
            message.setRead(true);
        }

        pending.clear();
        notifyItemRangeRemoved(headerCount, itemCount);
        updateQuickbar(quickbarVisible);
        cancelExpiry();
    }

    private boolean isQuickbarVisible() {
        return quickbarEnabled && !pending.isEmpty();
    }

    public void scheduleExpiry() {
        cancelExpiry();
        if (pending.isEmpty()) {
            return;
        }
        if (overlayTimeoutMillis > 0L) {
            handler.postDelayed(expireRunnable, overlayTimeoutMillis);
        }
    }

    @Override
    public int getItemCount() {
        return pending.size() + (isQuickbarVisible() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isIncomingPosition(position)) {
            return ItemViewHolder.layoutRes;
        } else if (isQuickbarPosition(position)) {
            return QuickActionsViewHolder.layoutRes;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(getMessageAt(position), clickListener, longClickListener);
        } else if (holder instanceof QuickActionsViewHolder) {
            ((QuickActionsViewHolder) holder).bind(isQuickbarVisible(), quickActionListener);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == ItemViewHolder.layoutRes) {
            return new ItemViewHolder(view);
        } else if (viewType == QuickActionsViewHolder.layoutRes) {
            return new QuickActionsViewHolder(view);
        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).unbind();
        } else if (holder instanceof QuickActionsViewHolder) {
            ((QuickActionsViewHolder) holder).unbind();
        }
    }

    private boolean isQuickbarPosition(int position) {
        return isQuickbarVisible() && position == quickbarPosition();
    }

    private int getHeaderCount() {
        return 0;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.longClickListener = itemLongClickListener;
    }

    public void setQuickActionListener(QuickActionListener listener) {
        this.quickActionListener = listener;
    }

    private Message.Incoming getMessageAt(int position) {
        return isIncomingPosition(position) ? pending.get(position) : null;
    }

    private void updateQuickbar(boolean oldState) {
        if (!oldState && isQuickbarVisible()) {
            notifyItemInserted(quickbarPosition());
        } else if (oldState && !isQuickbarVisible()) {
            notifyItemRemoved(quickbarPosition());
        } else if (oldState != isQuickbarVisible()) {
            notifyItemChanged(quickbarPosition());
        }
    }

    void dismissItem(ItemViewHolder holder) {
        final int position = holder.getAdapterPosition();
        final Message.Incoming message = holder.message;
        if (position == RecyclerView.NO_POSITION || message == null) {
            notifyDataSetChanged();
            return;
        }

        message.setRead(true);
        final boolean oldState = isQuickbarVisible();
        if (isIncomingPosition(position) && pending.contains(message)) {
            pending.remove(message);
            notifyItemRemoved(position);
            updateQuickbar(oldState);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addMessage(Message.Incoming message) {
        final boolean oldState = isQuickbarVisible();
        pending.add(message);
        Collections.sort(pending, incomingOrder);
        notifyItemInserted(getHeaderCount() + pending.indexOf(message));
        updateQuickbar(oldState);
        scheduleExpiry();
    }

    public void cancelExpiry() {
        handler.removeCallbacks(expireRunnable);
    }

    public interface ItemClickListener {
        void onItemClick(Message.Incoming message, ItemViewHolder holder);
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(Message.Incoming message, ItemViewHolder holder);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        protected Message.Incoming message;
        TextView textView;
        final private static int layoutRes = R.layout.universal_item_message_overlay;
        private ItemClickListener clickListener;
        private ItemLongClickListener longClickListener;

        private final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (message == null || clickListener == null) {
                    return;
                }
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final int start = textView.getSelectionStart();
                final int end = textView.getSelectionEnd();
                // Ignore clicks while text is selected
                if (start == -1 && end == -1) {
                    clickListener.onItemClick(message, ItemViewHolder.this);
                }
            }
        };

        private final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message == null || longClickListener == null) {
                    return false;
                }
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                final int start = textView.getSelectionStart();
                final int end = textView.getSelectionEnd();
                if (start == -1 && end == -1) {
                    return longClickListener.onItemLongClick(message, ItemViewHolder.this);
                }
                return false;
            }
        };

        ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
        }

        void unbind() {
            if (clickListener != null) {
                textView.setOnClickListener(null);
                clickListener = null;
            }
            if (longClickListener != null) {
                textView.setOnLongClickListener(null);
                longClickListener = null;
            }
            HeapInternal.suppress_android_widget_TextView_setText(textView, null);
            this.message = null;
        }

        void bind(Message.Incoming message, ItemClickListener listener, ItemLongClickListener longListener) {
            this.message = message;
            HeapInternal.suppress_android_widget_TextView_setText(textView, message.getContent());
            if (listener != null) {
                textView.setOnClickListener(itemClickListener);
                clickListener = listener;
            }
            if (longListener != null) {
                textView.setOnLongClickListener(itemLongClickListener);
                longClickListener = longListener;
            }
        }
    }

    static class QuickActionsViewHolder extends RecyclerView.ViewHolder {
        final private static int layoutRes = R.layout.universal_item_message_overlay_quick_actions;
        private final View root, positiveButton, negativeButton, replyButton;
        private QuickActionListener quickActionListener;
        private final View.OnClickListener replyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (quickActionListener != null) {
                    quickActionListener.onReplyClick();
                }
            }
        };
        private final View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (quickActionListener != null) {
                    quickActionListener.onPositiveClick();
                }
            }
        };
        private final View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (quickActionListener != null) {
                    quickActionListener.onNegativeClick();
                }
            }
        };

        QuickActionsViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            positiveButton = itemView.findViewById(R.id.universal_messages_quick_action_positive);
            negativeButton = itemView.findViewById(R.id.universal_messages_quick_action_negative);
            replyButton = itemView.findViewById(R.id.universal_messages_quick_action_reply);
        }

        void unbind() {
            if (this.quickActionListener != null) {
                positiveButton.setOnClickListener(null);
                negativeButton.setOnClickListener(null);
                replyButton.setOnClickListener(null);
                this.quickActionListener = null;
            }
        }

        void bind(boolean visible, QuickActionListener listener) {
            if (listener != null) {
                positiveButton.setOnClickListener(positiveListener);
                negativeButton.setOnClickListener(negativeListener);
                replyButton.setOnClickListener(replyListener);
                this.quickActionListener = listener;
            }
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public interface QuickActionListener {
        void onPositiveClick();

        void onNegativeClick();

        void onReplyClick();
    }
}
